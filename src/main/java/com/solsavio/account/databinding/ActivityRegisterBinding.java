/*
 * Binds the activity_register layout to typed fields, including a nested ViewServiceSelectBinding
 * for an included sub-layout. inflate builds the LinearLayout root and delegates to bind, which
 * checks the twelve ids in field order. For the include, bind finds the container view and then
 * binds it through ViewServiceSelectBinding.bind. Once every lookup succeeds, the private
 * constructor stores the views and the nested binding in public final fields. The first missing id
 * ends binding with a NullPointerException that carries its resource name.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.account.widget.PasswordEditText;
import com.solsavio.common.widget.textview.TimeTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * 注册
 *
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etMobile;

  /**
   * PasswordEditText and TimeTextView come from the account and common widget packages. bind
   * returns them through typed lookups, so the views at et_password and tv_code must be of those
   * classes.
   */
  @NonNull
  public final PasswordEditText etPassword;

  /**
   * Holds a nested binding rather than a View. The included layout's own views are reached through
   * this object's fields.
   */
  @NonNull
  public final ViewServiceSelectBinding includeLayout;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TimeTextView tvCode;

  @NonNull
  public final TextView tvPlatformProtocol;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRegisterWelcom;

  /**
   * Reached only from bind, after each view has passed its null check.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegister,
      @NonNull EditText etCode, @NonNull EditText etMobile, @NonNull PasswordEditText etPassword,
      @NonNull ViewServiceSelectBinding includeLayout, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llSelect, @NonNull TimeTextView tvCode,
      @NonNull TextView tvPlatformProtocol, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRegisterWelcom) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.includeLayout = includeLayout;
    this.ivSelect = ivSelect;
    this.llContainer = llContainer;
    this.llSelect = llSelect;
    this.tvCode = tvCode;
    this.tvPlatformProtocol = tvPlatformProtocol;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRegisterWelcom = tvRegisterWelcom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root for bind. The manual
    // addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, and a break jumps to the error path with id naming the first
    // missing view.
    missingId: {
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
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

      // The include is first found as a plain View, so that its presence is checked against this
      // id before it is bound.
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // id is not changed by this call. If ViewServiceSelectBinding.bind throws, that exception
      // leaves this method directly and never reaches the missing-id message below.
      ViewServiceSelectBinding binding_includeLayout = ViewServiceSelectBinding.bind(includeLayout);

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Here ll_container is a child of the root and gets an ordinary lookup and null check.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TimeTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_platform_protocol;
      TextView tvPlatformProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformProtocol == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_register_welcom;
      TextView tvRegisterWelcom = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterWelcom == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. A layout with another root type throws a
      // ClassCastException after all twelve lookups have succeeded.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etCode, etMobile,
          etPassword, binding_includeLayout, ivSelect, llContainer, llSelect, tvCode,
          tvPlatformProtocol, tvPrivacyPolicy, tvRegisterWelcom);
    }
    // For example, a layout lacking tv_privacy_policy passes ten lookups and then throws "Missing
    // required view with ID: <package>:id/tv_privacy_policy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
