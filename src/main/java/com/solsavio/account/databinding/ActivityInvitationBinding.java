/*
 * Gives typed, non-null access to the three child views of the activity_invitation layout, whose
 * root is a LinearLayout. inflate inflates the layout and delegates to bind, which looks the views
 * up by id in a fixed order and throws naming the first one it cannot find.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.empty.EmptyLayout;
import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import com.solsavio.account.R;

public final class ActivityInvitationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout empty;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final XRecyclerView xrvRecord;

    /**
     * Private; bind calls it only after all three lookups succeed.
     */
    private ActivityInvitationBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout empty,
            @NonNull TextView tvTotal, @NonNull XRecyclerView xrvRecord) {
        this.rootView = rootView;
        this.empty = empty;
        this.tvTotal = tvTotal;
        this.xrvRecord = xrvRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so bind receives the layout's own root rather than parent;
        // parent, when given, is used only to create the root's layout params.
        View root = inflater.inflate(R.layout.activity_invitation, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Any null lookup breaks to the throw with id still holding the id that failed, so the
        // message names it.
        missingId: {
            id = R.id.empty;
            EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.xrv_record;
            // If a view with this id exists but is not an XRecyclerView, the assignment fails with
            // ClassCastException instead of the missing-view message.
            XRecyclerView xrvRecord = ViewBindings.findChildViewById(rootView, id);
            if (xrvRecord == null) {
                break missingId;
            }

            return new ActivityInvitationBinding((LinearLayout) rootView, empty, tvTotal,
                    xrvRecord);
        }
        // Example: if empty and tv_total are found but xrv_record is not, id holds R.id.xrv_record
        // and the message ends with its package:id/xrv_record name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
