/*
 * Binds the view_popup_industry layout to typed fields: a RelativeLayout root, a cancel TextView
 * and six label TextViews. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view to bind directly. bind
 * resolves all seven children by id under the root and builds the holder only when every one is
 * found, so each public field is non-null once an instance exists. If a child is missing, it
 * throws NullPointerException naming that id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * The constructor is private, so bind is the only way to build an instance, and every final field
 * is set exactly once.
 */
public final class ViewPopupIndustryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvLabel2;

    @NonNull
    public final TextView tvLabel3;

    @NonNull
    public final TextView tvLabel4;

    @NonNull
    public final TextView tvLabel5;

    @NonNull
    public final TextView tvLabel6;

    private ViewPopupIndustryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
            @NonNull TextView tvLabel, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
            @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvLabel = tvLabel;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        this.tvLabel4 = tvLabel4;
        this.tvLabel5 = tvLabel5;
        this.tvLabel6 = tvLabel6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
     * are not resolved against any container.
     */
    @NonNull
    public static ViewPopupIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPopupIndustryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. Passing parent only lets it build layout params for
        // the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.view_popup_industry, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPopupIndustryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Any break jumps past the return to the error path, with id still holding the lookup that
        // failed. Example: if tv_label3 is absent, id equals R.id.tv_label3 when the break fires,
        // and the message names that resource.
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            id = R.id.tv_label4;
            TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel4 == null) {
                break missingId;
            }

            id = R.id.tv_label5;
            TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel5 == null) {
                break missingId;
            }

            id = R.id.tv_label6;
            TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel6 == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A root of another type fails here with
            // ClassCastException, after all lookups have passed, rather than with the missing-id
            // error.
            return new ViewPopupIndustryBinding((RelativeLayout) rootView, tvCancel, tvLabel,
                    tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
