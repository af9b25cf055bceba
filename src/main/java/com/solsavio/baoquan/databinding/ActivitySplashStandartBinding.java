/*
 * Binds the activity_splash_standart layout: a background ImageView and the RelativeLayout root,
 * which is exposed both through getRoot and as rlRoot. bind needs only one lookup, so it checks
 * iv_splash_bg directly, without a labelled block. When that child is absent, bind throws
 * NullPointerException naming it.
 */
package com.solsavio.baoquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solsavio.baoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashStandartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSplashBg;

    /**
     * The same object as rootView, taken from the root itself rather than found by id.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    private ActivitySplashStandartBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSplashBg, @NonNull RelativeLayout rlRoot) {
        this.rootView = rootView;
        this.ivSplashBg = ivSplashBg;
        this.rlRoot = rlRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashStandartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashStandartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_splash_standart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashStandartBinding bind(@NonNull View rootView) {
        int id = R.id.iv_splash_bg;
        ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
        // This is the only lookup that can fail, so the message can only ever name iv_splash_bg.
        if (ivSplashBg == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rlRoot needs no lookup because it is the cast root, so it cannot be reported missing. A
        // root of another type throws ClassCastException here.
        RelativeLayout rlRoot = (RelativeLayout) rootView;

        return new ActivitySplashStandartBinding((RelativeLayout) rootView, ivSplashBg, rlRoot);
    }
}
