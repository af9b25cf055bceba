/*
 * Binds the view_dialog_label_edit layout: an etInput field of type ContainsEmojiEditText,
 * tvDialogCancel and tvDialogSure texts, a viewLine view, and the root LinearLayout, also exposed
 * as llDialogContainer. Both inflate overloads defer to bind. bind throws on the first missing id
 * and otherwise builds the instance with every field set.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 标签编辑弹框
 */
public final class ViewDialogLabelEditBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ContainsEmojiEditText etInput;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final TextView tvDialogCancel;

	@NonNull
	public final TextView tvDialogSure;

	@NonNull
	public final View viewLine;

	private ViewDialogLabelEditBinding(@NonNull LinearLayout rootView, @NonNull ContainsEmojiEditText etInput, @NonNull LinearLayout llDialogContainer, @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSure, @NonNull View viewLine) {
		this.rootView = rootView;
		this.etInput = etInput;
		this.llDialogContainer = llDialogContainer;
		this.tvDialogCancel = tvDialogCancel;
		this.tvDialogSure = tvDialogSure;
		this.viewLine = viewLine;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater) {
		return ViewDialogLabelEditBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogLabelEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach set to false even when attachToParent is true, so bind gets the
		// layout's own root and not parent. parent must be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.view_dialog_label_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ViewDialogLabelEditBinding.bind(root);
	}

	@NonNull
	public static ViewDialogLabelEditBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			// et_input is checked before the root is cast. A root missing et_input therefore
			// reports a NullPointerException even if the root is also not a LinearLayout.
			id = R.id.et_input;
			ContainsEmojiEditText etInput = ViewBindings.findChildViewById(rootView, id);
			if (etInput == null) {
				break missingId;
			}

			LinearLayout llDialogContainer = (LinearLayout) rootView;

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

			id = R.id.view_line;
			// Typed as View, so the lookup accepts whatever view carries the view_line id.
			View viewLine = ViewBindings.findChildViewById(rootView, id);
			if (viewLine == null) {
				break missingId;
			}

			return new ViewDialogLabelEditBinding((LinearLayout) rootView, etInput, llDialogContainer,
					tvDialogCancel, tvDialogSure, viewLine);
		}
		// For example, a layout with et_input and tv_dialog_cancel but no tv_dialog_sure leaves id
		// = R.id.tv_dialog_sure, and its full resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
