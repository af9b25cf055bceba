/*
 * Gives typed, non-null access to the views of the activity_feed_back layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes its root to bind. bind finds eleven child
 * views by id in a fixed order, throws naming the first id it cannot find, and otherwise builds
 * the binding through the private constructor. The fields never change after that.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import com.solsavio.account.R;

public final class ActivityFeedBackBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a root of any other class fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public fields are assigned once in the constructor and are non-null because bind refuses to
     * build a binding while any lookup is null.
     */
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final ContainsEmojiEditText etDescribe;

    @NonNull
    public final RadioButton tbAuthentication;

    @NonNull
    public final RadioButton tbSubmit;

    @NonNull
    public final RadioButton tbUse;

    @NonNull
    public final RadioGroup tgGroup;

    @NonNull
    public final TextView tvFontSize;

    @NonNull
    public final TextView tvHotPhone;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvWorkTime;

    @NonNull
    public final TextView tvWorkTimeContent;

    /**
     * Only bind calls this, after all eleven lookups have returned views.
     */
    private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull ContainsEmojiEditText etDescribe, @NonNull RadioButton tbAuthentication,
            @NonNull RadioButton tbSubmit, @NonNull RadioButton tbUse, @NonNull RadioGroup tgGroup,
            @NonNull TextView tvFontSize, @NonNull TextView tvHotPhone, @NonNull TextView tvPhone,
            @NonNull TextView tvWorkTime, @NonNull TextView tvWorkTimeContent) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etDescribe = etDescribe;
        this.tbAuthentication = tbAuthentication;
        this.tbSubmit = tbSubmit;
        this.tbUse = tbUse;
        this.tgGroup = tgGroup;
        this.tvFontSize = tvFontSize;
        this.tvHotPhone = tvHotPhone;
        this.tvPhone = tvPhone;
        this.tvWorkTime = tvWorkTime;
        this.tvWorkTimeContent = tvWorkTimeContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, leaving the caller to attach getRoot(), for example with
     * setContentView.
     */
    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; parent
        // still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the throw after this block with id holding that lookup's id;
        // success returns from inside the block.
        missingId: {
            id = R.id.btn_submit;
            // The view's class comes from the assigned variable, so a view of another class under
            // this id fails with ClassCastException instead of the missing-view message.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_describe;
            ContainsEmojiEditText etDescribe = ViewBindings.findChildViewById(rootView, id);
            if (etDescribe == null) {
                break missingId;
            }

            id = R.id.tb_authentication;
            RadioButton tbAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (tbAuthentication == null) {
                break missingId;
            }

            id = R.id.tb_submit;
            RadioButton tbSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tbSubmit == null) {
                break missingId;
            }

            id = R.id.tb_use;
            RadioButton tbUse = ViewBindings.findChildViewById(rootView, id);
            if (tbUse == null) {
                break missingId;
            }

            // The radio buttons above are found from the root, not from this group, so bind does
            // not check that they sit inside it.
            id = R.id.tg_group;
            RadioGroup tgGroup = ViewBindings.findChildViewById(rootView, id);
            if (tgGroup == null) {
                break missingId;
            }

            id = R.id.tv_font_size;
            TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
            if (tvFontSize == null) {
                break missingId;
            }

            id = R.id.tv_hot_phone;
            TextView tvHotPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvHotPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_work_time;
            TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTime == null) {
                break missingId;
            }

            id = R.id.tv_work_time_content;
            TextView tvWorkTimeContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTimeContent == null) {
                break missingId;
            }

            // Reached only when all eleven views were found.
            return new ActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, etDescribe,
                    tbAuthentication, tbSubmit, tbUse, tgGroup, tvFontSize, tvHotPhone, tvPhone,
                    tvWorkTime, tvWorkTimeContent);
        }
        // Example: if only tv_work_time_content is missing, every earlier lookup succeeds, id
        // holds R.id.tv_work_time_content, and the message ends with its
        // package:id/tv_work_time_content name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
