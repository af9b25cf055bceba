/*
 * Holds typed references to the eight views of the item_online layout. Both inflate overloads end
 * in bind, which looks up each view by id under the root and stops at the first one that is
 * missing. If all are found, bind passes them to the private constructor. Since only bind builds
 * instances, each public field is set once and is non-null. getRoot returns the root LinearLayout
 * for the caller to display.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOnlineBinding implements ViewBinding {

	@NonNull
	private final LinearLayout rootView;

	@NonNull
	public final ImageView ivStatus;

	@NonNull
	public final ImageView ivType;

	@NonNull
	public final LinearLayout llType;

	@NonNull
	public final TextView tvDate;

	@NonNull
	public final TextView tvLabel;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvTips;

	@NonNull
	public final TextView tvType;

	private ItemOnlineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus, @NonNull ImageView ivType, @NonNull LinearLayout llType, @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvTips, @NonNull TextView tvType) {
		this.rootView = rootView;
		this.ivStatus = ivStatus;
		this.ivType = ivType;
		this.llType = llType;
		this.tvDate = tvDate;
		this.tvLabel = tvLabel;
		this.tvName = tvName;
		this.tvTips = tvTips;
		this.tvType = tvType;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ItemOnlineBinding inflate(@NonNull LayoutInflater inflater) {
		return ItemOnlineBinding.inflate(inflater, null, false);
	}

	@NonNull
	public static ItemOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always inflates detached and adds the view afterwards, so parent only supplies layout
		// params. Calling with attachToParent true and a null parent fails at addView with a
		// NullPointerException.
		View root = inflater.inflate(R.layout.item_online, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ItemOnlineBinding.bind(root);
	}

	@NonNull
	public static ItemOnlineBinding bind(@NonNull View rootView) {
		// Breaks out with the id of the first view that is missing.
		int id;
		// Each step sets id before its lookup, so a break leaves id naming the missing view. For
		// example, if iv_status is found but iv_type is not, the block exits with id =
		// R.id.iv_type and the later views are not searched.
		missingId: {
			id = R.id.iv_status;
			ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
			if (ivStatus == null) {
				break missingId;
			}

			id = R.id.iv_type;
			ImageView ivType = ViewBindings.findChildViewById(rootView, id);
			if (ivType == null) {
				break missingId;
			}

			id = R.id.ll_type;
			LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
			if (llType == null) {
				break missingId;
			}

			id = R.id.tv_date;
			TextView tvDate = ViewBindings.findChildViewById(rootView, id);
			if (tvDate == null) {
				break missingId;
			}

			id = R.id.tv_label;
			TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvLabel == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			id = R.id.tv_tips;
			TextView tvTips = ViewBindings.findChildViewById(rootView, id);
			if (tvTips == null) {
				break missingId;
			}

			id = R.id.tv_type;
			TextView tvType = ViewBindings.findChildViewById(rootView, id);
			if (tvType == null) {
				break missingId;
			}

			// The cast fails with ClassCastException when the root is not a LinearLayout.
			return new ItemOnlineBinding((LinearLayout) rootView, ivStatus, ivType, llType, tvDate,
					tvLabel, tvName, tvTips, tvType);
		}
		// Turns the id into its full resource name, in package:id/entry form, so the message ends
		// with, for example, id/iv_type.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
