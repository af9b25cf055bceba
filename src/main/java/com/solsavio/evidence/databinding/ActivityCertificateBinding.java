/*
 * Binds the activity_certificate layout, whose root is a RelativeLayout. inflate builds the tree
 * and hands the root to bind, which finds seven required views by id and keeps them in final
 * fields. bind either returns a binding with every field non-null or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.evidence.R;

public final class ActivityCertificateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llFinger;

    @NonNull
    public final NestedScrollView nsvContainer;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final View vStatus;

    /**
     * Private, so each instance comes from bind after all seven views have been checked for null.
     */
    private ActivityCertificateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull LinearLayout llCancel, @NonNull LinearLayout llFinger,
            @NonNull NestedScrollView nsvContainer, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvDownload, @NonNull View vStatus) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.llCancel = llCancel;
        this.llFinger = llFinger;
        this.nsvContainer = nsvContainer;
        this.rlTitle = rlTitle;
        this.tvDownload = tvDownload;
        this.vStatus = vStatus;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout so callers can use it without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the layout root; when attachToParent is true
        // the root is added afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificateBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // Lookups run iv_bg, ll_cancel, ll_finger, nsv_container, rl_title, tv_download, v_status;
        // for example, if ll_finger is missing, id equals R.id.ll_finger at the break and the
        // later lookups never run.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_finger;
            LinearLayout llFinger = ViewBindings.findChildViewById(rootView, id);
            if (llFinger == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.v_status;
            // vStatus is typed as View, so any widget with id v_status is accepted.
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            // The unchecked cast throws ClassCastException if the root is not a RelativeLayout,
            // even after all lookups have passed.
            return new ActivityCertificateBinding((RelativeLayout) rootView, ivBg, llCancel,
                    llFinger, nsvContainer, rlTitle, tvDownload, vStatus);
        }
        // Converts the stored id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
