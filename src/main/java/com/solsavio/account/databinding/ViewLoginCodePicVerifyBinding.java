/*
 * Binds the view_login_code_pic_verify layout, whose views are inflated straight into a
 * caller-supplied parent rather than kept under a root of their own. The only inflate method
 * attaches the layout to parent and then binds against parent itself, so getRoot() returns that
 * parent. bind looks up four required children in order and throws on the first one absent.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ViewLoginCodePicVerifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etCodeResult;

  @NonNull
  public final ImageView ivCodeResult;

  @NonNull
  public final LinearLayout llPicVerifyContainer;

  @NonNull
  public final TextView tvPicVerifyTitle;

  private ViewLoginCodePicVerifyBinding(@NonNull View rootView, @NonNull EditText etCodeResult,
      @NonNull ImageView ivCodeResult, @NonNull LinearLayout llPicVerifyContainer,
      @NonNull TextView tvPicVerifyTitle) {
    this.rootView = rootView;
    this.etCodeResult = etCodeResult;
    this.ivCodeResult = ivCodeResult;
    this.llPicVerifyContainer = llPicVerifyContainer;
    this.tvPicVerifyTitle = tvPicVerifyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginCodePicVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless inflate here, because the views need a container to go into.
    // requireNonNull fails fast with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // and bind runs on parent instead.
    inflater.inflate(R.layout.view_login_code_pic_verify, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoginCodePicVerifyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.et_code_result;
      EditText etCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (etCodeResult == null) {
        break missingId;
      }

      id = R.id.iv_code_result;
      ImageView ivCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeResult == null) {
        break missingId;
      }

      id = R.id.ll_pic_verify_container;
      LinearLayout llPicVerifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicVerifyContainer == null) {
        break missingId;
      }

      id = R.id.tv_pic_verify_title;
      TextView tvPicVerifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicVerifyTitle == null) {
        break missingId;
      }

      // Unlike bindings with a typed root, there is no cast here, so any View that contains the
      // four ids beneath it can be bound.
      return new ViewLoginCodePicVerifyBinding(rootView, etCodeResult, ivCodeResult,
          llPicVerifyContainer, tvPicVerifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
