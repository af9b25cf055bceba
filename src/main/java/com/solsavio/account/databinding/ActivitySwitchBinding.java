/*
 * Gives non-null, typed references to two TextViews and an XRecyclerView under the LinearLayout
 * root of activity_switch. Both inflate overloads end in bind, and bind can also be called on a
 * view that already exists. bind looks up each required ID in turn and builds the instance, or
 * throws naming the first ID it could not find.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivitySwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final XRecyclerView xrvUser;

    /**
     * Private, so bind is the only way to create an instance, and every field has been found
     * before construction.
     */
    private ActivitySwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
            @NonNull TextView tvTitle, @NonNull XRecyclerView xrvUser) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.xrvUser = xrvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because LayoutInflater returns the parent, not the
        // inflated view, when it attaches, and bind needs the layout's own root. The parent is
        // still passed so its layout params apply, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends each failed lookup straight to the error path while id still
        // holds the ID that failed. If tv_content is found but tv_title is not, the exception
        // names tv_title and xrv_user is never searched.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.xrv_user;
            XRecyclerView xrvUser = ViewBindings.findChildViewById(rootView, id);
            if (xrvUser == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other view type throws
            // ClassCastException here instead.
            return new ActivitySwitchBinding((LinearLayout) rootView, tvContent, tvTitle,
                    xrvUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
