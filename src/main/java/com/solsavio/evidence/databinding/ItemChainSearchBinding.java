/*
 * Binds the item_chain_search layout, which has the same four views as the item_chain row: a
 * status image plus date, label and name texts. inflate creates the row from item_chain_search,
 * and bind finds the views in the order iv_status, tv_date, tv_label, tv_name, building the holder
 * only when all four are present.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChainSearchBinding implements ViewBinding {
    /**
     * Root of the inflated row, returned by getRoot; this is the view callers place into a
     * container, not the individual fields.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvName;

    private ItemChainSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
            @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvDate = tvDate;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChainSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChainSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chain_search, parent, false);
        if (attachToParent) {
            // Attaching happens before bind runs, so if a required view is missing, the exception
            // is thrown after the row is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChainSearchBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // A single id variable serves all four lookups and is overwritten before each one, so the
        // error path reports the failing lookup: for example tv_label, when iv_status and tv_date
        // were found.
        missingId: {
            id = R.id.iv_status;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemChainSearchBinding((LinearLayout) rootView, ivStatus, tvDate, tvLabel,
                    tvName);
        }
        // Runs only after a break; a successful bind returns from inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
