/*
 * Binds the activity_login layout: a LinearLayout root holding a button, three text views, a
 * SwitchFlipper and an included sub-layout. The included part is exposed as its own
 * ViewServiceSelectBinding rather than a raw view, so callers reach its children through
 * includeLayout. Both inflate methods end in bind. bind resolves the views in field order and
 * either builds the holder or throws for the first missing id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.widget.SwitchFlipper;

import com.solsavio.account.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Nested binding for the view under include_layout, created in bind once that view is found.
   */
  @NonNull
  public final ViewServiceSelectBinding includeLayout;

  @NonNull
  public final TextView tvLoginWelcom;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvResetPassword;

  @NonNull
  public final SwitchFlipper vfLogin;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull ViewServiceSelectBinding includeLayout, @NonNull TextView tvLoginWelcom,
      @NonNull TextView tvMethod, @NonNull TextView tvResetPassword,
      @NonNull SwitchFlipper vfLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.includeLayout = includeLayout;
    this.tvLoginWelcom = tvLoginWelcom;
    this.tvMethod = tvMethod;
    this.tvResetPassword = tvResetPassword;
    this.vfLogin = vfLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // Looked up as a plain View. Typed access to its children comes from the nested binding
      // created next, so this check only ensures the include is present.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If it throws, the exception leaves
      // this method directly and never reaches the missing-id report below.
      ViewServiceSelectBinding binding_includeLayout = ViewServiceSelectBinding.bind(includeLayout);

      id = R.id.tv_login_welcom;
      TextView tvLoginWelcom = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWelcom == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_reset_password;
      TextView tvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPassword == null) {
        break missingId;
      }

      id = R.id.vf_login;
      SwitchFlipper vfLogin = ViewBindings.findChildViewById(rootView, id);
      if (vfLogin == null) {
        break missingId;
      }

      // The holder stores the nested binding, not the include view itself.
      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, binding_includeLayout,
          tvLoginWelcom, tvMethod, tvResetPassword, vfLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
