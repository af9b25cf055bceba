/*
 * Binds the view_dialog_hash layout: the root LinearLayout, which getRoot returns and
 * llDialogContainer also holds, plus one tv_tips text view. bind is the only path to an instance,
 * and it fails unless tv_tips is found under the root.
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

public final class ViewDialogHashBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final TextView tvTips;

	private ViewDialogHashBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer, @NonNull TextView tvTips) {
		this.rootView = rootView;
		this.llDialogContainer = llDialogContainer;
		this.tvTips = tvTips;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogHashBinding inflate(@NonNull LayoutInflater inflater) {
		return ViewDialogHashBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogHashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_dialog_hash, parent, false);
		if (attachToParent) {
			// Runs only when attachToParent is true, which requires a non-null parent; otherwise
			// the caller adds getRoot() itself.
			parent.addView(root);
		}
		return ViewDialogHashBinding.bind(root);
	}

	@NonNull
	public static ViewDialogHashBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the view that is missing.
		int id;
		missingId: {
			LinearLayout llDialogContainer = (LinearLayout) rootView;

			id = R.id.tv_tips;
			TextView tvTips = ViewBindings.findChildViewById(rootView, id);
			if (tvTips == null) {
				break missingId;
			}

			// Both arguments come from the same rootView, so llDialogContainer is the same object
			// getRoot() returns.
			return new ViewDialogHashBinding((LinearLayout) rootView, llDialogContainer, tvTips);
		}
		// With a single lookup, id can only be R.id.tv_tips here; its resource name goes into the
		// exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
