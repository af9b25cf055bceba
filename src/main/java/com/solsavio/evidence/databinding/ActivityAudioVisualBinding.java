/*
 * Binds the activity_audio_visual layout, whose root is a RelativeLayout. inflate builds the tree
 * and passes the root to bind, which looks up eight required views by id in a fixed order and
 * stores them in final fields. Among them pvFile is a StandardGSYVideoPlayer from the
 * GSYVideoPlayer library, so the layout must declare that widget type at pv_file. Any missing view
 * ends binding with a NullPointerException naming the first absent id.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.solsavio.evidence.R;

public final class ActivityAudioVisualBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDownloadAll;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final NestedScrollView nsvContainer;

    /**
     * Typed as StandardGSYVideoPlayer, so the pv_file element must be that class or a subclass, or
     * the generic lookup fails with ClassCastException at assignment.
     */
    @NonNull
    public final StandardGSYVideoPlayer pvFile;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvDownload;

    /**
     * Held as a plain View, so any view type at v_status satisfies the binding.
     */
    @NonNull
    public final View vStatus;

    private ActivityAudioVisualBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDownloadAll, @NonNull ImageView ivBg, @NonNull LinearLayout llCancel,
            @NonNull NestedScrollView nsvContainer, @NonNull StandardGSYVideoPlayer pvFile,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvDownload, @NonNull View vStatus) {
        this.rootView = rootView;
        this.btnDownloadAll = btnDownloadAll;
        this.ivBg = ivBg;
        this.llCancel = llCancel;
        this.nsvContainer = nsvContainer;
        this.pvFile = pvFile;
        this.rlTitle = rlTitle;
        this.tvDownload = tvDownload;
        this.vStatus = vStatus;
    }

    /**
     * Returns the root passed to bind, not the parent it may have been attached to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAudioVisualBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioVisualBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root rather than parent;
        // attaching happens by hand below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_audio_visual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioVisualBinding bind(@NonNull View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        // The eight lookups run in order from btn_download_all to v_status, and id is set before
        // each one, so if both iv_bg and rl_title were missing the message would name iv_bg.
        missingId: {
            id = R.id.btn_download_all;
            Button btnDownloadAll = ViewBindings.findChildViewById(rootView, id);
            if (btnDownloadAll == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.nsv_container;
            NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
            if (nsvContainer == null) {
                break missingId;
            }

            id = R.id.pv_file;
            StandardGSYVideoPlayer pvFile = ViewBindings.findChildViewById(rootView, id);
            if (pvFile == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_download;
            TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvDownload == null) {
                break missingId;
            }

            id = R.id.v_status;
            View vStatus = ViewBindings.findChildViewById(rootView, id);
            if (vStatus == null) {
                break missingId;
            }

            // Reached only after all eight views are non-null; the root cast requires a
            // RelativeLayout top element.
            return new ActivityAudioVisualBinding((RelativeLayout) rootView, btnDownloadAll, ivBg,
                    llCancel, nsvContainer, pvFile, rlTitle, tvDownload, vStatus);
        }
        // getResourceName turns the failing id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
