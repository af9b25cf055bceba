/*
 * Binds the item_tip layout. bind requires tv_name and tv_address, checks them in that order and
 * wraps them with the LinearLayout root; both inflate overloads end in bind.
 */
package com.solsavio.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.map.R;

/**
 * item_tip
 */
public final class ItemTipBinding implements ViewBinding {
    /**
     * Exposed through getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAddress;

    private ItemTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes yield no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only generates layout params here; with attachToParent true it must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.item_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTipBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out with id naming it. tv_name is checked first, so it is the one
        // reported when both are absent.
        missingId: {
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout root is a LinearLayout.
            return new ItemTipBinding((LinearLayout) rootView, tvName, tvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
