/*
 * Holds the views of the activity_recharge layout: a LinearLayout root with a Button, an EditText,
 * a TextView, and two RelativeLayout rows that each carry two ImageViews. inflate creates the root
 * and hands it to bind. bind resolves the nine children by id and throws a NullPointerException
 * for the first one that is absent. Otherwise it passes them to the private constructor, which
 * stores them in public final fields that never change afterwards.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * 充值
 *
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final EditText etIntegral;

  @NonNull
  public final ImageView ivAlipay;

  /**
   * Each row's check image is looked up separately from its other image. The layout therefore
   * needs four distinct ImageView ids, and losing any one of them makes bind throw.
   */
  @NonNull
  public final ImageView ivAlipayCheck;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatCheck;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final TextView tvIntegral;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull Button btnRecharge,
      @NonNull EditText etIntegral, @NonNull ImageView ivAlipay,
      @NonNull ImageView ivAlipayCheck, @NonNull ImageView ivWechat,
      @NonNull ImageView ivWechatCheck, @NonNull RelativeLayout rlAlipay,
      @NonNull RelativeLayout rlWechat, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.etIntegral = etIntegral;
    this.ivAlipay = ivAlipay;
    this.ivAlipayCheck = ivAlipayCheck;
    this.ivWechat = ivWechat;
    this.ivWechatCheck = ivWechatCheck;
    this.rlAlipay = rlAlipay;
    this.rlWechat = rlWechat;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so that the inflater returns the layout root; attaching,
    // when requested, is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The checks run in field order. The first null lookup breaks out of this block, leaving id
    // set to that view's id for the message below.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.et_integral;
      EditText etIntegral = ViewBindings.findChildViewById(rootView, id);
      if (etIntegral == null) {
        break missingId;
      }

      id = R.id.iv_alipay;
      ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_check;
      ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipayCheck == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_check;
      ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatCheck == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a layout with another root type throws a
      // ClassCastException here.
      return new ActivityRechargeBinding((LinearLayout) rootView, btnRecharge, etIntegral, ivAlipay,
          ivAlipayCheck, ivWechat, ivWechatCheck, rlAlipay, rlWechat, tvIntegral);
    }
    // For example, if et_integral is absent, btn_recharge is found first, then the break leaves id
    // at et_integral, and the message reads "Missing required view with ID:
    // <package>:id/et_integral".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
