/*
 * Binds the fragment_show_pic layout. inflate creates the tree from that layout, and bind finds
 * the list registered under R.id.xrv_online and stores it as xrvOnline beside the LinearLayout
 * root.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShowPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the XRecyclerView looked up below the root; non-null for every instance bind returns.
     */
    @NonNull
    public final XRecyclerView xrvOnline;

    private FragmentShowPicBinding(@NonNull LinearLayout rootView,
                                   @NonNull XRecyclerView xrvOnline) {
        this.rootView = rootView;
        this.xrvOnline = xrvOnline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_show_pic, parent, false);
        // The root is added to the parent before bind checks the children, so a failed bind still
        // leaves the root attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowPicBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.xrv_online;
            XRecyclerView xrvOnline = ViewBindings.findChildViewById(rootView, id);
            if (xrvOnline == null) {
                break missingId;
            }

            // Reached only when the lookup returned a view; the cast then requires the root to be
            // a LinearLayout.
            return new FragmentShowPicBinding((LinearLayout) rootView, xrvOnline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Because this is a NullPointerException, callers that catch it find the missing view's
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
