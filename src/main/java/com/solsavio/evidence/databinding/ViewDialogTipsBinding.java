/*
 * Wraps the inflated view_dialog_tips layout, a LinearLayout root holding four TextViews, and
 * exposes those views as fields. Callers either go through inflate, which builds the view tree and
 * then delegates to bind, or pass an existing tree straight to bind. bind resolves each required
 * child by id in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so a returned instance has every field set.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Helper class implementation to bind and create view objects. */
public final class ViewDialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvResult;

  private ViewDialogTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDialogContainer, @NonNull TextView tvContent,
      @NonNull TextView tvDialogSure, @NonNull TextView tvDialogTip, @NonNull TextView tvResult) {
    this.rootView = rootView;
    // Holds the same object as rootView, because bind casts the root itself rather than looking up
    // a child.
    this.llDialogContainer = llDialogContainer;
    this.tvContent = tvContent;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogTip = tvDialogTip;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view. The addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llDialogContainer = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      return new ViewDialogTipsBinding((LinearLayout) rootView, llDialogContainer, tvContent,
          tvDialogSure, tvDialogTip, tvResult);
    }
    // id still holds the lookup that failed. For example, if tv_content is found but
    // tv_dialog_sure is not, the message ends with tv_dialog_sure's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
