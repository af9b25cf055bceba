/*
 * Gives typed access to the two child views of the activity_help_video layout, whose root is a
 * RelativeLayout. bind finds both by id and throws naming the first one missing, while inflate
 * inflates the layout and delegates to bind.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.solsavio.account.R;

public final class ActivityHelpVideoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivMainLeft;

    @NonNull
    public final StandardGSYVideoPlayer pvVideo;

    /**
     * Only bind calls this, after both lookups returned views.
     */
    private ActivityHelpVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMainLeft,
            @NonNull StandardGSYVideoPlayer pvVideo) {
        this.rootView = rootView;
        this.ivMainLeft = ivMainLeft;
        this.pvVideo = pvVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root; with attachToParent true the
        // root is added to parent by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_help_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpVideoBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // A null lookup breaks to the throw below with id naming that view; finding both returns
        // from inside the block.
        missingId: {
            id = R.id.iv_main_left;
            ImageView ivMainLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivMainLeft == null) {
                break missingId;
            }

            id = R.id.pv_video;
            // The variable's type makes the lookup expect a StandardGSYVideoPlayer; a view of
            // another class under pv_video fails with ClassCastException.
            StandardGSYVideoPlayer pvVideo = ViewBindings.findChildViewById(rootView, id);
            if (pvVideo == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new ActivityHelpVideoBinding((RelativeLayout) rootView, ivMainLeft, pvVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
