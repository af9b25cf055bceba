/*
 * Binds the view_password_edit layout, exposing an EditText under et_code and an ImageView under
 * iv_method beneath a LinearLayout root. inflate builds the tree and passes the root to bind. bind
 * checks both ids in that order before constructing the binding.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ViewPasswordEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivMethod;

  private ViewPasswordEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull ImageView ivMethod) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ivMethod = ivMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPasswordEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached; the caller adds getRoot() wherever it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPasswordEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; the add happens below, and it needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_password_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPasswordEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_method;
      ImageView ivMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivMethod == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast is the last check and throws
      // ClassCastException for a root that is not a LinearLayout.
      return new ViewPasswordEditBinding((LinearLayout) rootView, etCode, ivMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
