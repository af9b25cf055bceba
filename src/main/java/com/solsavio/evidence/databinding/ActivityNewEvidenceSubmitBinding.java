/*
 * Binds the activity_new_evidence_submit layout, whose root is a RelativeLayout, to 25 public view
 * fields: labels, image views, frames, linear rows, a CheckBox and a ConstraintLayout. inflate
 * creates the root and hands it to bind. bind looks up 24 children by id in a fixed order, takes
 * the root itself as rlContainer, and only then calls the private constructor. A missing child
 * stops the lookups at that point and becomes one exception naming that id, so callers get either
 * a fully populated binding or none.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNewEvidenceSubmitBinding implements ViewBinding {
  /**
   * This is the RelativeLayout root returned by getRoot, and bind stores the same object in
   * rlContainer, so both fields always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_submit may be a TextView or any subclass of it.
   * The generic lookup in bind is cast at its assignment, so a view of an unrelated type fails
   * there with ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivAddPic;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFirstFrame;

  @NonNull
  public final ImageView ivFirstSrc;

  @NonNull
  public final ImageView ivHideTips;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llFilesize;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llShow;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Not found by id: it is the root cast to RelativeLayout, so it is the same object as rootView
   * rather than a child of the layout.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGetTime;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSize;

  /**
   * All 26 arguments are positional and many share a type. Swapping two of the same type, such as
   * tvName and tvPoint, still compiles but binds each field to the other view. bind passes them in
   * the order the fields are declared.
   */
  private ActivityNewEvidenceSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubmit, @NonNull CheckBox cbCheck, @NonNull ConstraintLayout clBottom,
      @NonNull FrameLayout flPlay, @NonNull FrameLayout flPreview, @NonNull ImageView ivAddPic,
      @NonNull ImageView ivEdit, @NonNull ImageView ivFirstFrame, @NonNull ImageView ivFirstSrc,
      @NonNull ImageView ivHideTips, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llFilesize,
      @NonNull LinearLayout llName, @NonNull LinearLayout llShow, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout rlContainer, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull TextView tvGetTime,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvPoint,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbCheck = cbCheck;
    this.clBottom = clBottom;
    this.flPlay = flPlay;
    this.flPreview = flPreview;
    this.ivAddPic = ivAddPic;
    this.ivEdit = ivEdit;
    this.ivFirstFrame = ivFirstFrame;
    this.ivFirstSrc = ivFirstSrc;
    this.ivHideTips = ivHideTips;
    this.llCancel = llCancel;
    this.llConfirm = llConfirm;
    this.llFilesize = llFilesize;
    this.llName = llName;
    this.llShow = llShow;
    this.llTips = llTips;
    this.rlContainer = rlContainer;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvGetTime = tvGetTime;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewEvidenceSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewEvidenceSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the inflater build the root's layout params
    // from it. The manual addView then requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_new_evidence_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewEvidenceSubmitBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in declaration order and id is reassigned before each one, so when several
      // views are missing only the first is reported. With both cb_check and tv_size absent, the
      // message names cb_check.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // clBottom is typed ConstraintLayout, so the view with id cl_bottom must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.fl_preview;
      FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView ivAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPic == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_first_frame;
      ImageView ivFirstFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstFrame == null) {
        break missingId;
      }

      id = R.id.iv_first_src;
      ImageView ivFirstSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSrc == null) {
        break missingId;
      }

      id = R.id.iv_hide_tips;
      ImageView ivHideTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHideTips == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_filesize;
      LinearLayout llFilesize = ViewBindings.findChildViewById(rootView, id);
      if (llFilesize == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_show;
      LinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The root becomes rlContainer through a cast rather than a lookup, and the cast runs here,
      // before the eight lookups from rl_top to tv_size. A root that is not a RelativeLayout
      // throws ClassCastException even if one of those later views is also missing.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_get_time;
      TextView tvGetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGetTime == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // tv_size is the last lookup; once it passes, all 24 children exist and only construction
      // remains.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. This cast cannot fail, because the same
      // cast already succeeded for rlContainer.
      return new ActivityNewEvidenceSubmitBinding((RelativeLayout) rootView, btnSubmit, cbCheck,
          clBottom, flPlay, flPreview, ivAddPic, ivEdit, ivFirstFrame, ivFirstSrc, ivHideTips,
          llCancel, llConfirm, llFilesize, llName, llShow, llTips, rlContainer, rlTop, tvAddress,
          tvCount, tvGetTime, tvLabel, tvName, tvPoint, tvSize);
    }
    // This is reached only through break, with id holding the failed lookup. getResourceName turns
    // it into a package:type/entry name, so a missing tv_label yields a message ending in the
    // package name followed by :id/tv_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
