/*
 * Binds R.layout.item_function_header, a ConstraintLayout holding seven numbered notice TextViews
 * plus a tvTop TextView. Its notice fields use the same ids as FragmentOperateMethodBinding's,
 * with tvTop added, but it inflates its own layout resource. Construction goes through bind only:
 * inflate creates the tree and hands it over, and bind either fills every field or throws.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFunctionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperateNotice1;

  @NonNull
  public final TextView tvOperateNotice2;

  @NonNull
  public final TextView tvOperateNotice3;

  @NonNull
  public final TextView tvOperateNotice4;

  @NonNull
  public final TextView tvOperateNotice5;

  @NonNull
  public final TextView tvOperateNotice6;

  @NonNull
  public final TextView tvOperateNotice7;

  /**
   * tvTop is looked up last, after all seven notices.
   */
  @NonNull
  public final TextView tvTop;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ItemFunctionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperateNotice1, @NonNull TextView tvOperateNotice2,
      @NonNull TextView tvOperateNotice3, @NonNull TextView tvOperateNotice4,
      @NonNull TextView tvOperateNotice5, @NonNull TextView tvOperateNotice6,
      @NonNull TextView tvOperateNotice7, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.tvOperateNotice1 = tvOperateNotice1;
    this.tvOperateNotice2 = tvOperateNotice2;
    this.tvOperateNotice3 = tvOperateNotice3;
    this.tvOperateNotice4 = tvOperateNotice4;
    this.tvOperateNotice5 = tvOperateNotice5;
    this.tvOperateNotice6 = tvOperateNotice6;
    this.tvOperateNotice7 = tvOperateNotice7;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunctionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it instead,
    // and calling with attachToParent true and a null parent fails on that call.
    View root = inflater.inflate(R.layout.item_function_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunctionHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so the break carries the failing id. Example: with all
      // notices present but tv_top absent, the first seven lookups succeed and the exception names
      // tv_top.
      id = R.id.tv_operate_notice1;
      TextView tvOperateNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice2;
      TextView tvOperateNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice2 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice3;
      TextView tvOperateNotice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice3 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice4;
      TextView tvOperateNotice4 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice4 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice5;
      TextView tvOperateNotice5 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice5 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice6;
      TextView tvOperateNotice6 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice6 == null) {
        break missingId;
      }

      id = R.id.tv_operate_notice7;
      TextView tvOperateNotice7 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateNotice7 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All eight views were found; the cast throws ClassCastException if the layout's root is not
      // a ConstraintLayout.
      return new ItemFunctionHeaderBinding((ConstraintLayout) rootView, tvOperateNotice1,
          tvOperateNotice2, tvOperateNotice3, tvOperateNotice4, tvOperateNotice5, tvOperateNotice6,
          tvOperateNotice7, tvTop);
    }
    // getResourceName converts the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
