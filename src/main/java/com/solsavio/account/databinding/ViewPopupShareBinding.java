/*
 * Binds the view_popup_share layout: a close ImageView, two LinearLayout rows and the
 * RelativeLayout root. The root is exposed twice, as rootView through getRoot and as rlContainer.
 * Both inflate overloads end in bind, which looks up the three children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ViewPopupShareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llShare;

    /**
     * Same object as the root. It is taken from the root itself, not found among its children.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    private ViewPopupShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
            @NonNull LinearLayout llCopy, @NonNull LinearLayout llShare,
            @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llCopy = llCopy;
        this.llShare = llShare;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPopupShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_popup_share, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupShareBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // The order of checks decides which id is reported when several are missing. Example: with
        // both ll_copy and ll_share absent, id is R.id.ll_copy at the break.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            // No lookup here, so this entry can never trigger the missing-id path. A
            // non-RelativeLayout root throws ClassCastException instead.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            return new ViewPopupShareBinding((RelativeLayout) rootView, ivClose, llCopy, llShare,
                    rlContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
