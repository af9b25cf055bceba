/*
 * Holds a typed reference to the one required XRecyclerView of activity_user_identity, together
 * with its LinearLayout root. Instances come only from bind, which the inflate overloads call
 * after inflating or a caller uses on an already inflated view. If the recycler view is absent,
 * bind throws instead of returning.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityUserIdentityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final XRecyclerView xrvUser;

    private ActivityUserIdentityBinding(@NonNull LinearLayout rootView,
            @NonNull XRecyclerView xrvUser) {
        this.rootView = rootView;
        this.xrvUser = xrvUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so the returned view is the layout
        // root and not the parent; attaching is done on the next lines.
        View root = inflater.inflate(R.layout.activity_user_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserIdentityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one required view, the labeled block exits to the throw only when xrv_user
            // is not found under rootView.
            id = R.id.xrv_user;
            XRecyclerView xrvUser = ViewBindings.findChildViewById(rootView, id);
            if (xrvUser == null) {
                break missingId;
            }

            return new ActivityUserIdentityBinding((LinearLayout) rootView, xrvUser);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
