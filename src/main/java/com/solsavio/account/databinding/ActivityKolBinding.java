/*
 * Binds the activity_kol layout to typed fields, so callers hold direct references instead of
 * repeating id lookups. Callers either inflate the layout through one of the two inflate methods
 * or pass an existing view tree to bind. Both routes end in bind, which resolves all six child
 * views under the RelativeLayout root. The holder keeps only these final references and no other
 * state.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.PagerFlipper;
import com.solsavio.common.widget.indicator.IndicatorLayout;

import com.solsavio.account.R;

public final class ActivityKolBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IndicatorLayout ilTitle;

  @NonNull
  public final PagerFlipper kolContent;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityKolBinding(@NonNull RelativeLayout rootView,
      @NonNull IndicatorLayout ilTitle, @NonNull PagerFlipper kolContent,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llTips,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ilTitle = ilTitle;
    this.kolContent = kolContent;
    this.llCancel = llCancel;
    this.llTips = llTips;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot stays false, so the flag below decides attaching rather than inflate itself.
    View root = inflater.inflate(R.layout.activity_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the view that was not found. For example, if il_title is present but kol_content is absent,
    // id holds R.id.kol_content and the message names that resource.
    missingId: {
      id = R.id.il_title;
      IndicatorLayout ilTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilTitle == null) {
        break missingId;
      }

      id = R.id.kol_content;
      PagerFlipper kolContent = ViewBindings.findChildViewById(rootView, id);
      if (kolContent == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A tree with a different root
      // passes every lookup and then throws ClassCastException here.
      return new ActivityKolBinding((RelativeLayout) rootView, ilTitle, kolContent, llCancel,
          llTips, rlTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
