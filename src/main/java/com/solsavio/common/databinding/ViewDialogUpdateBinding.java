/*
 * Binds the view_dialog_update layout's child views into typed fields so callers can reach each
 * child without calling findViewById themselves. The inflate methods build the layout and pass the
 * root to bind. bind looks up all eight required children by ID and creates the object only when
 * every lookup succeeds. bind can also be called on a view that was inflated elsewhere. Each field
 * is final and set once in the private constructor, so an instance always holds the full set of
 * views.
 */
package com.solsavio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavio.common.widget.SeekBarCustom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivLabel;

  @NonNull
  public final LinearLayout llDownloadStart;

  @NonNull
  public final LinearLayout llDownloadStop;

  @NonNull
  public final SeekBarCustom pbProcess;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ViewDialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView ivLabel,
      @NonNull LinearLayout llDownloadStart, @NonNull LinearLayout llDownloadStop,
      @NonNull SeekBarCustom pbProcess, @NonNull TextView tvContent, @NonNull TextView tvProgress,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llDownloadStart = llDownloadStart;
    this.llDownloadStop = llDownloadStop;
    this.pbProcess = pbProcess;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The view is added by hand next, only when attachToParent is true,
    // and then parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the first missing view.
    // If tv_progress and tv_title are both absent, the block stops at tv_progress and only that
    // name reaches the message.
    missingId: {
      id = R.id.iv_label;
      TextView ivLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_download_start;
      LinearLayout llDownloadStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownloadStart == null) {
        break missingId;
      }

      id = R.id.ll_download_stop;
      LinearLayout llDownloadStop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownloadStop == null) {
        break missingId;
      }

      id = R.id.pb_process;
      SeekBarCustom pbProcess = (SeekBarCustom) ViewBindings.findChildViewById(rootView, id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ViewDialogUpdateBinding((LinearLayout) rootView, ivLabel, llDownloadStart,
          llDownloadStop, pbProcess, tvContent, tvProgress, tvTitle, tvUpdate);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception text names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
