/*
 * Gives typed access to a Button, an ImageView, a nested LinearLayout, a RecyclerView and a
 * TextView, all children of the LinearLayout root inflated from activity_withdrawal. Both inflate
 * overloads lead into bind, which resolves the five IDs one after another. bind then either builds
 * the binding, whose fields cannot be reassigned, or throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ImageView ivInvoice;

    /**
     * A container found beneath the root, separate from rootView, which getRoot returns.
     */
    @NonNull
    public final LinearLayout llCourse;

    @NonNull
    public final RecyclerView rvAdd;

    @NonNull
    public final TextView tvMoney;

    private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
            @NonNull ImageView ivInvoice, @NonNull LinearLayout llCourse,
            @NonNull RecyclerView rvAdd, @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivInvoice = ivInvoice;
        this.llCourse = llCourse;
        this.rvAdd = rvAdd;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with a null parent and no attaching; with a null
        // parent, the layout attributes of the XML root are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that, after a break, it names the missing view. For
        // example, if btn_next and iv_invoice resolve but ll_course does not, the message names
        // ll_course, and rv_add and tv_money are never looked up.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.iv_invoice;
            ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
            if (ivInvoice == null) {
                break missingId;
            }

            id = R.id.ll_course;
            LinearLayout llCourse = ViewBindings.findChildViewById(rootView, id);
            if (llCourse == null) {
                break missingId;
            }

            id = R.id.rv_add;
            RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
            if (rvAdd == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            // Reached only when all five lookups have succeeded.
            return new ActivityWithdrawalBinding((LinearLayout) rootView, btnNext, ivInvoice,
                    llCourse, rvAdd, tvMoney);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
