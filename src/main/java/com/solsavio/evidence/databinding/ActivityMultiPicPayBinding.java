/*
 * Binds the activity_multi_pic_pay layout to typed fields: it either inflates the layout or takes
 * an existing root, then looks up a pay Button, a FrameLayout and an XRecyclerView by id. Both
 * inflate overloads end in bind. bind reaches the private constructor only once all three children
 * are found, so an instance never holds a null view, and on the first miss it throws instead.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMultiPicPayBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, which casts it to LinearLayout, so a root of another
   * type fails with ClassCastException once the three lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final FrameLayout flPay;

  @NonNull
  public final XRecyclerView xrvEvidence;

  private ActivityMultiPicPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull FrameLayout flPay, @NonNull XRecyclerView xrvEvidence) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.flPay = flPay;
    this.xrvEvidence = xrvEvidence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPicPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPicPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build the root's layout params
    // from it. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_pic_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPicPayBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.fl_pay;
      FrameLayout flPay = ViewBindings.findChildViewById(rootView, id);
      if (flPay == null) {
        break missingId;
      }

      id = R.id.xrv_evidence;
      XRecyclerView xrvEvidence = ViewBindings.findChildViewById(rootView, id);
      if (xrvEvidence == null) {
        break missingId;
      }

      return new ActivityMultiPicPayBinding((LinearLayout) rootView, btnPay, flPay, xrvEvidence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
