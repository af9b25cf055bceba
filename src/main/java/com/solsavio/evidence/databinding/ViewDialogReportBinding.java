/*
 * Binds the view_dialog_report layout: tvCopy, tvErrorMsg, tvRetry and tvUrl texts, a viewLine
 * view, and the root LinearLayout, which getRoot returns and llDialogContainer also holds. The
 * inflate overloads create the tree and hand its root to bind. bind resolves five ids in order and
 * builds the instance only when all are present, so every field is non-null afterwards.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogReportBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final TextView tvCopy;

	@NonNull
	public final TextView tvErrorMsg;

	@NonNull
	public final TextView tvRetry;

	@NonNull
	public final TextView tvUrl;

	@NonNull
	public final View viewLine;

	/**
	 * Private, so bind is the only way to obtain an instance, and the non-null field annotations
	 * hold.
	 */
	private ViewDialogReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer, @NonNull TextView tvCopy, @NonNull TextView tvErrorMsg, @NonNull TextView tvRetry, @NonNull TextView tvUrl, @NonNull View viewLine) {
		this.rootView = rootView;
		this.llDialogContainer = llDialogContainer;
		this.tvCopy = tvCopy;
		this.tvErrorMsg = tvErrorMsg;
		this.tvRetry = tvRetry;
		this.tvUrl = tvUrl;
		this.viewLine = viewLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
		return ViewDialogReportBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Attach is always false here, so the returned view is the layout root. The addView below
		// attaches it when asked, which needs a non-null parent.
		View root = inflater.inflate(R.layout.view_dialog_report, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ViewDialogReportBinding.bind(root);
	}

	@NonNull
	public static ViewDialogReportBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			// The root is used as the container without a lookup. A root that is not a
			// LinearLayout throws ClassCastException before any id is checked.
			LinearLayout llDialogContainer = (LinearLayout) rootView;

			id = R.id.tv_copy;
			TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
			if (tvCopy == null) {
				break missingId;
			}

			id = R.id.tv_error_msg;
			TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
			if (tvErrorMsg == null) {
				break missingId;
			}

			id = R.id.tv_retry;
			TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
			if (tvRetry == null) {
				break missingId;
			}

			id = R.id.tv_url;
			TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
			if (tvUrl == null) {
				break missingId;
			}

			id = R.id.view_line;
			View viewLine = ViewBindings.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			return new ViewDialogReportBinding((LinearLayout) rootView, llDialogContainer, tvCopy,
					tvErrorMsg, tvRetry, tvUrl, viewLine);
		}
		// Reached only through a break; for example, with tv_retry absent, id is R.id.tv_retry and
		// the message names it.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
