/*
 * Binds the activity_reset_password layout to typed fields, with a nested ViewServiceSelectBinding
 * for an included sub-layout. inflate creates the LinearLayout root and delegates to bind. bind
 * checks five child ids plus the include in field order and takes llContainer from the root itself
 * instead of looking it up. A missing id stops binding with a NullPointerException naming it;
 * otherwise the private constructor fills the public final fields.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solsavio.account.widget.PasswordEditText;
import com.solsavio.common.widget.textview.TimeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * 忘记密码
 *
 */
public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final PasswordEditText etPassword;

  @NonNull
  public final ViewServiceSelectBinding includeLayout;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TimeTextView tvCode;

  private ActivityResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull PasswordEditText etPassword,
      @NonNull ViewServiceSelectBinding includeLayout, @NonNull LinearLayout llContainer,
      @NonNull TimeTextView tvCode) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.includeLayout = includeLayout;
    this.llContainer = llContainer;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the root for bind; attaching by hand
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The first lookup that returns null breaks out with id still set to that view, so only one
    // missing id is reported.
    missingId: {
      id = R.id.btn_reset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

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

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // A failure thrown inside ViewServiceSelectBinding.bind leaves this method directly and is
      // not turned into the missing-id message.
      ViewServiceSelectBinding binding_includeLayout = ViewServiceSelectBinding.bind(includeLayout);

      // No lookup or null check runs for ll_container; the root is reused, so the field is never
      // null once this cast succeeds.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.tv_code;
      TimeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The same cast rootView is passed twice, once as the root and once as llContainer.
      return new ActivityResetPasswordBinding((LinearLayout) rootView, btnReset, etCode, etMobile,
          etPassword, binding_includeLayout, llContainer, tvCode);
    }
    // For example, a layout without tv_code passes the earlier checks and then throws "Missing
    // required view with ID: <package>:id/tv_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
