/*
 * Gives typed, non-null access to the views of the activity_help layout, whose root is a
 * LinearLayout. inflate inflates the layout and hands its root to bind. bind finds eight child
 * views by id in a fixed order, then either builds the binding or throws naming the first id it
 * could not find.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityHelpBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind's cast means the root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Six of the fields are LinearLayouts looked up by id, and every field is final and non-null
     * once the binding is built.
     */
    @NonNull
    public final LinearLayout llCall;

    @NonNull
    public final LinearLayout llFeedback;

    @NonNull
    public final LinearLayout llRecord;

    @NonNull
    public final LinearLayout llScreen;

    @NonNull
    public final LinearLayout llTakePicture;

    @NonNull
    public final LinearLayout llVideoTape;

    @NonNull
    public final TextView tvCall;

    @NonNull
    public final TextView tvProductContent;

    /**
     * Private so that only bind, after every lookup has succeeded, creates an instance.
     */
    private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCall,
            @NonNull LinearLayout llFeedback, @NonNull LinearLayout llRecord,
            @NonNull LinearLayout llScreen, @NonNull LinearLayout llTakePicture,
            @NonNull LinearLayout llVideoTape, @NonNull TextView tvCall,
            @NonNull TextView tvProductContent) {
        this.rootView = rootView;
        this.llCall = llCall;
        this.llFeedback = llFeedback;
        this.llRecord = llRecord;
        this.llScreen = llScreen;
        this.llTakePicture = llTakePicture;
        this.llVideoTape = llVideoTape;
        this.tvCall = tvCall;
        this.tvProductContent = tvProductContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root and not
        // parent, which bind needs for its search and cast.
        View root = inflater.inflate(R.layout.activity_help, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each null lookup breaks here to the throw with id still set to that lookup; the block
        // returns on full success, so the throw runs only on failure.
        missingId: {
            id = R.id.ll_call;
            // Lookup order decides which id is reported: if several views are missing, the first
            // in this sequence is named.
            LinearLayout llCall = ViewBindings.findChildViewById(rootView, id);
            if (llCall == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_record;
            LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
            if (llRecord == null) {
                break missingId;
            }

            id = R.id.ll_screen;
            LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
            if (llScreen == null) {
                break missingId;
            }

            id = R.id.ll_take_picture;
            LinearLayout llTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (llTakePicture == null) {
                break missingId;
            }

            id = R.id.ll_video_tape;
            LinearLayout llVideoTape = ViewBindings.findChildViewById(rootView, id);
            if (llVideoTape == null) {
                break missingId;
            }

            id = R.id.tv_call;
            TextView tvCall = ViewBindings.findChildViewById(rootView, id);
            if (tvCall == null) {
                break missingId;
            }

            id = R.id.tv_product_content;
            TextView tvProductContent = ViewBindings.findChildViewById(rootView, id);
            if (tvProductContent == null) {
                break missingId;
            }

            // The cast comes after all eight lookups, so a root of the wrong class fails here with
            // ClassCastException.
            return new ActivityHelpBinding((LinearLayout) rootView, llCall, llFeedback, llRecord,
                    llScreen, llTakePicture, llVideoTape, tvCall, tvProductContent);
        }
        // Example: if ll_call is found but ll_feedback is not, the throw reports the
        // package:id/ll_feedback name for R.id.ll_feedback.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
