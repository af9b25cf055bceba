/*
 * Binds R.layout.view_dialog_introduce, whose LinearLayout root carries an ImageView and two
 * TextViews found by id. The root is exposed twice, through getRoot and as llDialogContainer, both
 * pointing at the same object. inflate creates the tree and passes it to bind, which fills every
 * field or throws naming the first absent id.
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

public final class ViewDialogIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not a separate child: bind assigns the root itself here, so changes through this field and
   * through getRoot affect one view.
   */
  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetail;

  private ViewDialogIntroduceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDialogContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDialogContainer = llDialogContainer;
    this.tvCancel = tvCancel;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_dialog_introduce, parent, false);
    // When attaching, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // No lookup and no null check here; the root is cast and reused, so this step cannot break
      // out, and id still holds R.id.iv_close until the next assignment.
      LinearLayout llDialogContainer = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Example: with iv_close and tv_cancel present but tv_detail absent, the break leaves id as
      // R.id.tv_detail and that name appears in the message.
      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new ViewDialogIntroduceBinding((LinearLayout) rootView, ivClose, llDialogContainer,
          tvCancel, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
