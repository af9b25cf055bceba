/*
 * Binds the fragment_recharge layout, a LinearLayout root with one required XRecyclerView. Both
 * inflate overloads create the view tree and pass it to bind, which finds that child or throws
 * with its resource name.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class FragmentRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view from the layout, found by id in bind and never null once a binding exists.
   */
  @NonNull
  public final XRecyclerView xrvOrder;

  private FragmentRechargeBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvOrder) {
    this.rootView = rootView;
    this.xrvOrder = xrvOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens separately below when asked, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.xrv_order;
      XRecyclerView xrvOrder = ViewBindings.findChildViewById(rootView, id);
      if (xrvOrder == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentRechargeBinding((LinearLayout) rootView, xrvOrder);
    }
    // Only one child is checked, so the only name this can report is xrv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
