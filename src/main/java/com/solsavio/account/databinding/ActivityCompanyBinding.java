/*
 * Binds the activity_company layout, whose root is a NestedScrollView, exposing fifteen
 * descendants: six ImageViews, one LinearLayout and eight TextViews. Both inflate overloads funnel
 * into bind. bind resolves the fifteen ids in a fixed order and constructs the binding only when
 * every one is found. The first absent id is turned into a NullPointerException carrying its
 * resource name, so an instance never holds a null view and keeps no state beyond these
 * references.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityCompanyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivAttorney;

  @NonNull
  public final ImageView ivBusinessLicense;

  /**
   * Bound from iv_id_card, an id separate from the tv_id_card behind tvIdCard; the layout must
   * contain both.
   */
  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final ImageView ivLeagleLicense;

  @NonNull
  public final LinearLayout llLeagle;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCreditCode;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvSex;

  private ActivityCompanyBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivAttorney,
      @NonNull ImageView ivBusinessLicense, @NonNull ImageView ivIdCard,
      @NonNull ImageView ivIdCardFront, @NonNull ImageView ivIdCardReverse,
      @NonNull ImageView ivLeagleLicense, @NonNull LinearLayout llLeagle,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCreditCode, @NonNull TextView tvIdCard, @NonNull TextView tvIndustry,
      @NonNull TextView tvName, @NonNull TextView tvOccupation, @NonNull TextView tvSex) {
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
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView instance that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_company, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and calls addView on parent, so a true flag with a null
      // parent cannot work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and each one overwrites id before searching. A break therefore
    // leaves id on the first absent view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_attorney;
      ImageView ivAttorney = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttorney == null) {
        break missingId;
      }

      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      ImageView ivIdCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.iv_id_card_reverse;
      ImageView ivIdCardReverse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardReverse == null) {
        break missingId;
      }

      id = R.id.iv_leagle_license;
      ImageView ivLeagleLicense = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeagleLicense == null) {
        break missingId;
      }

      // The only container among the bound children; a missing ll_leagle stops binding just like a
      // missing image or text view.
      id = R.id.ll_leagle;
      LinearLayout llLeagle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLeagle == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_credit_code;
      TextView tvCreditCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCode == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActivityCompanyBinding((NestedScrollView) rootView, ivAttorney, ivBusinessLicense,
          ivIdCard, ivIdCardFront, ivIdCardReverse, ivLeagleLicense, llLeagle, tvCompanyAddress,
          tvCompanyName, tvCreditCode, tvIdCard, tvIndustry, tvName, tvOccupation, tvSex);
    }
    // Example: a layout lacking tv_occupation passes the first thirteen lookups and breaks on the
    // fourteenth with id set to R.id.tv_occupation. The exception message then ends with that
    // resource's package:id/tv_occupation name, and tv_sex is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
