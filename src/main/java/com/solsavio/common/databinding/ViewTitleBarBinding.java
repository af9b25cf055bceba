/*
 * Binds the view_title_bar layout: a RelativeLayout root holding left and right image, text and
 * container views, a title, a second right-hand text and a line view. inflate builds the layout
 * and passes the root to bind. bind looks up the nine child views by ID in a fixed order and
 * throws on the first one missing. The root is exposed twice, through getRoot and through rlMain,
 * and both refer to the same object.
 */
package com.solsavio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 标题布局
 */
public final class ViewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainLeft;

  @NonNull
  public final ImageView ivMainRight;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final LinearLayout llMainRight;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvMainLeft;

  @NonNull
  public final TextView tvMainRight;

  @NonNull
  public final TextView tvMainRight1;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final View vMainLine;

  private ViewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMainLeft,
      @NonNull ImageView ivMainRight, @NonNull LinearLayout llMainLeft,
      @NonNull LinearLayout llMainRight, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvMainLeft, @NonNull TextView tvMainRight, @NonNull TextView tvMainRight1,
      @NonNull TextView tvMainTitle, @NonNull View vMainLine) {
    this.rootView = rootView;
    this.ivMainLeft = ivMainLeft;
    this.ivMainRight = ivMainRight;
    this.llMainLeft = llMainLeft;
    this.llMainRight = llMainRight;
    this.rlMain = rlMain;
    this.tvMainLeft = tvMainLeft;
    this.tvMainRight = tvMainRight;
    this.tvMainRight1 = tvMainRight1;
    this.tvMainTitle = tvMainTitle;
    this.vMainLine = vMainLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; when attachToParent is true it must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break the message names the first missing
    // view. If iv_main_right is absent, none of the later IDs are checked.
    missingId: {
      id = R.id.iv_main_left;
      ImageView ivMainLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainLeft == null) {
        break missingId;
      }

      id = R.id.iv_main_right;
      ImageView ivMainRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainRight == null) {
        break missingId;
      }

      id = R.id.ll_main_left;
      LinearLayout llMainLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = R.id.ll_main_right;
      LinearLayout llMainRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainRight == null) {
        break missingId;
      }

      // There is no lookup for rl_main: the root itself fills this field, and the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tv_main_left;
      TextView tvMainLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainLeft == null) {
        break missingId;
      }

      id = R.id.tv_main_right;
      TextView tvMainRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainRight == null) {
        break missingId;
      }

      id = R.id.tv_main_right1;
      TextView tvMainRight1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainRight1 == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.v_main_line;
      View vMainLine = ViewBindings.findChildViewById(rootView, id);
      if (vMainLine == null) {
        break missingId;
      }

      // rlMain is passed twice, once as the root and once as the rlMain field.
      return new ViewTitleBarBinding(rlMain, ivMainLeft, ivMainRight, llMainLeft,
          llMainRight, rlMain, tvMainLeft, tvMainRight, tvMainRight1,
          tvMainTitle, vMainLine);
    }
    // Reached only through a break; getResourceName converts the stored ID into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
