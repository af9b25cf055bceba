package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;

import t2.c_2;
import t2.d_2;

import resources.AccountResources;

public final class ActivityAttorneyBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView ivAttorney;

  @l0_2
  public final LinearLayout llDownload;

  @l0_2
  public final TextView tvDownloadHint;

  private ActivityAttorneyBinding(@l0_2 LinearLayout rootView, @l0_2 ImageView ivAttorney,
      @l0_2 LinearLayout llDownload, @l0_2 TextView tvDownloadHint) {
    this.rootView = rootView;
    this.ivAttorney = ivAttorney;
    this.llDownload = llDownload;
    this.tvDownloadHint = tvDownloadHint;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityAttorneyBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityAttorneyBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountResources.layout.activity_attorney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityAttorneyBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AccountResources.id.iv_attorney;
      ImageView ivAttorney = (ImageView) d_2.a(rootView, id);
      if (ivAttorney == null) {
        break missingId;
      }

      id = AccountResources.id.ll_download;
      LinearLayout llDownload = (LinearLayout) d_2.a(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = AccountResources.id.tv_download_hint;
      TextView tvDownloadHint = (TextView) d_2.a(rootView, id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      return new ActivityAttorneyBinding((LinearLayout) rootView, ivAttorney, llDownload,
          tvDownloadHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
