/*
 * Holds typed references to the views of the activity_attorney layout: a root LinearLayout, an
 * ImageView, a nested LinearLayout and a TextView. Both inflate overloads end in bind. bind
 * resolves the three children by id and builds the instance through the private constructor, so
 * every public field of an instance is non-null.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityAttorneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttorney;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final TextView tvDownloadHint;

  private ActivityAttorneyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttorney,
      @NonNull LinearLayout llDownload, @NonNull TextView tvDownloadHint) {
    this.rootView = rootView;
    this.ivAttorney = ivAttorney;
    this.llDownload = llDownload;
    this.tvDownloadHint = tvDownloadHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttorneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no container layout params and stays
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttorneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the return value is always the inflated root rather than
    // the parent. The parent is passed only so the root receives layout params suited to it, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_attorney, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttorneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight past the return to the error path, with id still holding
    // the failing resource. Reaching the return means all three views were found.
    missingId: {
      id = R.id.iv_attorney;
      ImageView ivAttorney = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttorney == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_hint;
      TextView tvDownloadHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityAttorneyBinding((LinearLayout) rootView, ivAttorney, llDownload,
          tvDownloadHint);
    }
    // Example: if ll_download is absent, iv_attorney is found first, then the break leaves id at
    // R.id.ll_download, and the message ends with its package:id/ll_download name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
