/*
 * Holds typed references to the views of the view_popup_pay layout. inflate creates the layout and
 * hands its root to bind, which looks up each required child by id and builds the binding only
 * when all of them exist. If any lookup fails, bind throws a NullPointerException naming the
 * resource of the first missing id. The root must be a RelativeLayout, and it is exposed as
 * rlDialogContainer as well as through getRoot.
 */
package com.solsavio.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.pay.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView ivLabel;

  @NonNull
  public final RelativeLayout rlDialogContainer;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  private ViewPopupPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCoin, @NonNull TextView ivLabel,
      @NonNull RelativeLayout rlDialogContainer, @NonNull TextView tvBalance,
      @NonNull TextView tvMinute, @NonNull TextView tvMoney, @NonNull TextView tvPay,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCoin = ivCoin;
    this.ivLabel = ivLabel;
    this.rlDialogContainer = rlDialogContainer;
    this.tvBalance = tvBalance;
    this.tvMinute = tvMinute;
    this.tvMoney = tvMoney;
    this.tvPay = tvPay;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the layout is inflated without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // parameters and the call returns the layout's own root. The parent's addView is then called
    // by hand when requested. A null parent with attachToParent true fails in that addView call.
    View root = inflater.inflate(R.layout.view_popup_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupPayBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // being sought, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_label;
      TextView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      // The dialog container is the root itself rather than a child, and the cast throws
      // ClassCastException if the root is any other view type.
      RelativeLayout rlDialogContainer = (RelativeLayout) rootView;

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all fields of the binding are non-null.
      return new ViewPopupPayBinding((RelativeLayout) rootView, ivClose, ivCoin, ivLabel,
          rlDialogContainer, tvBalance, tvMinute, tvMoney, tvPay, tvStatus, tvTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, which identifies the
    // missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
