/*
 * Binds the activity_business_license layout, whose LinearLayout root holds a single ImageView
 * reached by id. The inflate overloads create the view tree and pass it to bind. bind either
 * returns a binding whose image is non-null or throws, naming the missing id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityBusinessLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBusinessLicense;

  private ActivityBusinessLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBusinessLicense) {
    this.rootView = rootView;
    this.ivBusinessLicense = ivBusinessLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. parent only supplies
    // layout params, and the attachToParent flag is applied separately below.
    View root = inflater.inflate(R.layout.activity_business_license, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is a single lookup, so the only id the error message can name is iv_business_license.
    missingId: {
      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ActivityBusinessLicenseBinding((LinearLayout) rootView, ivBusinessLicense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
