/*
 * Binds the activity_start layout: login and register buttons, a start ImageView and a method
 * LinearLayout under a RelativeLayout root. Both inflate overloads hand the inflated view to bind.
 * bind resolves the four children by id and builds the holder only when all of them exist.
 * Otherwise it throws NullPointerException with the name of the first missing id.
 */
package com.solsavio.baoquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solsavio.baoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLogin;

    @NonNull
    public final Button btnRegister;

    @NonNull
    public final ImageView ivStart;

    @NonNull
    public final LinearLayout llMethod;

    private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
            @NonNull Button btnRegister, @NonNull ImageView ivStart,
            @NonNull LinearLayout llMethod) {
        this.rootView = rootView;
        this.btnLogin = btnLogin;
        this.btnRegister = btnRegister;
        this.ivStart = ivStart;
        this.llMethod = llMethod;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not applied until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The lookup order is btn_login, btn_register, iv_start, ll_method. Example: with only
        // ll_method missing, the three earlier lookups succeed, and the message names ll_method.
        missingId: {
            id = R.id.btn_login;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_register;
            Button btnRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnRegister == null) {
                break missingId;
            }

            id = R.id.iv_start;
            ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
            if (ivStart == null) {
                break missingId;
            }

            id = R.id.ll_method;
            LinearLayout llMethod = ViewBindings.findChildViewById(rootView, id);
            if (llMethod == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type throws ClassCastException here
            // even when all four children were found.
            return new ActivityStartBinding((RelativeLayout) rootView, btnLogin, btnRegister,
                    ivStart, llMethod);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName turns
        // it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
