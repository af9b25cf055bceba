/*
 * Gives typed access to the views of the activity_evidence_pic layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each required child by id in a
 * fixed order, then either constructs the holder or throws on the first absent view. Fields are
 * set once in the private constructor, so a binding either holds every view or is never created.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.evidence.R;

public final class ActivityEvidencePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLatlng;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vStatus;

  /**
   * Performs no checks of its own; bind calls it only after every lookup has returned non-null.
   */
  private ActivityEvidencePicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llCancel, @NonNull LinearLayout llData,
      @NonNull NestedScrollView nsvContainer, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvCopy, @NonNull TextView tvDate,
      @NonNull TextView tvDownload, @NonNull TextView tvLatlng, @NonNull TextView tvShare,
      @NonNull View vStatus) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivQrcode = ivQrcode;
    this.llCancel = llCancel;
    this.llData = llData;
    this.nsvContainer = nsvContainer;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvDate = tvDate;
    this.tvDownload = tvDownload;
    this.tvLatlng = tvLatlng;
    this.tvShare = tvShare;
    this.vStatus = vStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidencePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidencePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent therefore only
    // informs the root's layout parameters, and the call returns the layout's own root rather than
    // the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_evidence_pic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidencePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that failed, so
    // only a full run of successes reaches the return inside. Lookups run in this order and the
    // first gap wins: if tv_copy were absent, iv_bg through tv_address would resolve, the break
    // would leave id as R.id.tv_copy, and that id would be reported.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.v_status;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails here with ClassCastException even
      // after all thirteen lookups have succeeded.
      return new ActivityEvidencePicBinding((RelativeLayout) rootView, ivBg, ivQrcode, llCancel,
          llData, nsvContainer, rlTitle, tvAddress, tvCopy, tvDate, tvDownload, tvLatlng, tvShare,
          vStatus);
    }
    // Reached only through a break; getResourceName converts the numeric id to its
    // package:type/entry name so the message identifies the layout view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
