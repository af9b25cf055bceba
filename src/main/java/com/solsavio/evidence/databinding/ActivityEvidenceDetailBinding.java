/*
 * Binds the activity_evidence_detail layout to typed, non-null references for twenty-nine child
 * views: five ImageViews, seven LinearLayouts and seventeen TextViews under a LinearLayout root.
 * Callers get an instance either from an inflate overload, which inflates the layout and hands the
 * new tree to bind, or by passing an already inflated tree straight to bind. bind checks every ID
 * in alphabetical ID order and builds the binding only when all are present, otherwise throwing
 * with the name of the first one missing. Several names occur both as a LinearLayout and a
 * TextView, such as llTime and tvTime, so a caller can change a row container and its text
 * separately.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityEvidenceDetailBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so the layout's top element must be a LinearLayout;
   * getRoot returns exactly this object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five ImageView fields come first in declaration, constructor and lookup order; a new
   * ImageView ID has to be slotted into all three places at the same position.
   */
  @NonNull
  public final ImageView ivCopyBaoquan;

  @NonNull
  public final ImageView ivCopySha256;

  @NonNull
  public final ImageView ivCopySign;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivPdf;

  /**
   * Seven LinearLayouts; llCountTime, llEvidenceType and llTime share their name stem with
   * tvCountTime, tvEvidenceType and tvTime, so each container and its matching text view can be
   * changed on their own.
   */
  @NonNull
  public final LinearLayout llCountTime;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEvidenceTag;

  @NonNull
  public final LinearLayout llEvidenceType;

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTime;

  /**
   * Seventeen TextViews follow; since they all share one type, the compiler cannot catch two of
   * them passed in swapped order to the constructor, and the mix-up would only show as text
   * landing in the wrong view.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBaoquan;

  @NonNull
  public final TextView tvBaoquanTime;

  @NonNull
  public final TextView tvCore;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvCpu;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEvidenceType;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMobileType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSha256;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance exists only after bind has found all twenty-nine views; the parameter
   * order matches the lookup order in bind, which is alphabetical by ID.
   */
  private ActivityEvidenceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCopyBaoquan, @NonNull ImageView ivCopySha256,
      @NonNull ImageView ivCopySign, @NonNull ImageView ivEdit, @NonNull ImageView ivPdf,
      @NonNull LinearLayout llCountTime, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llEvidenceTag, @NonNull LinearLayout llEvidenceType,
      @NonNull LinearLayout llLoad, @NonNull LinearLayout llShare, @NonNull LinearLayout llTime,
      @NonNull TextView tvAddress, @NonNull TextView tvBaoquan, @NonNull TextView tvBaoquanTime,
      @NonNull TextView tvCore, @NonNull TextView tvCountTime, @NonNull TextView tvCpu,
      @NonNull TextView tvCreateTime, @NonNull TextView tvEvidenceType, @NonNull TextView tvLabel,
      @NonNull TextView tvMobile, @NonNull TextView tvMobileType, @NonNull TextView tvName,
      @NonNull TextView tvSha256, @NonNull TextView tvSign, @NonNull TextView tvSize,
      @NonNull TextView tvSystemVersion, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCopyBaoquan = ivCopyBaoquan;
    this.ivCopySha256 = ivCopySha256;
    this.ivCopySign = ivCopySign;
    this.ivEdit = ivEdit;
    this.ivPdf = ivPdf;
    this.llCountTime = llCountTime;
    this.llDownload = llDownload;
    this.llEvidenceTag = llEvidenceTag;
    this.llEvidenceType = llEvidenceType;
    this.llLoad = llLoad;
    this.llShare = llShare;
    this.llTime = llTime;
    this.tvAddress = tvAddress;
    this.tvBaoquan = tvBaoquan;
    this.tvBaoquanTime = tvBaoquanTime;
    this.tvCore = tvCore;
    this.tvCountTime = tvCountTime;
    this.tvCpu = tvCpu;
    this.tvCreateTime = tvCreateTime;
    this.tvEvidenceType = tvEvidenceType;
    this.tvLabel = tvLabel;
    this.tvMobile = tvMobile;
    this.tvMobileType = tvMobileType;
    this.tvName = tvName;
    this.tvSha256 = tvSha256;
    this.tvSign = tvSign;
    this.tvSize = tvSize;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind received, which callers add to a window or container, for
    // example with setContentView(getRoot()).
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params and
    // must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater create layout params for the root
    // that match the parent; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_evidence_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so any break out of the block leaves id holding
      // the failed ID for the error message.
      id = R.id.iv_copy_baoquan;
      // The generic lookup returns whatever view has this ID; if the layout declares another class
      // for it, the assignment throws ClassCastException instead of reaching the missing-ID path.
      ImageView ivCopyBaoquan = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBaoquan == null) {
        break missingId;
      }

      id = R.id.iv_copy_sha256;
      ImageView ivCopySha256 = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySha256 == null) {
        break missingId;
      }

      id = R.id.iv_copy_sign;
      ImageView ivCopySign = ViewBindings.findChildViewById(rootView, id);
      if (ivCopySign == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.ll_count_time;
      LinearLayout llCountTime = ViewBindings.findChildViewById(rootView, id);
      if (llCountTime == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_evidence_tag;
      LinearLayout llEvidenceTag = ViewBindings.findChildViewById(rootView, id);
      if (llEvidenceTag == null) {
        break missingId;
      }

      id = R.id.ll_evidence_type;
      LinearLayout llEvidenceType = ViewBindings.findChildViewById(rootView, id);
      if (llEvidenceType == null) {
        break missingId;
      }

      id = R.id.ll_load;
      LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // From here on every lookup is a TextView, in alphabetical ID order from tv_address to
      // tv_time; the first of them that is absent determines the reported name.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_baoquan;
      TextView tvBaoquan = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoquan == null) {
        break missingId;
      }

      id = R.id.tv_baoquan_time;
      TextView tvBaoquanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBaoquanTime == null) {
        break missingId;
      }

      id = R.id.tv_core;
      TextView tvCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCore == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_cpu;
      TextView tvCpu = ViewBindings.findChildViewById(rootView, id);
      if (tvCpu == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_evidence_type;
      TextView tvEvidenceType = ViewBindings.findChildViewById(rootView, id);
      if (tvEvidenceType == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_mobile_type;
      TextView tvMobileType = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sha256;
      TextView tvSha256 = ViewBindings.findChildViewById(rootView, id);
      if (tvSha256 == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      // Last of the twenty-nine checks; only when tv_time is also found does control reach the
      // constructor below.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached with every local non-null; the cast is the only check that rootView is a
      // LinearLayout and throws ClassCastException if it is not.
      return new ActivityEvidenceDetailBinding((LinearLayout) rootView, ivCopyBaoquan, ivCopySha256,
          ivCopySign, ivEdit, ivPdf, llCountTime, llDownload, llEvidenceTag, llEvidenceType, llLoad,
          llShare, llTime, tvAddress, tvBaoquan, tvBaoquanTime, tvCore, tvCountTime, tvCpu,
          tvCreateTime, tvEvidenceType, tvLabel, tvMobile, tvMobileType, tvName, tvSha256, tvSign,
          tvSize, tvSystemVersion, tvTime);
    }
    // Turns the integer ID into its package:id/entry resource name; if iv_pdf and tv_sign were
    // both absent, the message names iv_pdf, whose lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
