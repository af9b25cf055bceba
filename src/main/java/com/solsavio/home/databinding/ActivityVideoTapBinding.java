/*
 * Binds the activity_video_tap layout, a RelativeLayout root holding a CameraView plus image
 * buttons, rows and texts, to seventeen typed fields. inflate builds the tree and hands its root
 * to bind. bind looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first absent one. The private constructor is reached only from bind, so every field
 * is non-null once a binding exists. The class only holds views; reading or changing them is left
 * to the activity that owns the binding.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.otaliastudios.cameraview.CameraView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Helper class implementation to bind and create view objects. */
public final class ActivityVideoTapBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because it is typed as RelativeLayout, bind accepts only a root of that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The camera preview widget from the cameraview library, found like any other child view.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivRecorder;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final LinearLayout llBlackScreen;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFlash;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEndHint;

  /**
   * Kept as a plain View, so a view of any class with id view_cover satisfies the lookup.
   */
  @NonNull
  public final View viewCover;

  /**
   * The argument order matches the field order and the lookup order in bind. Two same-typed
   * arguments swapped would still compile but would bind views to the wrong fields.
   */
  private ActivityVideoTapBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera, @NonNull ImageView ivFlash, @NonNull ImageView ivRecorder, @NonNull ImageView ivStop, @NonNull LinearLayout llBlackScreen, @NonNull LinearLayout llCancel, @NonNull LinearLayout llFlash, @NonNull LinearLayout llInfo, @NonNull LinearLayout llLocation, @NonNull LinearLayout llSwitch, @NonNull RelativeLayout rlTop, @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull TextView tvCountDown, @NonNull TextView tvDate, @NonNull TextView tvEndHint, @NonNull View viewCover) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivFlash = ivFlash;
    this.ivRecorder = ivRecorder;
    this.ivStop = ivStop;
    this.llBlackScreen = llBlackScreen;
    this.llCancel = llCancel;
    this.llFlash = llFlash;
    this.llInfo = llInfo;
    this.llLocation = llLocation;
    this.llSwitch = llSwitch;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
    this.tvDate = tvDate;
    this.tvEndHint = tvEndHint;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_video_tap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTapBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id before searching, so breaking out leaves id on the view
    // that was not found. Finding all seventeen views returns from inside the block.
    missingId: {
      // The lookup order decides what is reported. If both camera and tv_date are absent, the
      // message names camera because it is checked first.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_recorder;
      ImageView ivRecorder = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorder == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.ll_black_screen;
      LinearLayout llBlackScreen = ViewBindings.findChildViewById(rootView, id);
      if (llBlackScreen == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_flash;
      LinearLayout llFlash = ViewBindings.findChildViewById(rootView, id);
      if (llFlash == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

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

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_end_hint;
      TextView tvEndHint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndHint == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityVideoTapBinding((RelativeLayout) rootView, camera, ivFlash, ivRecorder, ivStop, llBlackScreen, llCancel, llFlash, llInfo, llLocation, llSwitch, rlTop, tvAddress, tvCount, tvCountDown, tvDate, tvEndHint, viewCover);
    }
    // getResourceName turns the numeric id back into a readable name of the form package:id/entry
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
