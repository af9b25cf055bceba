/*
 * Holds typed references to the view_sound layout, a RelativeLayout root with two ImageViews,
 * ivSoundStart and ivSoundStop. inflate builds the tree and hands it to bind. bind resolves both
 * views, ivSoundStart first, and returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.solsavio.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.media.R;

public final class ViewSoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSoundStart;

  @NonNull
  public final ImageView ivSoundStop;

  private ViewSoundBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSoundStart,
      @NonNull ImageView ivSoundStop) {
    this.rootView = rootView;
    this.ivSoundStart = ivSoundStart;
    this.ivSoundStop = ivSoundStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is created unattached; when attachToParent is true it is added to parent, which
    // must not be null, before binding.
    View root = inflater.inflate(R.layout.view_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSoundBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Both lookups share one error path: a break leaves id set to the id that was being searched
    // for.
    missingId: {
      id = R.id.iv_sound_start;
      ImageView ivSoundStart = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundStart == null) {
        break missingId;
      }

      id = R.id.iv_sound_stop;
      ImageView ivSoundStop = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundStop == null) {
        break missingId;
      }

      return new ViewSoundBinding((RelativeLayout) rootView, ivSoundStart, ivSoundStop);
    }
    // getResourceName converts the numeric id into its resource name, so the message shows, for
    // example, iv_sound_stop rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
