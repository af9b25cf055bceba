/*
 * Gives typed access to the views of the view_dialog_evidence_share layout: tvCode, tvUrl,
 * tvDialogCancel and tvDialogSure text views, plus a viewLine view. bind treats the root itself as
 * llDialogContainer and looks up the other five by id in a fixed order, throwing on the first that
 * is missing. Both inflate overloads go through bind, so getRoot and llDialogContainer return the
 * same LinearLayout.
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

/**
 * 取证分享弹框
 */
public final class ViewDialogEvidenceShareBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final TextView tvCode;

	@NonNull
	public final TextView tvDialogCancel;

	@NonNull
	public final TextView tvDialogSure;

	@NonNull
	public final TextView tvUrl;

	@NonNull
	public final View viewLine;

	private ViewDialogEvidenceShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer, @NonNull TextView tvCode, @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSure, @NonNull TextView tvUrl, @NonNull View viewLine) {
		this.rootView = rootView;
		this.llDialogContainer = llDialogContainer;
		this.tvCode = tvCode;
		this.tvDialogCancel = tvDialogCancel;
		this.tvDialogSure = tvDialogSure;
		this.tvUrl = tvUrl;
		this.viewLine = viewLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogEvidenceShareBinding inflate(@NonNull LayoutInflater inflater) {
		return ViewDialogEvidenceShareBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogEvidenceShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The third argument is always false, so bind receives the inflated root itself rather
		// than the parent. Attaching, when asked, is done by the addView below.
		View root = inflater.inflate(R.layout.view_dialog_evidence_share, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ViewDialogEvidenceShareBinding.bind(root);
	}

	@NonNull
	public static ViewDialogEvidenceShareBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			// The container is the root itself, so it is not looked up by id. This cast runs
			// before any id check and throws ClassCastException if the root is not a LinearLayout.
			LinearLayout llDialogContainer = (LinearLayout) rootView;

			id = R.id.tv_code;
			TextView tvCode = ViewBindings.findChildViewById(rootView, id);
			if (tvCode == null) {
				break missingId;
			}

			id = R.id.tv_dialog_cancel;
			TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvDialogCancel == null) {
				break missingId;
			}

			id = R.id.tv_dialog_sure;
			TextView tvDialogSure = ViewBindings.findChildViewById(rootView, id);
			if (tvDialogSure == null) {
				break missingId;
			}

			id = R.id.tv_url;
			TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
			if (tvUrl == null) {
				break missingId;
			}

			id = R.id.view_line;
			// Declared as a plain View, so any view type carrying the view_line id is accepted.
			View viewLine = ViewBindings.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			return new ViewDialogEvidenceShareBinding((LinearLayout) rootView, llDialogContainer,
					tvCode, tvDialogCancel, tvDialogSure, tvUrl, viewLine);
		}
		// Reached only through a break, with id holding the first id not found; for example, it is
		// R.id.tv_url when the three text views checked before it exist.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
