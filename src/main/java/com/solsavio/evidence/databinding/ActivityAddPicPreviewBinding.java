/*
 * Binds the activity_add_pic_preview layout, whose root is a RelativeLayout holding a RecyclerView
 * with id recyclerview. inflate builds the tree and hands its root to bind, which checks that one
 * child and builds the binding or throws a NullPointerException naming the missing id.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.evidence.R;

public final class ActivityAddPicPreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlContainer;

    private ActivityAddPicPreviewBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlContainer) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.rlContainer = rlContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddPicPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddPicPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, which bind then casts to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_add_pic_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout fails with ClassCastException once the RecyclerView has
     * been found.
     */
    @NonNull
    public static ActivityAddPicPreviewBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // rlContainer is not looked up by id: it is the root view itself, so rlContainer and
            // getRoot() return the same object.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            return new ActivityAddPicPreviewBinding((RelativeLayout) rootView, recyclerview,
                    rlContainer);
        }
        // Only R.id.recyclerview can reach here, since it is the sole lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
