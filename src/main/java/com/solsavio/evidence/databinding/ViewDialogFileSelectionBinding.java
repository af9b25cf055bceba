/*
 * Binds the view_dialog_file_selection layout: the root LinearLayout, exposed both through getRoot
 * and as llDialogContainer, and the two LinearLayouts ll_pic and ll_video inside it. inflate
 * builds the tree and bind resolves the two ids, throwing if either is absent.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogFileSelectionBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final LinearLayout llDialogContainer;

	@NonNull
	public final LinearLayout llPic;

	@NonNull
	public final LinearLayout llVideo;

	private ViewDialogFileSelectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDialogContainer, @NonNull LinearLayout llPic, @NonNull LinearLayout llVideo) {
		this.rootView = rootView;
		this.llDialogContainer = llDialogContainer;
		this.llPic = llPic;
		this.llVideo = llVideo;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewDialogFileSelectionBinding inflate(@NonNull LayoutInflater inflater) {
		// Same as inflate(inflater, null, false): the result is detached, and its root gets no
		// layout params from a parent.
		return ViewDialogFileSelectionBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ViewDialogFileSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.view_dialog_file_selection, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ViewDialogFileSelectionBinding.bind(root);
	}

	@NonNull
	public static ViewDialogFileSelectionBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		missingId: {
			// The root doubles as the container field, so it is not searched by id. A root that is
			// not a LinearLayout fails here with ClassCastException.
			LinearLayout llDialogContainer = (LinearLayout) rootView;

			id = R.id.ll_pic;
			LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
			if (llPic == null) {
				break missingId;
			}

			// Reached only after ll_pic was found, so if ll_video is missing the exception names
			// ll_video.
			id = R.id.ll_video;
			LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
			if (llVideo == null) {
				break missingId;
			}

			return new ViewDialogFileSelectionBinding((LinearLayout) rootView, llDialogContainer,
					llPic, llVideo);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
