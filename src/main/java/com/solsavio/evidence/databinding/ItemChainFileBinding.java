/*
 * Binds the item_chain_file layout, a LinearLayout row holding two images, ivDel and ivFile, and a
 * name text. inflate builds the row, and bind checks the IDs iv_del, iv_file and tv_name in that
 * order, returning a holder only when all three exist.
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

public final class ItemChainFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Like ivFile and tvName below, non-null whenever the holder exists, because bind never builds
     * one with a missing view.
     */
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivFile;
    @NonNull
    public final TextView tvName;

    private ItemChainFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
            @NonNull ImageView ivFile, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivFile = ivFile;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChainFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false; the row is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChainFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chain_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChainFileBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // Each failed lookup breaks out with id still set to the ID just tried. If iv_file is
        // missing, the tv_name lookup never runs and the message names iv_file.
        missingId: {
            id = R.id.iv_del;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.iv_file;
            ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
            if (ivFile == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemChainFileBinding((LinearLayout) rootView, ivDel, ivFile, tvName);
        }
        // The numeric ID is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
