/*
 * Binds the item_evidence_extras layout to nine typed child views, among them the LinearLayout
 * llContainer. inflate() builds the unattached tree, attaches it when asked and calls bind().
 * bind() checks the nine children in turn and returns a binding only when every one is present.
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

public final class ItemEvidenceExtrasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  /**
   * Required like the rest: a layout without ll_container makes bind() throw rather than leave
   * this field null.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind() is the only creator and passes only non-null views.
   */
  private ItemEvidenceExtrasBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull ImageView ivType, @NonNull LinearLayout llContainer, @NonNull LinearLayout llType,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.llContainer = llContainer;
    this.llType = llType;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvidenceExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the return
    // value the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.item_evidence_extras, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvidenceExtrasBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup shares this exit; id is updated before each lookup, so it still names the child
    // that failed.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // A null here skips the remaining five lookups, so only ll_container is named even if later
      // children are missing too.
      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null; the unchecked root cast needs a
      // LinearLayout top-level view.
      return new ItemEvidenceExtrasBinding((LinearLayout) rootView, ivStatus, ivType, llContainer,
          llType, tvAddress, tvDate, tvLabel, tvName, tvType);
    }
    // The message names the resource in full, such as com.solsavio.evidence:id/ll_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
