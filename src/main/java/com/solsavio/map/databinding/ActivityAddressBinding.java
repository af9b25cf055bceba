/*
 * Binds activity_address to typed fields. bind finds five required children by ID in declaration
 * order, stops at the first one missing and reports its resource name. Both inflate overloads
 * funnel into bind, so the same check guards every way of creating the binding.
 */
package com.solsavio.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.map.R;

/**
 * activity_address
 */
public final class ActivityAddressBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with the LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivDel;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final XRecyclerView xrvMap;

    private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull ImageView ivDel, @NonNull ImageView ivSearch, @NonNull TextView tvCancel, @NonNull XRecyclerView xrvMap) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivDel = ivDel;
        this.ivSearch = ivSearch;
        this.tvCancel = tvCancel;
        this.xrvMap = xrvMap;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to generate layout params. Attaching happens through addView
        // when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the missing ID, so only a complete set of
        // five views reaches the constructor.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.xrv_map;
            XRecyclerView xrvMap = ViewBindings.findChildViewById(rootView, id);
            if (xrvMap == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityAddressBinding((LinearLayout) rootView, etSearch, ivDel, ivSearch, tvCancel, xrvMap);
        }
        // The message ends in the package:id/name of the absent view, for instance id/et_search
        // when that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
