/*
 * Binds the activity_certification_select layout: a LinearLayout root with two ImageViews and two
 * RelativeLayouts located by id. The inflate overloads build the view tree and hand it to bind.
 * bind checks the four ids in order, stops at the first one absent and throws naming it; otherwise
 * it builds the instance with all four fields set.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityCertificationSelectBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose LinearLayout return type matches the
   * cast applied in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlipay;

  @NonNull
  public final ImageView ivPerson;

  @NonNull
  public final RelativeLayout rlCompaney;

  @NonNull
  public final RelativeLayout rlPersonal;

  private ActivityCertificationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlipay, @NonNull ImageView ivPerson,
      @NonNull RelativeLayout rlCompaney, @NonNull RelativeLayout rlPersonal) {
    this.rootView = rootView;
    this.ivAlipay = ivAlipay;
    this.ivPerson = ivPerson;
    this.rlCompaney = rlCompaney;
    this.rlPersonal = rlPersonal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_certification_select, parent,
        false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if rl_companey is missing, iv_alipay and iv_person are found first. The third check
    // then breaks with id set to R.id.rl_companey, and rl_personal is never looked up.
    missingId: {
      id = R.id.iv_alipay;
      ImageView ivAlipay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlipay == null) {
        break missingId;
      }

      id = R.id.iv_person;
      ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPerson == null) {
        break missingId;
      }

      id = R.id.rl_companey;
      RelativeLayout rlCompaney = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlCompaney == null) {
        break missingId;
      }

      id = R.id.rl_personal;
      RelativeLayout rlPersonal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPersonal == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCertificationSelectBinding((LinearLayout) rootView, ivAlipay, ivPerson,
          rlCompaney, rlPersonal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
