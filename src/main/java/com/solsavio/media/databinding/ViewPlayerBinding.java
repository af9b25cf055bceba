/*
 * Holds typed references to the view_player layout, whose root is a LinearLayout. Its six children
 * include a SeekBar, a play ImageView, two text views and a SoundView. inflate builds the tree and
 * passes it to bind, which resolves each required child in order. bind returns a complete binding
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.solsavio.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solsavio.media.widget.SoundView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.media.R;

public final class ViewPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar sbProgress;

  /**
   * SoundView comes from this project's widget package; the lookup returns null if the view with
   * this id is some other type.
   */
  @NonNull
  public final SoundView svSound;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvTime;

  private ViewPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flParent,
      @NonNull ImageView ivPlay, @NonNull SeekBar sbProgress, @NonNull SoundView svSound,
      @NonNull TextView tvCountTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.ivPlay = ivPlay;
    this.sbProgress = sbProgress;
    this.svSound = svSound;
    this.tvCountTime = tvCountTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the same bind path serves both attached and
    // detached results.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // id is updated before each search, so breaking out of the block always leaves the id of the
    // view that was missing.
    missingId: {
      id = R.id.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sv_sound;
      SoundView svSound = ViewBindings.findChildViewById(rootView, id);
      if (svSound == null) {
        break missingId;
      }

      id = R.id.tv_count_time;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast expects the root to be a LinearLayout.
      return new ViewPlayerBinding((LinearLayout) rootView, flParent, ivPlay, sbProgress, svSound,
          tvCountTime, tvTime);
    }
    // Example: if sb_progress is absent, fl_parent and iv_play resolve, id stays R.id.sb_progress,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
