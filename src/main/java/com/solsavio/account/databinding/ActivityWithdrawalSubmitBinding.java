/*
 * Exposes the six required views of activity_withdrawal_submit under a LinearLayout root: a
 * Button, four ContainsEmojiEditText inputs and a TextView. An instance is created only by bind,
 * reached directly or through either inflate overload. The instance then keeps the view
 * references, so callers need no further lookups. bind resolves the IDs in a fixed order and stops
 * at the first absent one, reporting it by resource name.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityWithdrawalSubmitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ContainsEmojiEditText etBank;

    @NonNull
    public final ContainsEmojiEditText etBankCode;

    @NonNull
    public final ContainsEmojiEditText etBankExtras;

    @NonNull
    public final ContainsEmojiEditText etBankName;

    @NonNull
    public final TextView tvMoney;

    /**
     * Takes six non-null children plus the root; the parameter order matches the lookup order in
     * bind.
     */
    private ActivityWithdrawalSubmitBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSubmit, @NonNull ContainsEmojiEditText etBank,
            @NonNull ContainsEmojiEditText etBankCode, @NonNull ContainsEmojiEditText etBankExtras,
            @NonNull ContainsEmojiEditText etBankName, @NonNull TextView tvMoney) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etBank = etBank;
        this.etBankCode = etBankCode;
        this.etBankExtras = etBankExtras;
        this.etBankName = etBankName;
        this.tvMoney = tvMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawalSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree, so the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawalSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root's layout attributes be
        // resolved against that parent without attaching it, and keeps the return value as the
        // inflated root.
        View root = inflater.inflate(R.layout.activity_withdrawal_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawalSubmitBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id left at that view's ID. For example, a layout
        // lacking only et_bank_extras gets past btn_submit, et_bank and et_bank_code, then throws
        // naming et_bank_extras, so et_bank_name and tv_money are never searched.
        missingId: {
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_bank;
            ContainsEmojiEditText etBank = ViewBindings.findChildViewById(rootView, id);
            if (etBank == null) {
                break missingId;
            }

            id = R.id.et_bank_code;
            ContainsEmojiEditText etBankCode = ViewBindings.findChildViewById(rootView, id);
            if (etBankCode == null) {
                break missingId;
            }

            id = R.id.et_bank_extras;
            ContainsEmojiEditText etBankExtras = ViewBindings.findChildViewById(rootView, id);
            if (etBankExtras == null) {
                break missingId;
            }

            id = R.id.et_bank_name;
            ContainsEmojiEditText etBankName = ViewBindings.findChildViewById(rootView, id);
            if (etBankName == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            return new ActivityWithdrawalSubmitBinding((LinearLayout) rootView, btnSubmit, etBank,
                    etBankCode, etBankExtras, etBankName, tvMoney);
        }
        // Reached only through a break, because a fully resolved layout returns from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
