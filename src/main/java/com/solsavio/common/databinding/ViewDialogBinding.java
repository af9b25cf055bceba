/*
 * Inflates or wraps the view_dialog layout and exposes typed fields for its root LinearLayout and
 * eight views: a CheckBox, the hintMark row, four TextViews, a divider View, and the root again as
 * llDialogContainer. bind checks the ids in a fixed order and throws a NullPointerException naming
 * the first one missing, so a binding is never built with some views absent.
 */
package com.solsavio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout hintMark;

  /**
   * Same object as rootView, since the dialog container is the layout's root and not a child.
   */
  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogContainer;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTip;

  /**
   * Typed as a plain View, so a view of any class carrying the view_line id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private ViewDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout hintMark, @NonNull LinearLayout llDialogContainer,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogContainer,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cb = cb;
    this.hintMark = hintMark;
    this.llDialogContainer = llDialogContainer;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContainer = tvDialogContainer;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTip = tvDialogTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent still supplies layout
    // parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb, hintMark, tv_dialog_cancel, tv_dialog_container,
    // tv_dialog_sure, tv_dialog_tip, view_line; if cb and view_line were both absent, the error
    // would name cb, because the block exits at the first miss.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.hintMark;
      LinearLayout hintMark = ViewBindings.findChildViewById(rootView, id);
      if (hintMark == null) {
        break missingId;
      }

      // The container is not looked up; the root is cast instead, which throws ClassCastException
      // when bind receives a view that is not a LinearLayout.
      LinearLayout llDialogContainer = (LinearLayout) rootView;

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_container;
      TextView tvDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContainer == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_tip;
      TextView tvDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTip == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewDialogBinding((LinearLayout) rootView, cb, hintMark, llDialogContainer,
          tvDialogCancel, tvDialogContainer, tvDialogSure, tvDialogTip, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
