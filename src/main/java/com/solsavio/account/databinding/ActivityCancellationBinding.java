/*
 * Binds the activity_cancellation layout: a RelativeLayout root with ten descendants, four layout
 * containers and six text views. Inflation creates the tree, then bind looks each child up by id
 * in a fixed order and passes them all to the private constructor. The first absent id stops the
 * search and is reported in a NullPointerException. Construction happens only after all ten
 * lookups succeed, so no field of an instance is ever null.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llMainLeft;

  @NonNull
  public final LinearLayout llWorktime;

  /**
   * Unlike rootView, this RelativeLayout is found by id below the root; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvConfirm1;

  @NonNull
  public final TextView tvConfirm1Sub;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvHint3Sub;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWorkTime;

  private ActivityCancellationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llHint2, @NonNull LinearLayout llMainLeft,
      @NonNull LinearLayout llWorktime, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvConfirm1, @NonNull TextView tvConfirm1Sub, @NonNull TextView tvHint3,
      @NonNull TextView tvHint3Sub, @NonNull TextView tvPhone, @NonNull TextView tvWorkTime) {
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
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type. This is the view to hand to
    // setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the result. A non-null parent
    // still shapes its layout params, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so a true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and id is overwritten before each one. After a break, id names
    // exactly the first view not found, and every later lookup is skipped.
    missingId: {
      id = R.id.ll_hint2;
      LinearLayout llHint2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_main_left;
      LinearLayout llMainLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMainLeft == null) {
        break missingId;
      }

      id = R.id.ll_worktime;
      LinearLayout llWorktime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWorktime == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_confirm1;
      TextView tvConfirm1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm1 == null) {
        break missingId;
      }

      id = R.id.tv_confirm1_sub;
      TextView tvConfirm1Sub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm1Sub == null) {
        break missingId;
      }

      id = R.id.tv_hint3;
      TextView tvHint3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint3_sub;
      TextView tvHint3Sub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint3Sub == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      TextView tvWorkTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // All ten views were found. The cast assumes the inflated root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new ActivityCancellationBinding((RelativeLayout) rootView, llHint2, llMainLeft,
          llWorktime, rlMain, tvConfirm1, tvConfirm1Sub, tvHint3, tvHint3Sub, tvPhone, tvWorkTime);
    }
    // Example: if tv_hint3 is absent but the six views before it exist, the seventh lookup breaks
    // with id equal to R.id.tv_hint3. The message then ends with its package:id/tv_hint3 name, and
    // tv_hint3_sub, tv_phone and tv_work_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
