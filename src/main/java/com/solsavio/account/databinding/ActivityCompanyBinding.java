package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import d.l0_2;
import d.n0_2;

import t2.c_2;
import t2.d_2;

import resources.AccountResources;

public final class ActivityCompanyBinding implements c_2 {
  @l0_2
  private final NestedScrollView rootView;

  @l0_2
  public final ImageView ivAttorney;

  @l0_2
  public final ImageView ivBusinessLicense;

  @l0_2
  public final ImageView ivIdCard;

  @l0_2
  public final ImageView ivIdCardFront;

  @l0_2
  public final ImageView ivIdCardReverse;

  @l0_2
  public final ImageView ivLeagleLicense;

  @l0_2
  public final LinearLayout llLeagle;

  @l0_2
  public final TextView tvCompanyAddress;

  @l0_2
  public final TextView tvCompanyName;

  @l0_2
  public final TextView tvCreditCode;

  @l0_2
  public final TextView tvIdCard;

  @l0_2
  public final TextView tvIndustry;

  @l0_2
  public final TextView tvName;

  @l0_2
  public final TextView tvOccupation;

  @l0_2
  public final TextView tvSex;

  private ActivityCompanyBinding(@l0_2 NestedScrollView rootView, @l0_2 ImageView ivAttorney,
      @l0_2 ImageView ivBusinessLicense, @l0_2 ImageView ivIdCard,
      @l0_2 ImageView ivIdCardFront, @l0_2 ImageView ivIdCardReverse,
      @l0_2 ImageView ivLeagleLicense, @l0_2 LinearLayout llLeagle,
      @l0_2 TextView tvCompanyAddress, @l0_2 TextView tvCompanyName,
      @l0_2 TextView tvCreditCode, @l0_2 TextView tvIdCard, @l0_2 TextView tvIndustry,
      @l0_2 TextView tvName, @l0_2 TextView tvOccupation, @l0_2 TextView tvSex) {
    this.rootView = rootView;
    this.ivAttorney = ivAttorney;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivIdCard = ivIdCard;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.ivLeagleLicense = ivLeagleLicense;
    this.llLeagle = llLeagle;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvCreditCode = tvCreditCode;
    this.tvIdCard = tvIdCard;
    this.tvIndustry = tvIndustry;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvSex = tvSex;
  }

  @Override
  @l0_2
  public NestedScrollView getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityCompanyBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityCompanyBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountResources.layout.activity_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityCompanyBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AccountResources.id.iv_attorney;
      ImageView ivAttorney = (ImageView) d_2.a(rootView, id);
      if (ivAttorney == null) {
        break missingId;
      }

      id = AccountResources.id.iv_business_license;
      ImageView ivBusinessLicense = (ImageView) d_2.a(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = AccountResources.id.iv_id_card;
      ImageView ivIdCard = (ImageView) d_2.a(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = AccountResources.id.iv_id_card_front;
      ImageView ivIdCardFront = (ImageView) d_2.a(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = AccountResources.id.iv_id_card_reverse;
      ImageView ivIdCardReverse = (ImageView) d_2.a(rootView, id);
      if (ivIdCardReverse == null) {
        break missingId;
      }

      id = AccountResources.id.iv_leagle_license;
      ImageView ivLeagleLicense = (ImageView) d_2.a(rootView, id);
      if (ivLeagleLicense == null) {
        break missingId;
      }

      id = AccountResources.id.ll_leagle;
      LinearLayout llLeagle = (LinearLayout) d_2.a(rootView, id);
      if (llLeagle == null) {
        break missingId;
      }

      id = AccountResources.id.tv_company_address;
      TextView tvCompanyAddress = (TextView) d_2.a(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = AccountResources.id.tv_company_name;
      TextView tvCompanyName = (TextView) d_2.a(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = AccountResources.id.tv_credit_code;
      TextView tvCreditCode = (TextView) d_2.a(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = AccountResources.id.tv_id_card;
      TextView tvIdCard = (TextView) d_2.a(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = AccountResources.id.tv_industry;
      TextView tvIndustry = (TextView) d_2.a(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = AccountResources.id.tv_name;
      TextView tvName = (TextView) d_2.a(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AccountResources.id.tv_occupation;
      TextView tvOccupation = (TextView) d_2.a(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = AccountResources.id.tv_sex;
      TextView tvSex = (TextView) d_2.a(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActivityCompanyBinding((NestedScrollView) rootView, ivAttorney, ivBusinessLicense,
          ivIdCard, ivIdCardFront, ivIdCardReverse, ivLeagleLicense, llLeagle, tvCompanyAddress,
          tvCompanyName, tvCreditCode, tvIdCard, tvIndustry, tvName, tvOccupation, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
