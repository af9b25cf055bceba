/*
 * Wraps the activity_new_take_picture layout, a RelativeLayout root holding a CameraView from the
 * cameraview library, seven ImageViews, two LinearLayouts, two RelativeLayouts and six TextViews,
 * each exposed as a final field. Views come either from inflate, which builds the tree, optionally
 * attaches it to a parent and then calls bind, or from calling bind directly on an existing tree.
 * bind resolves all eighteen children by id, one after another, and throws on the first one it
 * cannot find. Callers therefore never receive a partly filled binding.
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
public final class ActivityNewTakePictureBinding implements ViewBinding {
  /**
   * The root itself, returned by getRoot. It is not among the ids bind resolves.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's CameraView, so the layout must declare that class under R.id.camera.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView ivCurrentImage;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout rlNext;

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
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvPicCount;

  /**
   * Takes the root and the eighteen children in the order bind finds them. The arguments are only
   * stored, with no checks.
   */
  private ActivityNewTakePictureBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraView camera, @NonNull ImageView ivCurrentImage, @NonNull ImageView ivFlash,
      @NonNull ImageView ivLocation, @NonNull ImageView ivQrcode, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivTake, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout rlNext, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAddress, @NonNull TextView tvCount, @NonNull TextView tvCountDown,
      @NonNull TextView tvDate, @NonNull TextView tvLatlng, @NonNull TextView tvPicCount) {
    this.rootView = rootView;
    this.camera = camera;
    this.ivCurrentImage = ivCurrentImage;
    this.ivFlash = ivFlash;
    this.ivLocation = ivLocation;
    this.ivQrcode = ivQrcode;
    this.ivRightArrow = ivRightArrow;
    this.ivSwitch = ivSwitch;
    this.ivTake = ivTake;
    this.llCancel = llCancel;
    this.llMenu = llMenu;
    this.rlNext = rlNext;
    this.rlTop = rlTop;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
    this.tvDate = tvDate;
    this.tvLatlng = tvLatlng;
    this.tvPicCount = tvPicCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent, while leaving attachment to the addView below.
    View root = inflater.inflate(R.layout.activity_new_take_picture, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewTakePictureBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error after the labelled block can name the
    // view that was absent.
    int id;
    missingId: {
      id = R.id.camera;
      // Each findChildViewById call searches the views below rootView. A null result breaks out
      // with id left at the failing lookup and skips the remaining ones.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_current_image;
      ImageView ivCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentImage == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_take;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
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

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      id = R.id.tv_pic_count;
      TextView tvPicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPicCount == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityNewTakePictureBinding((RelativeLayout) rootView, camera, ivCurrentImage,
          ivFlash, ivLocation, ivQrcode, ivRightArrow, ivSwitch, ivTake, llCancel, llMenu, rlNext,
          rlTop, tvAddress, tvCount, tvCountDown, tvDate, tvLatlng, tvPicCount);
    }
    // For example, if every view up to ll_menu resolves but rl_next does not, id equals
    // R.id.rl_next. The message then reads "Missing required view with ID: " followed by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
