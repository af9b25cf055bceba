/*
 * Wraps the item_add_pic layout, whose root FrameLayout is the only view kept; unlike the other
 * holders here, bind performs no child lookups.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAddPicBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemAddPicBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step so the inflater returns the FrameLayout itself
        // instead of the parent.
        View root = inflater.inflate(R.layout.item_add_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAddPicBinding bind(@NonNull View rootView) {
        // With no child to look up, the only checks are this null test and the FrameLayout cast
        // below.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemAddPicBinding((FrameLayout) rootView);
    }
}
