/*
 * Binds the activity_withdrawal_record layout, whose root is a RelativeLayout, to its EmptyLayout
 * and XRecyclerView children so callers can reach both without lookups. The inflate overloads
 * inflate the layout and hand its root to bind. bind checks the two IDs in order and either
 * constructs the binding or throws with the name of the first one missing.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solsavio.common.widget.empty.EmptyLayout;
import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityWithdrawalRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout empty;

    @NonNull
    public final XRecyclerView xrvRecord;

    private ActivityWithdrawalRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull EmptyLayout empty, @NonNull XRecyclerView xrvRecord) {
        this.rootView = rootView;
        this.empty = empty;
        this.xrvRecord = xrvRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns RelativeLayout rather than View, which narrows the ViewBinding return type so
        // callers get the concrete root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, because attaching there would make inflate return the
        // parent instead of the layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_withdrawal_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty;
            EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.xrv_record;
            XRecyclerView xrvRecord = ViewBindings.findChildViewById(rootView, id);
            if (xrvRecord == null) {
                break missingId;
            }

            // If the passed view is not a RelativeLayout, bind fails here with ClassCastException
            // instead of NullPointerException, because the cast comes only after both lookups
            // succeed.
            return new ActivityWithdrawalRecordBinding((RelativeLayout) rootView, empty,
                    xrvRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
