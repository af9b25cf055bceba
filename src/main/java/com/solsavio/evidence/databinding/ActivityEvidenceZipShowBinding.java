/*
 * Gives typed access to the two views of the activity_evidence_zip_show layout: an IndicatorLayout
 * from the project's common widgets and a ViewPager. inflate builds the tree and passes its root
 * to bind. bind finds both views by id or throws naming the first absent one.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solsavio.common.widget.indicator.IndicatorLayout;

import com.solsavio.evidence.R;

public final class ActivityEvidenceZipShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndicatorLayout ilTitle;

  @NonNull
  public final ViewPager vpContent;

  private ActivityEvidenceZipShowBinding(@NonNull LinearLayout rootView,
      @NonNull IndicatorLayout ilTitle, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ilTitle = ilTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceZipShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceZipShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView below attaches only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_evidence_zip_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceZipShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With il_title missing, the first break leaves id at R.id.il_title and vp_content is never
    // looked up. With only vp_content missing, id has already moved on and names that view.
    missingId: {
      id = R.id.il_title;
      IndicatorLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityEvidenceZipShowBinding((LinearLayout) rootView, ilTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
