package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import d.l0_2;
import d.n0_2;

import t2.c_2;
import t2.d_2;

import resources.AccountResources;

public final class ActivityCancellationBinding implements c_2 {
  @l0_2
  private final RelativeLayout rootView;

  @l0_2
  public final LinearLayout llHint2;

  @l0_2
  public final LinearLayout llMainLeft;

  @l0_2
  public final LinearLayout llWorktime;

  @l0_2
  public final RelativeLayout rlMain;

  @l0_2
  public final TextView tvConfirm1;

  @l0_2
  public final TextView tvConfirm1Sub;

  @l0_2
  public final TextView tvHint3;

  @l0_2
  public final TextView tvHint3Sub;

  @l0_2
  public final TextView tvPhone;

  @l0_2
  public final TextView tvWorkTime;

  private ActivityCancellationBinding(@l0_2 RelativeLayout rootView,
      @l0_2 LinearLayout llHint2, @l0_2 LinearLayout llMainLeft,
      @l0_2 LinearLayout llWorktime, @l0_2 RelativeLayout rlMain,
      @l0_2 TextView tvConfirm1, @l0_2 TextView tvConfirm1Sub, @l0_2 TextView tvHint3,
      @l0_2 TextView tvHint3Sub, @l0_2 TextView tvPhone, @l0_2 TextView tvWorkTime) {
    this.rootView = rootView;
    this.llHint2 = llHint2;
    this.llMainLeft = llMainLeft;
    this.llWorktime = llWorktime;
    this.rlMain = rlMain;
    this.tvConfirm1 = tvConfirm1;
    this.tvConfirm1Sub = tvConfirm1Sub;
    this.tvHint3 = tvHint3;
    this.tvHint3Sub = tvHint3Sub;
    this.tvPhone = tvPhone;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @l0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @l0_2
  public static ActivityCancellationBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @l0_2
  public static ActivityCancellationBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AccountResources.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @l0_2
  public static ActivityCancellationBinding bind(@l0_2 View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AccountResources.id.ll_hint2;
      LinearLayout llHint2 = (LinearLayout) d_2.a(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = AccountResources.id.ll_main_left;
      LinearLayout llMainLeft = (LinearLayout) d_2.a(rootView, id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = AccountResources.id.ll_worktime;
      LinearLayout llWorktime = (LinearLayout) d_2.a(rootView, id);
      if (llWorktime == null) {
        break missingId;
      }

      id = AccountResources.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) d_2.a(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = AccountResources.id.tv_confirm1;
      TextView tvConfirm1 = (TextView) d_2.a(rootView, id);
      if (tvConfirm1 == null) {
        break missingId;
      }

      id = AccountResources.id.tv_confirm1_sub;
      TextView tvConfirm1Sub = (TextView) d_2.a(rootView, id);
      if (tvConfirm1Sub == null) {
        break missingId;
      }

      id = AccountResources.id.tv_hint3;
      TextView tvHint3 = (TextView) d_2.a(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = AccountResources.id.tv_hint3_sub;
      TextView tvHint3Sub = (TextView) d_2.a(rootView, id);
      if (tvHint3Sub == null) {
        break missingId;
      }

      id = AccountResources.id.tv_phone;
      TextView tvPhone = (TextView) d_2.a(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = AccountResources.id.tv_work_time;
      TextView tvWorkTime = (TextView) d_2.a(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      return new ActivityCancellationBinding((RelativeLayout) rootView, llHint2, llMainLeft,
          llWorktime, rlMain, tvConfirm1, tvConfirm1Sub, tvHint3, tvHint3Sub, tvPhone, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
