/*
 * Binds the views of the fragment_evidence_complete layout. inflate builds the tree and passes its
 * root to bind, which finds the one required list view and wraps the root and the list in an
 * immutable holder. Callers read the holder through getRoot and xrvEvidence.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEvidenceCompleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in bind and never null afterwards, because bind throws rather than build a holder
     * without it.
     */
    @NonNull
    public final XRecyclerView xrvEvidence;

    private FragmentEvidenceCompleteBinding(@NonNull LinearLayout rootView,
                                            @NonNull XRecyclerView xrvEvidence) {
        this.rootView = rootView;
        this.xrvEvidence = xrvEvidence;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvidenceCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidenceCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching is done by hand below, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_evidence_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidenceCompleteBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.xrv_evidence;
            XRecyclerView xrvEvidence = ViewBindings.findChildViewById(rootView, id);
            if (xrvEvidence == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentEvidenceCompleteBinding((LinearLayout) rootView, xrvEvidence);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
