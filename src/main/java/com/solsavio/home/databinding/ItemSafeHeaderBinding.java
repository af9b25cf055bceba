/*
 * Binds R.layout.item_safe_header: a RelativeLayout root with an ImageView, a ProgressBar and a
 * TextView. It shares the pb_process and tv_title ids with ItemSafeBodyBinding but reads them from
 * its own layout, and has an ImageView where that class has the state TextView. inflate builds the
 * tree and calls bind, which fills all three fields or throws.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSafeHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from R.id.iv_state, the first id bind checks.
   */
  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final TextView tvTitle;

  private ItemSafeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull ProgressBar pbProcess, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.pbProcess = pbProcess;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_safe_header, parent, false);
    // Attaching is done here rather than by the inflater; a null parent with attachToParent true
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // id now holds R.id.pb_process, so a missing progress bar is reported by that name.
      id = R.id.pb_process;
      ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a different root type in the layout throws ClassCastException.
      return new ItemSafeHeaderBinding((RelativeLayout) rootView, ivState, pbProcess, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
