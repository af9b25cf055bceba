/*
 * Binds the fragment_evidence_page layout, holding its title indicator, search row, search text
 * and view pager. inflate builds the tree and defers to bind. bind checks the four IDs in a fixed
 * order and builds the holder only when all are found; the first missing one stops the lookup and
 * is reported in the exception.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solsavio.common.widget.indicator.IndicatorLayout2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEvidencePageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is final and non-null for the life of the holder, as set by the
     * private constructor that only bind calls.
     */
    @NonNull
    public final IndicatorLayout2 ilTitle;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final ViewPager vpPage;

    private FragmentEvidencePageBinding(@NonNull LinearLayout rootView,
                                        @NonNull IndicatorLayout2 ilTitle,
                                        @NonNull LinearLayout llSearch,
                                        @NonNull TextView tvSearch,
                                        @NonNull ViewPager vpPage) {
        this.rootView = rootView;
        this.ilTitle = ilTitle;
        this.llSearch = llSearch;
        this.tvSearch = tvSearch;
        this.vpPage = vpPage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEvidencePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEvidencePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the inflater returns the layout's own root rather than
        // the parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_evidence_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEvidencePageBinding bind(@NonNull View rootView) {
        // A missing required view breaks out to the exception below.
        int id;
        // id is reassigned before each lookup so that after a break it holds the failing ID. For
        // example, if ll_search and tv_search were both absent, the checks stop at ll_search and
        // the message names only ll_search.
        missingId: {
            id = R.id.il_title;
            IndicatorLayout2 ilTitle = ViewBindings.findChildViewById(rootView, id);
            if (ilTitle == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.vp_page;
            ViewPager vpPage = ViewBindings.findChildViewById(rootView, id);
            if (vpPage == null) {
                break missingId;
            }

            // Casting assumes the layout root is a LinearLayout.
            return new FragmentEvidencePageBinding((LinearLayout) rootView, ilTitle, llSearch,
                    tvSearch, vpPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
