/*
 * Binds the activity_access_detail layout. inflate builds the view tree from that layout and
 * passes its root to bind, which looks up twenty-one required child views by id in a fixed order
 * and keeps them in final public fields. The binding holds no state beyond these references, so
 * one instance stays valid for as long as the inflated tree does. Callers either get a binding
 * whose every view field is non-null or get a NullPointerException naming the first id that could
 * not be found.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.evidence.R;

public final class ActivityAccessDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCopyBaoquan;

    @NonNull
    public final ImageView ivCopySha256;

    @NonNull
    public final ImageView ivCopySign;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivPdf;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llFileSize;

    @NonNull
    public final LinearLayout llLoad;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final LinearLayout llUrl;

    @NonNull
    public final TextView tvBaoquan;

    @NonNull
    public final TextView tvBaoquanTime;

    @NonNull
    public final TextView tvCreateTime;

    @NonNull
    public final TextView tvEvidenceType;

    @NonNull
    public final TextView tvEvidenceTypeName;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSha256;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvUrl;

    /**
     * Private so instances come only from bind, which has already checked every view for null; the
     * arguments map one to one onto the same-named fields.
     */
    private ActivityAccessDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivCopyBaoquan, @NonNull ImageView ivCopySha256,
            @NonNull ImageView ivCopySign, @NonNull ImageView ivEdit, @NonNull ImageView ivPdf,
            @NonNull LinearLayout llDownload, @NonNull LinearLayout llFileSize,
            @NonNull LinearLayout llLoad, @NonNull LinearLayout llShare, @NonNull LinearLayout llUrl,
            @NonNull TextView tvBaoquan, @NonNull TextView tvBaoquanTime,
            @NonNull TextView tvCreateTime, @NonNull TextView tvEvidenceType,
            @NonNull TextView tvEvidenceTypeName, @NonNull TextView tvLabel, @NonNull TextView tvName,
            @NonNull TextView tvSha256, @NonNull TextView tvSign, @NonNull TextView tvSize,
            @NonNull TextView tvUrl) {
        this.rootView = rootView;
        this.ivCopyBaoquan = ivCopyBaoquan;
        this.ivCopySha256 = ivCopySha256;
        this.ivCopySign = ivCopySign;
        this.ivEdit = ivEdit;
        this.ivPdf = ivPdf;
        this.llDownload = llDownload;
        this.llFileSize = llFileSize;
        this.llLoad = llLoad;
        this.llShare = llShare;
        this.llUrl = llUrl;
        this.tvBaoquan = tvBaoquan;
        this.tvBaoquanTime = tvBaoquanTime;
        this.tvCreateTime = tvCreateTime;
        this.tvEvidenceType = tvEvidenceType;
        this.tvEvidenceTypeName = tvEvidenceTypeName;
        this.tvLabel = tvLabel;
        this.tvName = tvName;
        this.tvSha256 = tvSha256;
        this.tvSign = tvSign;
        this.tvSize = tvSize;
        this.tvUrl = tvUrl;
    }

    /**
     * Returns the LinearLayout passed to bind, which is the layout root, not any parent it was
     * attached to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and without attaching, so the root gets no layout
     * params from a parent.
     */
    @NonNull
    public static ActivityAccessDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccessDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attachToParent is true, because inflate
        // would otherwise return the parent, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.activity_access_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though the root is
        // already in the parent.
        return bind(root);
    }

    /**
     * Works on any already inflated tree whose root is a LinearLayout, such as a view built
     * elsewhere from the same layout; it creates no views itself.
     */
    @NonNull
    public static ActivityAccessDetailBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // Each lookup stores its id in id before testing for null, so after a break id holds
        // exactly the id that failed and the remaining lookups are skipped.
        missingId: {
            id = R.id.iv_copy_baoquan;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself.
            ImageView ivCopyBaoquan = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyBaoquan == null) {
                break missingId;
            }

            id = R.id.iv_copy_sha256;
            ImageView ivCopySha256 = ViewBindings.findChildViewById(rootView, id);
            if (ivCopySha256 == null) {
                break missingId;
            }

            id = R.id.iv_copy_sign;
            ImageView ivCopySign = ViewBindings.findChildViewById(rootView, id);
            if (ivCopySign == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_pdf;
            ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
            if (ivPdf == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_file_size;
            LinearLayout llFileSize = ViewBindings.findChildViewById(rootView, id);
            if (llFileSize == null) {
                break missingId;
            }

            id = R.id.ll_load;
            LinearLayout llLoad = ViewBindings.findChildViewById(rootView, id);
            if (llLoad == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.ll_url;
            LinearLayout llUrl = ViewBindings.findChildViewById(rootView, id);
            if (llUrl == null) {
                break missingId;
            }

            id = R.id.tv_baoquan;
            TextView tvBaoquan = ViewBindings.findChildViewById(rootView, id);
            if (tvBaoquan == null) {
                break missingId;
            }

            id = R.id.tv_baoquan_time;
            TextView tvBaoquanTime = ViewBindings.findChildViewById(rootView, id);
            if (tvBaoquanTime == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_evidence_type;
            TextView tvEvidenceType = ViewBindings.findChildViewById(rootView, id);
            if (tvEvidenceType == null) {
                break missingId;
            }

            id = R.id.tv_evidence_type_name;
            TextView tvEvidenceTypeName = ViewBindings.findChildViewById(rootView, id);
            if (tvEvidenceTypeName == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sha256;
            TextView tvSha256 = ViewBindings.findChildViewById(rootView, id);
            if (tvSha256 == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            id = R.id.tv_url;
            TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
            if (tvUrl == null) {
                break missingId;
            }

            // Reached only once all twenty-one lookups succeed; the root cast is unchecked and
            // fails with ClassCastException if the layout's top element is not a LinearLayout.
            return new ActivityAccessDetailBinding((LinearLayout) rootView, ivCopyBaoquan,
                    ivCopySha256, ivCopySign, ivEdit, ivPdf, llDownload, llFileSize, llLoad, llShare,
                    llUrl, tvBaoquan, tvBaoquanTime, tvCreateTime, tvEvidenceType, tvEvidenceTypeName,
                    tvLabel, tvName, tvSha256, tvSign, tvSize, tvUrl);
        }
        // For example, if tv_label is absent, id still holds R.id.tv_label here and
        // getResourceName yields its full package:id/tv_label name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so a layout that lost a required view fails at bind
        // time rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
