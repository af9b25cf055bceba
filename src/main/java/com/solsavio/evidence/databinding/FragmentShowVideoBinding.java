/*
 * Binds the fragment_show_video layout to a holder whose only required child is a
 * StandardGSYVideoPlayer, kept as pvFile under R.id.pv_file. inflate produces the views, and bind
 * checks and wraps them.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentShowVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null by construction: bind throws instead of building the holder when pv_file is absent.
     */
    @NonNull
    public final StandardGSYVideoPlayer pvFile;

    private FragmentShowVideoBinding(@NonNull LinearLayout rootView,
                                     @NonNull StandardGSYVideoPlayer pvFile) {
        this.rootView = rootView;
        this.pvFile = pvFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShowVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_show_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShowVideoBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.pv_file;
            // The lookup's type comes from the assignment, so a view under this ID that is not a
            // StandardGSYVideoPlayer fails with ClassCastException rather than breaking out.
            StandardGSYVideoPlayer pvFile = ViewBindings.findChildViewById(rootView, id);
            if (pvFile == null) {
                break missingId;
            }

            return new FragmentShowVideoBinding((LinearLayout) rootView, pvFile);
        }
        // Built only after a failed lookup, when id still holds R.id.pv_file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
