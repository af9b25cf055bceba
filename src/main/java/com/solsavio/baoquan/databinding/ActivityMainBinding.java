/*
 * Binds the activity_main layout: a LinearLayout root holding a BottomNavigationView menu and a
 * PagerFlipper content area. Both inflate overloads go through bind. bind finds bnv_menu and then
 * pf_content by id, and throws NullPointerException naming the first missing one. With both
 * present, it returns a holder whose fields are non-null.
 */
package com.solsavio.baoquan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.baoquan.R;
import com.solsavio.common.widget.PagerFlipper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bnvMenu;

    /**
     * The view under pf_content must be a PagerFlipper. findChildViewById returns the generic
     * type, so a mismatch throws ClassCastException at the assignment in bind.
     */
    @NonNull
    public final PagerFlipper pfContent;

    private ActivityMainBinding(@NonNull LinearLayout rootView,
            @NonNull BottomNavigationView bnvMenu, @NonNull PagerFlipper pfContent) {
        this.rootView = rootView;
        this.bnvMenu = bnvMenu;
        this.pfContent = pfContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. When attachToParent is true, parent must be
        // non-null for addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // bnv_menu is checked first, so it is the one reported if both children are absent.
        missingId: {
            id = R.id.bnv_menu;
            BottomNavigationView bnvMenu = ViewBindings.findChildViewById(rootView, id);
            if (bnvMenu == null) {
                break missingId;
            }

            id = R.id.pf_content;
            PagerFlipper pfContent = ViewBindings.findChildViewById(rootView, id);
            if (pfContent == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ActivityMainBinding((LinearLayout) rootView, bnvMenu, pfContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
