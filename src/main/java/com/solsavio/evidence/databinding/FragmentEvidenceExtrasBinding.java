/*
 * Binds the views of the fragment_evidence_extras layout in the same way as the other holders
 * here. inflate creates the tree from the layout, bind looks up the required xrv_evidence list
 * below the root, and the result keeps both as final references.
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

public final class FragmentEvidenceExtrasBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Guaranteed non-null, since bind either finds this view or throws NullPointerException naming
     * its resource ID.
     */
    @NonNull
    public final XRecyclerView xrvEvidence;

    private FragmentEvidenceExtrasBinding(@NonNull LinearLayout rootView,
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
    public static FragmentEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not generated from any container and
        // nothing is attached; the caller adds getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_evidence_extras, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidenceExtrasBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        missingId: {
            id = R.id.xrv_evidence;
            XRecyclerView xrvEvidence = ViewBindings.findChildViewById(rootView, id);
            if (xrvEvidence == null) {
                break missingId;
            }

            return new FragmentEvidenceExtrasBinding((LinearLayout) rootView, xrvEvidence);
        }
        // Reached only through break, with id still holding the ID whose lookup failed, so the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
