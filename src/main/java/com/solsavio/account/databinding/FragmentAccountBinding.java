/*
 * Holds typed references to the 34 named views of the fragment_account layout plus its
 * LinearLayout root, so callers reach them through fields instead of repeated id lookups. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks each view up by id in
 * a fixed order and hands them all to the private constructor in one step. If any lookup fails,
 * bind throws instead of returning a partly filled binding, so every public field of a returned
 * object is non-null. Instances keep no other state, and the fields never change after
 * construction.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.common.widget.xrecyclerview.refresh.XRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * 账户
 */
public final class FragmentAccountBinding implements ViewBinding {
    /**
     * The exact view given to bind, narrowed to LinearLayout, and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the view found under the id whose snake_case form matches the
     * field name, for example ivAuth from R.id.iv_auth. All are final and set once by the
     * constructor.
     */
    @NonNull
    public final ImageView ivAuth;

    @NonNull
    public final ImageView ivCancellation;

    @NonNull
    public final ImageView ivCustomer;

    @NonNull
    public final ImageView ivHelp;

    @NonNull
    public final ImageView ivKol;

    @NonNull
    public final ImageView ivKolTips;

    @NonNull
    public final ImageView ivOrder;

    @NonNull
    public final ImageView ivPolicy;

    @NonNull
    public final ImageView ivSignOut;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final LinearLayout llAuthType;

    @NonNull
    public final LinearLayout llRecharge;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final LinearLayout rlCancellation;

    @NonNull
    public final LinearLayout rlCustomer;

    @NonNull
    public final LinearLayout rlHelp;

    /**
     * rlKol, rlOrder and rlOrderTips are RelativeLayouts while the other rl-prefixed fields are
     * LinearLayouts. The field type, not the prefix, decides which view class the layout must use
     * under each id.
     */
    @NonNull
    public final RelativeLayout rlKol;

    @NonNull
    public final LinearLayout rlMessage;

    @NonNull
    public final RelativeLayout rlOrder;

    @NonNull
    public final RelativeLayout rlOrderTips;

    @NonNull
    public final LinearLayout rlPolicy;

    @NonNull
    public final LinearLayout rlSignOut;

    @NonNull
    public final LinearLayout rlSwitch;

    @NonNull
    public final TextView tvAccount;

    @NonNull
    public final TextView tvAuth;

    @NonNull
    public final TextView tvIdentiTg;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvMoney;

    @NonNull
    public final TextView tvOrderTips;

    @NonNull
    public final TextView tvPlatformProtocol;

    @NonNull
    public final TextView tvVersion;

    /**
     * Typed as a plain View, so any view class under v_status satisfies bind.
     */
    @NonNull
    public final View vStatus;

    @NonNull
    public final XRefreshLayout xRefresh;

    private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAuth,
            @NonNull ImageView ivCancellation, @NonNull ImageView ivCustomer,
            @NonNull ImageView ivHelp, @NonNull ImageView ivKol, @NonNull ImageView ivKolTips,
            @NonNull ImageView ivOrder, @NonNull ImageView ivPolicy, @NonNull ImageView ivSignOut,
            @NonNull ImageView ivSwitch, @NonNull LinearLayout llAuthType,
            @NonNull LinearLayout llRecharge, @NonNull LinearLayout llScan,
            @NonNull LinearLayout rlCancellation, @NonNull LinearLayout rlCustomer,
            @NonNull LinearLayout rlHelp, @NonNull RelativeLayout rlKol,
            @NonNull LinearLayout rlMessage, @NonNull RelativeLayout rlOrder,
            @NonNull RelativeLayout rlOrderTips, @NonNull LinearLayout rlPolicy,
            @NonNull LinearLayout rlSignOut, @NonNull LinearLayout rlSwitch,
            @NonNull TextView tvAccount, @NonNull TextView tvAuth, @NonNull TextView tvIdentiTg,
            @NonNull TextView tvMessage, @NonNull TextView tvMobile, @NonNull TextView tvMoney,
            @NonNull TextView tvOrderTips, @NonNull TextView tvPlatformProtocol,
            @NonNull TextView tvVersion, @NonNull View vStatus, @NonNull XRefreshLayout xRefresh) {
        this.rootView = rootView;
        this.ivAuth = ivAuth;
        this.ivCancellation = ivCancellation;
        this.ivCustomer = ivCustomer;
        this.ivHelp = ivHelp;
        this.ivKol = ivKol;
        this.ivKolTips = ivKolTips;
        this.ivOrder = ivOrder;
        this.ivPolicy = ivPolicy;
        this.ivSignOut = ivSignOut;
        this.ivSwitch = ivSwitch;
        this.llAuthType = llAuthType;
        this.llRecharge = llRecharge;
        this.llScan = llScan;
        this.rlCancellation = rlCancellation;
        this.rlCustomer = rlCustomer;
        this.rlHelp = rlHelp;
        this.rlKol = rlKol;
        this.rlMessage = rlMessage;
        this.rlOrder = rlOrder;
        this.rlOrderTips = rlOrderTips;
        this.rlPolicy = rlPolicy;
        this.rlSignOut = rlSignOut;
        this.rlSwitch = rlSwitch;
        this.tvAccount = tvAccount;
        this.tvAuth = tvAuth;
        this.tvIdentiTg = tvIdentiTg;
        this.tvMessage = tvMessage;
        this.tvMobile = tvMobile;
        this.tvMoney = tvMoney;
        this.tvOrderTips = tvOrderTips;
        this.tvPlatformProtocol = tvPlatformProtocol;
        this.tvVersion = tvVersion;
        this.vStatus = vStatus;
        this.xRefresh = xRefresh;
    }

    /**
     * Returns the exact root passed to bind. The covariant LinearLayout return type lets callers
     * use LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout parameters get no parent to apply to, and
     * the caller must add getRoot() to a view tree itself.
     */
    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so that parent only supplies LayoutParams for the root and the
        // call returns the layout root rather than parent, which is what bind needs. Attaching,
        // when asked for, is done separately by addView.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        // When attachToParent is true, parent must be non-null despite @Nullable, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a view is missing, the root is already attached to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds the layout's ids, not only one created by inflate.
     * rootView itself must be a LinearLayout, or the final cast throws ClassCastException after
     * every lookup has succeeded.
     */
    @NonNull
    public static FragmentAccountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after the block can still read it and
        // name the view that was not found. It always holds the id of the lookup in progress.
        int id;
        // Each lookup breaks out of this block on the first null, skipping the remaining lookups
        // and the constructor call; the return inside runs only when all 34 lookups succeed. For
        // example, if iv_auth is found but iv_cancellation is not, id is R.id.iv_cancellation at
        // the break, later ids are never searched, and the message names iv_cancellation.
        missingId: {
            id = R.id.iv_auth;
            // ViewBindings.findChildViewById searches the views inside rootView for the id and
            // returns null when none matches. The result is cast to the local's type, so a view of
            // another class under this id throws ClassCastException here rather than breaking out.
            ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
            if (ivAuth == null) {
                break missingId;
            }

            id = R.id.iv_cancellation;
            ImageView ivCancellation = ViewBindings.findChildViewById(rootView, id);
            if (ivCancellation == null) {
                break missingId;
            }

            id = R.id.iv_customer;
            ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomer == null) {
                break missingId;
            }

            id = R.id.iv_help;
            ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivHelp == null) {
                break missingId;
            }

            id = R.id.iv_kol;
            ImageView ivKol = ViewBindings.findChildViewById(rootView, id);
            if (ivKol == null) {
                break missingId;
            }

            id = R.id.iv_kol_tips;
            ImageView ivKolTips = ViewBindings.findChildViewById(rootView, id);
            if (ivKolTips == null) {
                break missingId;
            }

            id = R.id.iv_order;
            ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
            if (ivOrder == null) {
                break missingId;
            }

            id = R.id.iv_policy;
            ImageView ivPolicy = ViewBindings.findChildViewById(rootView, id);
            if (ivPolicy == null) {
                break missingId;
            }

            id = R.id.iv_sign_out;
            ImageView ivSignOut = ViewBindings.findChildViewById(rootView, id);
            if (ivSignOut == null) {
                break missingId;
            }

            id = R.id.iv_switch;
            ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitch == null) {
                break missingId;
            }

            id = R.id.ll_auth_type;
            LinearLayout llAuthType = ViewBindings.findChildViewById(rootView, id);
            if (llAuthType == null) {
                break missingId;
            }

            id = R.id.ll_recharge;
            LinearLayout llRecharge = ViewBindings.findChildViewById(rootView, id);
            if (llRecharge == null) {
                break missingId;
            }

            id = R.id.ll_scan;
            LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.rl_cancellation;
            LinearLayout rlCancellation = ViewBindings.findChildViewById(rootView, id);
            if (rlCancellation == null) {
                break missingId;
            }

            id = R.id.rl_customer;
            LinearLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
            if (rlCustomer == null) {
                break missingId;
            }

            id = R.id.rl_help;
            LinearLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlHelp == null) {
                break missingId;
            }

            // Fetched as RelativeLayout, although rl_cancellation through rl_help above are
            // LinearLayouts, so each id's element in the layout must match the type of its local
            // here.
            id = R.id.rl_kol;
            RelativeLayout rlKol = ViewBindings.findChildViewById(rootView, id);
            if (rlKol == null) {
                break missingId;
            }

            id = R.id.rl_message;
            LinearLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rl_order;
            RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlOrder == null) {
                break missingId;
            }

            id = R.id.rl_order_tips;
            RelativeLayout rlOrderTips = ViewBindings.findChildViewById(rootView, id);
            if (rlOrderTips == null) {
                break missingId;
            }

            id = R.id.rl_policy;
            LinearLayout rlPolicy = ViewBindings.findChildViewById(rootView, id);
            if (rlPolicy == null) {
                break missingId;
            }

            id = R.id.rl_sign_out;
            LinearLayout rlSignOut = ViewBindings.findChildViewById(rootView, id);
            if (rlSignOut == null) {
                break missingId;
            }

            id = R.id.rl_switch;
            LinearLayout rlSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitch == null) {
                break missingId;
            }

            id = R.id.tv_account;
            TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvAccount == null) {
                break missingId;
            }

            id = R.id.tv_auth;
            TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAuth == null) {
                break missingId;
            }

            id = R.id.tv_identi_tg;
            TextView tvIdentiTg = ViewBindings.findChildViewById(rootView, id);
            if (tvIdentiTg == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_mobile;
            TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvMobile == null) {
                break missingId;
            }

            id = R.id.tv_money;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tv_order_tips;
            TextView tvOrderTips = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTips == null) {
                break missingId;
            }

            id = R.id.tv_platform_protocol;
            TextView tvPlatformProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformProtocol == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Fetched as a plain View, so v_status only has to exist; its class is not checked.
            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            id = R.id.x_refresh;
            XRefreshLayout xRefresh = ViewBindings.findChildViewById(rootView, id);
            if (xRefresh == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order one for one. The
            // (LinearLayout) cast is the only check on the root's own type.
            return new FragmentAccountBinding((LinearLayout) rootView, ivAuth, ivCancellation,
                    ivCustomer, ivHelp, ivKol, ivKolTips, ivOrder, ivPolicy, ivSignOut, ivSwitch,
                    llAuthType, llRecharge, llScan, rlCancellation, rlCustomer, rlHelp, rlKol,
                    rlMessage, rlOrder, rlOrderTips, rlPolicy, rlSignOut, rlSwitch, tvAccount,
                    tvAuth, tvIdentiTg, tvMessage, tvMobile, tvMoney, tvOrderTips,
                    tvPlatformProtocol, tvVersion, vStatus, xRefresh);
        }
        // Reached only through a break, with id holding the first id not found. getResourceName
        // turns it into the full package:type/entry name, ending in id/tv_money when that view is
        // the one absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and inflate never receive a null binding or a
        // binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
