/*
 * Holds a typed reference to the view_time_tick layout, a LinearLayout root with one TextView,
 * tvTimer. inflate builds the tree and passes it to bind, which finds tvTimer by id and returns
 * the binding, or throws a NullPointerException naming the missing id.
 */
package com.solsavio.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.media.R;

public final class ViewTimeTickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimer;

  private ViewTimeTickBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeTickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimeTickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_time_tick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimeTickBinding bind(@NonNull View rootView) {
    // With a single required view, a plain if replaces the labeled block used where there are
    // several lookups.
    int id = R.id.tv_timer;
    TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
    if (tvTimer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when tvTimer was found; the cast expects the root to be a LinearLayout.
    return new ViewTimeTickBinding((LinearLayout) rootView, tvTimer);
  }
}
