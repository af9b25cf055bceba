package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import d.l0_2;
import d.n0_2;

import t2.c_2;
import t2.d_2;

import resources.AccountResources;

public final class ActivityBusinessLicenseBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView ivBusinessLicense;

  private ActivityBusinessLicenseBinding(@l0_2 LinearLayout rootView,
      @l0_2 ImageView ivBusinessLicense) {
    this.rootView = rootView;
    this.ivBusinessLicense = ivBusinessLicense;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityBusinessLicenseBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityBusinessLicenseBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountResources.layout.activity_business_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityBusinessLicenseBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AccountResources.id.iv_business_license;
      ImageView ivBusinessLicense = (ImageView) d_2.a(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      return new ActivityBusinessLicenseBinding((LinearLayout) rootView, ivBusinessLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
