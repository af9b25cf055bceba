/*
 * Binds the view_login_password layout: a LinearLayout root, an EditText under et_mobile and a
 * PasswordEditText under et_password. inflate creates the tree and hands its root to bind. bind
 * finds both children in order and throws a NullPointerException naming the first missing id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solsavio.account.widget.PasswordEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ViewLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  /**
   * The assignment in bind narrows the found view to PasswordEditText, so a view of another class
   * under et_password fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PasswordEditText etPassword;

  private ViewLoginPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull PasswordEditText etPassword) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginPasswordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If et_mobile is absent, et_password is never looked up, so fixing one missing id can reveal
    // the next on the following run.
    missingId: {
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      PasswordEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      return new ViewLoginPasswordBinding((LinearLayout) rootView, etMobile, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
