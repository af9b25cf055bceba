/*
 * Binds R.layout.view_dialog_invite, a LinearLayout root with an ImageView and a TextView looked
 * up by id. As in ViewDialogIntroduceBinding, the container field and getRoot return the same root
 * object. Both inflate overloads end in bind, which returns only when every looked-up view exists.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvInvite;

  private ViewDialogInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialogContainer, @NonNull TextView tvInvite) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialogContainer = llDialogContainer;
    this.tvInvite = tvInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_invite, parent, false);
    // attachToParent true needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Cannot fail the way the lookups do, so no break follows; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout llDialogContainer = (LinearLayout) rootView;

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as llDialogContainer.
      return new ViewDialogInviteBinding((LinearLayout) rootView, ivClose, llDialogContainer,
          tvInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
