/*
 * Wraps the activity_new_tips layout, a RelativeLayout root with twelve TextViews, four
 * LinearLayouts, one nested RelativeLayout and one plain View, each bound to a final field.
 * inflate creates the tree, optionally attaches it, and hands it to bind; bind can also be called
 * on a tree inflated elsewhere. bind resolves the eighteen ids in a fixed order and throws on the
 * first missing one. A returned binding therefore has every field non-null.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Helper class implementation to bind and create view objects. */
public final class ActivityNewTipsBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed through getRoot. bind never looks it up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a TextView, so the view under R.id.btn_submit must be a TextView or a subclass of it.
   * Any other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llHint3;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContainer;

  @NonNull
  public final TextView tvContainer2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvOperationDesc;

  @NonNull
  public final TextView tvResidualIntegral;

  @NonNull
  public final TextView tvResidualTotalTime;

  @NonNull
  public final TextView tvTipsName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under R.id.v_status is accepted.
   */
  @NonNull
  public final View vStatus;

  /**
   * Stores the root and the eighteen children in the order bind finds them, with no checks of its
   * own.
   */
  private ActivityNewTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llHint1, @NonNull LinearLayout llHint2,
      @NonNull LinearLayout llHint3, @NonNull RelativeLayout rlTop, @NonNull TextView tvContainer,
      @NonNull TextView tvContainer2, @NonNull TextView tvCount, @NonNull TextView tvHint1,
      @NonNull TextView tvHint2, @NonNull TextView tvHint3, @NonNull TextView tvOperationDesc,
      @NonNull TextView tvResidualIntegral, @NonNull TextView tvResidualTotalTime,
      @NonNull TextView tvTipsName, @NonNull TextView tvTitle, @NonNull View vStatus) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.llCancel = llCancel;
    this.llHint1 = llHint1;
    this.llHint2 = llHint2;
    this.llHint3 = llHint3;
    this.rlTop = rlTop;
    this.tvContainer = tvContainer;
    this.tvContainer2 = tvContainer2;
    this.tvCount = tvCount;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvOperationDesc = tvOperationDesc;
    this.tvResidualIntegral = tvResidualIntegral;
    this.tvResidualTotalTime = tvResidualTotalTime;
    this.tvTipsName = tvTipsName;
    this.tvTitle = tvTitle;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attachment is left to addView, which runs when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTipsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labelled block knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      // Lookups search the views below rootView. Any null result exits the block at once, leaving
      // id at that lookup and skipping those after it.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_hint1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.ll_hint2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_hint3;
      LinearLayout llHint3 = ViewBindings.findChildViewById(rootView, id);
      if (llHint3 == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_container;
      TextView tvContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer == null) {
        break missingId;
      }

      id = R.id.tv_container2;
      TextView tvContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_operation_desc;
      TextView tvOperationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationDesc == null) {
        break missingId;
      }

      id = R.id.tv_residual_integral;
      TextView tvResidualIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualIntegral == null) {
        break missingId;
      }

      id = R.id.tv_residual_total_time;
      TextView tvResidualTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResidualTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_tips_name;
      TextView tvTipsName = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Casting the root throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityNewTipsBinding((RelativeLayout) rootView, btnSubmit, llCancel, llHint1,
          llHint2, llHint3, rlTop, tvContainer, tvContainer2, tvCount, tvHint1, tvHint2, tvHint3,
          tvOperationDesc, tvResidualIntegral, tvResidualTotalTime, tvTipsName, tvTitle, vStatus);
    }
    // For example, if every view through tv_count resolves but tv_hint1 does not, id equals
    // R.id.tv_hint1. The message is then "Missing required view with ID: " plus its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
