/*
 * Gives typed access to the ten named views of the fragment_commission layout and its
 * RelativeLayout root. The inflate overloads inflate the layout and hand the root to bind. bind
 * fetches each view by id in field order and builds the binding only when all ten are found;
 * otherwise it throws an exception naming the first absent id. Fields are final and public, so
 * callers read views directly, and no other state is kept.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.common.widget.empty.EmptyLayout;
import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * Comission
 */
public final class FragmentCommissionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * EmptyLayout and XRecyclerView come from the common widget package. bind requires them under
     * the ids empty and xrv_record, as those classes.
     */
    @NonNull
    public final EmptyLayout empty;

    @NonNull
    public final ImageView ivToast;

    @NonNull
    public final ImageView ivToast2;

    @NonNull
    public final ImageView ivWithdrawal;

    @NonNull
    public final LinearLayout llBalance;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final TextView tvRecordMoney;

    @NonNull
    public final TextView tvWithdrawalMoney;

    @NonNull
    public final XRecyclerView xrvRecord;

    /**
     * Called only from bind, with every argument already checked non-null. ivToast and ivToast2
     * share a type, as do tvRecordMoney and tvWithdrawalMoney, so the argument order in bind must
     * match exactly or those views would be silently swapped.
     */
    private FragmentCommissionBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout empty,
            @NonNull ImageView ivToast, @NonNull ImageView ivToast2, @NonNull ImageView ivWithdrawal,
            @NonNull LinearLayout llBalance, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llTotal, @NonNull TextView tvRecordMoney,
            @NonNull TextView tvWithdrawalMoney, @NonNull XRecyclerView xrvRecord) {
        this.rootView = rootView;
        this.empty = empty;
        this.ivToast = ivToast;
        this.ivToast2 = ivToast2;
        this.ivWithdrawal = ivWithdrawal;
        this.llBalance = llBalance;
        this.llRecord = llRecord;
        this.llTotal = llTotal;
        this.tvRecordMoney = tvRecordMoney;
        this.tvWithdrawalMoney = tvWithdrawalMoney;
        this.xrvRecord = xrvRecord;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's XML layout parameters have nothing to apply to, and the caller is
     * responsible for adding getRoot() to a view tree.
     */
    @NonNull
    public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent, which bind
        // needs. Attaching, if asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_commission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, a root already added to parent stays attached.
        return bind(root);
    }

    @NonNull
    public static FragmentCommissionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null, so only the earliest missing id
        // is reported. For example, with ll_record absent, ll_total and every later id are never
        // searched.
        missingId: {
            id = R.id.empty;
            // A view of a different class under this id makes this assignment throw
            // ClassCastException instead of breaking out.
            EmptyLayout empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = R.id.iv_toast;
            ImageView ivToast = ViewBindings.findChildViewById(rootView, id);
            if (ivToast == null) {
                break missingId;
            }

            id = R.id.iv_toast2;
            ImageView ivToast2 = ViewBindings.findChildViewById(rootView, id);
            if (ivToast2 == null) {
                break missingId;
            }

            id = R.id.iv_withdrawal;
            ImageView ivWithdrawal = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdrawal == null) {
                break missingId;
            }

            id = R.id.ll_balance;
            LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
            if (llBalance == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_total;
            LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTotal == null) {
                break missingId;
            }

            id = R.id.tv_record_money;
            TextView tvRecordMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordMoney == null) {
                break missingId;
            }

            id = R.id.tv_withdrawal_money;
            TextView tvWithdrawalMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawalMoney == null) {
                break missingId;
            }

            id = R.id.xrv_record;
            XRecyclerView xrvRecord = ViewBindings.findChildViewById(rootView, id);
            if (xrvRecord == null) {
                break missingId;
            }

            // The RelativeLayout cast is the only type check on rootView, and it runs after all
            // ten lookups.
            return new FragmentCommissionBinding((RelativeLayout) rootView, empty, ivToast,
                    ivToast2, ivWithdrawal, llBalance, llRecord, llTotal, tvRecordMoney,
                    tvWithdrawalMoney, xrvRecord);
        }
        // id holds the id that was not found; getResourceName gives its full package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
