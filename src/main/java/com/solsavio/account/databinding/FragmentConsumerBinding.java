/*
 * Binds fragment_consumer, a layout whose RelativeLayout root holds a TextView under tv_date_tips
 * and an XRecyclerView under xrv_order. inflate builds the view tree, and bind fetches both
 * children, failing with an exception that names the first absent id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * consumer
 */
public final class FragmentConsumerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvDateTips;

    @NonNull
    public final XRecyclerView xrvOrder;

    /**
     * Reached only from bind, with both views already found.
     */
    private FragmentConsumerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDateTips,
            @NonNull XRecyclerView xrvOrder) {
        this.rootView = rootView;
        this.tvDateTips = tvDateTips;
        this.xrvOrder = xrvOrder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsumerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsumerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means the call returns the layout root that bind expects. parent,
        // if given, only shapes the root's LayoutParams until addView attaches it.
        View root = inflater.inflate(R.layout.fragment_consumer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsumerBinding bind(@NonNull View rootView) {
        int id;
        // id records each lookup in turn, so a break leaves it on the missing id; with xrv_order
        // absent, the message names xrv_order.
        missingId: {
            id = R.id.tv_date_tips;
            TextView tvDateTips = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTips == null) {
                break missingId;
            }

            id = R.id.xrv_order;
            XRecyclerView xrvOrder = ViewBindings.findChildViewById(rootView, id);
            if (xrvOrder == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout makes this cast throw ClassCastException.
            return new FragmentConsumerBinding((RelativeLayout) rootView, tvDateTips, xrvOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
