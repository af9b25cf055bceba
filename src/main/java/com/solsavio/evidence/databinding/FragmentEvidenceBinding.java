/*
 * Binds the fragment_evidence layout, a LinearLayout root holding a PagerFlipper, an
 * IndicatorLayout and a LinearLayout, to final fields. inflate creates the root and hands it to
 * bind. bind looks the three children up in order and calls the private constructor only if all
 * are present.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.PagerFlipper;
import com.solsavio.common.widget.indicator.IndicatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEvidenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagerFlipper evidenceContent;

  @NonNull
  public final IndicatorLayout ilTitle;

  @NonNull
  public final LinearLayout llPoint;

  private FragmentEvidenceBinding(@NonNull LinearLayout rootView,
      @NonNull PagerFlipper evidenceContent, @NonNull IndicatorLayout ilTitle,
      @NonNull LinearLayout llPoint) {
    this.rootView = rootView;
    this.evidenceContent = evidenceContent;
    this.ilTitle = ilTitle;
    this.llPoint = llPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from it. The addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_evidence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvidenceBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookup order decides which id a failure names: if evidence_content and ll_point are both
      // missing, only evidence_content is reported.
      id = R.id.evidence_content;
      PagerFlipper evidenceContent = ViewBindings.findChildViewById(rootView, id);
      if (evidenceContent == null) {
        break missingId;
      }

      id = R.id.il_title;
      IndicatorLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.ll_point;
      LinearLayout llPoint = ViewBindings.findChildViewById(rootView, id);
      if (llPoint == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a missing child is reported before a wrong
      // root type.
      return new FragmentEvidenceBinding((LinearLayout) rootView, evidenceContent, ilTitle,
          llPoint);
    }
    // This is reached only through break, with id still set to the lookup that returned null. For
    // example, a missing il_title gives a message ending in id/il_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
