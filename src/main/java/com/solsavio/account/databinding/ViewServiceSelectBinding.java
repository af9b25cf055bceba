/*
 * Binds the view_service_select layout: a LinearLayout root, also exposed as llService, plus a
 * right-arrow ImageView and a title TextView. Both inflate overloads end in bind. bind finds the
 * two children by id and throws NullPointerException naming the first one absent. The root is
 * never looked up, only cast.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ViewServiceSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivArrowRight;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final TextView tvSerivceTitle;

    private ViewServiceSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowRight,
            @NonNull LinearLayout llService, @NonNull TextView tvSerivceTitle) {
        this.rootView = rootView;
        this.ivArrowRight = ivArrowRight;
        this.llService = llService;
        this.tvSerivceTitle = tvSerivceTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewServiceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewServiceSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching. When attachToParent is true, parent must be non-null because
        // addView is called on it.
        View root = inflater.inflate(R.layout.view_service_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewServiceSelectBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The arrow is checked first, then the title. The root cast between them cannot cause a
        // break, so only those two ids can appear in the message.
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            // llService is the root itself, cast rather than searched for, so it can never be
            // reported missing. A root of another type throws ClassCastException here.
            LinearLayout llService = (LinearLayout) rootView;

            id = R.id.tv_serivce_title;
            TextView tvSerivceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSerivceTitle == null) {
                break missingId;
            }

            return new ViewServiceSelectBinding((LinearLayout) rootView, ivArrowRight, llService,
                    tvSerivceTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
