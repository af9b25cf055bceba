package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import d.l0_2;
import d.n0_2;

import t2.c_2;
import t2.d_2;

import resources.AccountResources;

public final class ActivityCertificationSelectBinding implements c_2 {
  @l0_2
  private final LinearLayout rootView;

  @l0_2
  public final ImageView ivAlipay;

  @l0_2
  public final ImageView ivPerson;

  @l0_2
  public final RelativeLayout rlCompaney;

  @l0_2
  public final RelativeLayout rlPersonal;

  private ActivityCertificationSelectBinding(@l0_2 LinearLayout rootView,
      @l0_2 ImageView ivAlipay, @l0_2 ImageView ivPerson,
      @l0_2 RelativeLayout rlCompaney, @l0_2 RelativeLayout rlPersonal) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivPerson = ivPerson;
    this.rlCompaney = rlCompaney;
    this.rlPersonal = rlPersonal;
  }

  @Override
  @l0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityCertificationSelectBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityCertificationSelectBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountResources.layout.activity_certification_select, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityCertificationSelectBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AccountResources.id.iv_alipay;
      ImageView ivAlipay = (ImageView) d_2.a(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = AccountResources.id.iv_person;
      ImageView ivPerson = (ImageView) d_2.a(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = AccountResources.id.rl_companey;
      RelativeLayout rlCompaney = (RelativeLayout) d_2.a(rootView, id);
      if (rlCompaney == null) {
        break missingId;
      }

      id = AccountResources.id.rl_personal;
      RelativeLayout rlPersonal = (RelativeLayout) d_2.a(rootView, id);
      if (rlPersonal == null) {
        break missingId;
      }

      return new ActivityCertificationSelectBinding((LinearLayout) rootView, ivAlipay, ivPerson,
          rlCompaney, rlPersonal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
