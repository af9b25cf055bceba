/*
 * Binds the activity_launch layout to typed fields under a RelativeLayout root. These are cancel
 * and sure buttons, a select ImageView and LinearLayout, and TextViews for a title, platform
 * protocol, privacy policy and tips. Both inflate overloads end in bind. bind resolves all eight
 * children by id and constructs the holder only if every one exists, so a holder never has a null
 * field. The first absent id stops the chain and raises NullPointerException naming it.
 */
package com.solsavio.baoquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.baoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way to build an instance, and each field is set
 * exactly once.
 */
public final class ActivityLaunchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvLaunchTitle;

    @NonNull
    public final TextView tvPlatformProtocol;

    @NonNull
    public final TextView tvPrivacyPolicy;

    @NonNull
    public final TextView tvTips;

    private ActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSure, @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect,
            @NonNull TextView tvLaunchTitle, @NonNull TextView tvPlatformProtocol,
            @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivSelect = ivSelect;
        this.llSelect = llSelect;
        this.tvLaunchTitle = tvLaunchTitle;
        this.tvPlatformProtocol = tvPlatformProtocol;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so root layout params from the XML are not applied until the caller
        // adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is handed to the inflater only so layout params for the root can be built from
        // it. Attaching happens separately below, so the same bind call serves both cases.
        View root = inflater.inflate(R.layout.activity_launch, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLaunchBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Ids are checked in field order, btn_cancel through tv_tips. If both tv_launch_title and
        // tv_tips are absent, id is R.id.tv_launch_title at the break, and only that name is
        // reported.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_launch_title;
            TextView tvLaunchTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLaunchTitle == null) {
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

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The cast assumes the root is a RelativeLayout. Calling bind on another root type
            // fails with ClassCastException after all lookups pass.
            return new ActivityLaunchBinding((RelativeLayout) rootView, btnCancel, btnSure,
                    ivSelect, llSelect, tvLaunchTitle, tvPlatformProtocol, tvPrivacyPolicy, tvTips);
        }
        // Reached only through a break, so id holds the lookup that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
