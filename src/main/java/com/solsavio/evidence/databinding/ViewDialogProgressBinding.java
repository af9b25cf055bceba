/*
 * Binds the view_dialog_progress layout: a pbProcess view of type SeekBarCustom, tvTitle and
 * tvContent texts, and the root LinearLayout, exposed both by getRoot and as llDialogContainer.
 * bind checks pb_process, tv_content and tv_title in that order and throws naming the first one
 * absent. The inflate overloads only create the tree before calling bind.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.SeekBarCustom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogProgressBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final SeekBarCustom pbProcess;

	@NonNull
	public final TextView tvContent;

	@NonNull
	public final TextView tvTitle;

	private ViewDialogProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer, @NonNull SeekBarCustom pbProcess, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.llDialogContainer = llDialogContainer;
		this.pbProcess = pbProcess;
		this.tvContent = tvContent;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
		// Passes no parent, so the root's layout_ attributes are not applied; use the
		// three-argument form to inflate against the container.
		return ViewDialogProgressBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_dialog_progress, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ViewDialogProgressBinding.bind(root);
	}

	@NonNull
	public static ViewDialogProgressBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			LinearLayout llDialogContainer = (LinearLayout) rootView;

			id = R.id.pb_process;
			// The generic lookup is assigned to a SeekBarCustom variable, so a view with this id
			// of another type fails with ClassCastException here rather than yielding null.
			SeekBarCustom pbProcess = ViewBindings.findChildViewById(rootView, id);
			if (pbProcess == null) {
				break missingId;
			}

			id = R.id.tv_content;
			TextView tvContent = ViewBindings.findChildViewById(rootView, id);
			if (tvContent == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ViewDialogProgressBinding((LinearLayout) rootView, llDialogContainer, pbProcess,
					tvContent, tvTitle);
		}
		// If pb_process exists but tv_content does not, id is R.id.tv_content here and tv_title
		// was never looked up.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
