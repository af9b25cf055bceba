/*
 * Holds typed, non-null references to the views of the activity_company_submit layout, so callers
 * reach each view through a field instead of an id lookup. An instance comes either from inflate,
 * which inflates the layout and hands its root to bind, or from bind on a root that was inflated
 * elsewhere. bind looks up twenty-two child ids in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names it. Only when every lookup succeeds does it call
 * the private constructor, after which the object holds nothing but these final references.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import com.solsavio.account.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the layout root
 * through getRoot.
 */
public final class ActivityCompanySubmitBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the root to that class; a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Every public field below is final and assigned once in the constructor; the non-null promise
     * holds because bind throws before construction if any lookup returns null.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final ContainsEmojiEditText etCompanyAddress;

    @NonNull
    public final ContainsEmojiEditText etCompanyName;

    @NonNull
    public final ContainsEmojiEditText etCreditCode;

    @NonNull
    public final ContainsEmojiEditText etIdCard;

    @NonNull
    public final ContainsEmojiEditText etIdCardAddress;

    @NonNull
    public final ContainsEmojiEditText etName;

    @NonNull
    public final ImageView ivIdCard;

    @NonNull
    public final ImageView ivIdCardFront;

    @NonNull
    public final ImageView ivIdCardReverse;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final LinearLayout llCardAddress;

    @NonNull
    public final LinearLayout llIdCard;

    @NonNull
    public final LinearLayout llIdCardFront;

    @NonNull
    public final LinearLayout llIdCardReverse;

    @NonNull
    public final LinearLayout llIdentityCertificate;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final TextView tvAttorney;

    @NonNull
    public final TextView tvBusinessLicense;

    @NonNull
    public final TextView tvIdentityCertificate;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvOccupation;

    /**
     * Private, so bind is the only path to an instance and every argument has already been checked
     * for null.
     */
    private ActivityCompanySubmitBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
            @NonNull ContainsEmojiEditText etCompanyAddress, @NonNull ContainsEmojiEditText etCompanyName,
            @NonNull ContainsEmojiEditText etCreditCode, @NonNull ContainsEmojiEditText etIdCard,
            @NonNull ContainsEmojiEditText etIdCardAddress, @NonNull ContainsEmojiEditText etName,
            @NonNull ImageView ivIdCard, @NonNull ImageView ivIdCardFront, @NonNull ImageView ivIdCardReverse,
            @NonNull ImageView ivSelect, @NonNull LinearLayout llCardAddress, @NonNull LinearLayout llIdCard,
            @NonNull LinearLayout llIdCardFront, @NonNull LinearLayout llIdCardReverse,
            @NonNull LinearLayout llIdentityCertificate, @NonNull LinearLayout llSelect,
            @NonNull TextView tvAttorney, @NonNull TextView tvBusinessLicense,
            @NonNull TextView tvIdentityCertificate, @NonNull TextView tvIndustry,
            @NonNull TextView tvOccupation) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etCompanyAddress = etCompanyAddress;
        this.etCompanyName = etCompanyName;
        this.etCreditCode = etCreditCode;
        this.etIdCard = etIdCard;
        this.etIdCardAddress = etIdCardAddress;
        this.etName = etName;
        this.ivIdCard = ivIdCard;
        this.ivIdCardFront = ivIdCardFront;
        this.ivIdCardReverse = ivIdCardReverse;
        this.ivSelect = ivSelect;
        this.llCardAddress = llCardAddress;
        this.llIdCard = llIdCard;
        this.llIdCardFront = llIdCardFront;
        this.llIdCardReverse = llIdCardReverse;
        this.llIdentityCertificate = llIdentityCertificate;
        this.llSelect = llSelect;
        this.tvAttorney = tvAttorney;
        this.tvBusinessLicense = tvBusinessLicense;
        this.tvIdentityCertificate = tvIdentityCertificate;
        this.tvIndustry = tvIndustry;
        this.tvOccupation = tvOccupation;
    }

    /**
     * Returns the same root object bind received, so passing it to setContentView or adding it to
     * a parent shows exactly the views these fields point at.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
     * params from; the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompanySubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the inflater can create layout params for the root, but always with
        // attachToRoot false: with true, inflate would return parent instead of the layout's root,
        // and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_company_submit, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root already inflated from this layout; the root must be a NestedScrollView and
     * must hold a view of the expected class for each of the twenty-two ids.
     */
    @NonNull
    public static ActivityCompanySubmitBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this block to the throw below with id still set to the
        // failing lookup, while full success returns from inside, so the lines after the block run
        // only on failure.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing only the first one
            // in this sequence is named.
            id = R.id.btn_submit;
            // findChildViewById returns null when no view with this id is found under the root;
            // its result type is inferred from the variable, so a view of another class under this
            // id fails with ClassCastException here rather than with the missing-view message.
            TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_company_address;
            ContainsEmojiEditText etCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyAddress == null) {
                break missingId;
            }

            id = R.id.et_company_name;
            ContainsEmojiEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.et_credit_code;
            ContainsEmojiEditText etCreditCode = ViewBindings.findChildViewById(rootView, id);
            if (etCreditCode == null) {
                break missingId;
            }

            id = R.id.et_id_card;
            ContainsEmojiEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
            if (etIdCard == null) {
                break missingId;
            }

            id = R.id.et_id_card_address;
            ContainsEmojiEditText etIdCardAddress = ViewBindings.findChildViewById(rootView, id);
            if (etIdCardAddress == null) {
                break missingId;
            }

            id = R.id.et_name;
            ContainsEmojiEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_id_card;
            ImageView ivIdCard = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCard == null) {
                break missingId;
            }

            id = R.id.iv_id_card_front;
            ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardFront == null) {
                break missingId;
            }

            id = R.id.iv_id_card_reverse;
            ImageView ivIdCardReverse = ViewBindings.findChildViewById(rootView, id);
            if (ivIdCardReverse == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ll_card_address;
            LinearLayout llCardAddress = ViewBindings.findChildViewById(rootView, id);
            if (llCardAddress == null) {
                break missingId;
            }

            id = R.id.ll_id_card;
            LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
            if (llIdCard == null) {
                break missingId;
            }

            id = R.id.ll_id_card_front;
            LinearLayout llIdCardFront = ViewBindings.findChildViewById(rootView, id);
            if (llIdCardFront == null) {
                break missingId;
            }

            id = R.id.ll_id_card_reverse;
            LinearLayout llIdCardReverse = ViewBindings.findChildViewById(rootView, id);
            if (llIdCardReverse == null) {
                break missingId;
            }

            id = R.id.ll_identity_certificate;
            LinearLayout llIdentityCertificate = ViewBindings.findChildViewById(rootView, id);
            if (llIdentityCertificate == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.tv_attorney;
            TextView tvAttorney = ViewBindings.findChildViewById(rootView, id);
            if (tvAttorney == null) {
                break missingId;
            }

            id = R.id.tv_business_license;
            TextView tvBusinessLicense = ViewBindings.findChildViewById(rootView, id);
            if (tvBusinessLicense == null) {
                break missingId;
            }

            id = R.id.tv_identity_certificate;
            TextView tvIdentityCertificate = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentityCertificate == null) {
                break missingId;
            }

            id = R.id.tv_industry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            // Last lookup; getting past it means all twenty-two views were found.
            id = R.id.tv_occupation;
            TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
            if (tvOccupation == null) {
                break missingId;
            }

            // The root is cast only after all lookups succeed, so a root of the wrong class that
            // contains every id fails here, not earlier.
            return new ActivityCompanySubmitBinding((NestedScrollView) rootView, btnSubmit,
                    etCompanyAddress, etCompanyName, etCreditCode, etIdCard, etIdCardAddress, etName,
                    ivIdCard, ivIdCardFront, ivIdCardReverse, ivSelect, llCardAddress, llIdCard,
                    llIdCardFront, llIdCardReverse, llIdentityCertificate, llSelect, tvAttorney,
                    tvBusinessLicense, tvIdentityCertificate, tvIndustry, tvOccupation);
        }
        // Example: if btn_submit and et_company_address are found but et_company_name is not, id
        // still holds R.id.et_company_name, and getResourceName turns it into the
        // package:id/et_company_name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as NullPointerException, so a caller that wants to handle a
        // missing view has to catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
