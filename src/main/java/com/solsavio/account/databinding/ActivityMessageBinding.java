/*
 * Binds the activity_message layout, whose LinearLayout root holds a single XRecyclerView. inflate
 * builds the tree and calls bind. bind returns the holder when xrv_message is present and
 * otherwise throws a NullPointerException naming that id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import com.solsavio.account.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvMessage;

  private ActivityMessageBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xrvMessage) {
    this.rootView = rootView;
    this.xrvMessage = xrvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root. Passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With a single lookup, the only resource name the error path can report is xrv_message.
    missingId: {
      id = R.id.xrv_message;
      XRecyclerView xrvMessage = ViewBindings.findChildViewById(rootView, id);
      if (xrvMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, xrvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
