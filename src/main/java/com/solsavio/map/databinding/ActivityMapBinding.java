/*
 * Binds activity_map to typed fields, among them an AMap SDK MapView. bind looks up seven required
 * children by ID in declaration order and returns a binding only when all exist. Both inflate
 * overloads call bind, so a layout missing any ID fails with a NullPointerException naming it
 * rather than returning a partial binding.
 */
package com.solsavio.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.solsavio.map.widget.CoordinateView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.map.R;

/**
 * activity_map
 */
public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nothing in this class forwards lifecycle calls to the MapView; the holder of the binding has
     * to do so.
     */
    @NonNull
    public final MapView aMap;

    /**
     * Field names mirror the layout IDs, for example cv_location for cvLocation and tv_address_des
     * for tvAddressDes.
     */
    @NonNull
    public final CoordinateView cvLocation;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressDes;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSure;

    private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MapView aMap, @NonNull CoordinateView cvLocation, @NonNull LinearLayout llSearch, @NonNull TextView tvAddress, @NonNull TextView tvAddressDes, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.aMap = aMap;
        this.cvLocation = cvLocation;
        this.llSearch = llSearch;
        this.tvAddress = tvAddress;
        this.tvAddressDes = tvAddressDes;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from its XML layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; addView attaches on
        // request and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the missing ID. The
        // order of checks decides which ID is reported when several are absent.
        missingId: {
            id = R.id.a_map;
            MapView aMap = ViewBindings.findChildViewById(rootView, id);
            if (aMap == null) {
                break missingId;
            }

            id = R.id.cv_location;
            CoordinateView cvLocation = ViewBindings.findChildViewById(rootView, id);
            if (cvLocation == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_des;
            TextView tvAddressDes = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDes == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, the type getRoot promises; any other root type
            // throws ClassCastException.
            return new ActivityMapBinding((LinearLayout) rootView, aMap, cvLocation, llSearch, tvAddress, tvAddressDes, tvCancel, tvSure);
        }
        // getResourceName gives a package:id/name string, so the message names the absent view,
        // for example ending in id/tv_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
