/*
 * Gives typed access to the three views of the activity_evidence_show layout: an ImageView, a
 * PlayerView from the project's media package and a GSYVideoPlayer video view. inflate builds the
 * tree and hands its root to bind. bind looks up each view by id and either builds the holder or
 * throws naming the first absent one.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.media.widget.PlayerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import com.solsavio.evidence.R;

public final class ActivityEvidenceShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final PlayerView pvAudio;

  @NonNull
  public final StandardGSYVideoPlayer pvFile;

  private ActivityEvidenceShowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull PlayerView pvAudio, @NonNull StandardGSYVideoPlayer pvFile) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pvAudio = pvAudio;
    this.pvFile = pvFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches with addView only when asked, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_evidence_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order decides the report. If both pv_audio and pv_file were missing, the break after
    // pv_audio leaves id at R.id.pv_audio, and only that view is named.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pv_audio;
      PlayerView pvAudio = ViewBindings.findChildViewById(rootView, id);
      if (pvAudio == null) {
        break missingId;
      }

      id = R.id.pv_file;
      StandardGSYVideoPlayer pvFile = ViewBindings.findChildViewById(rootView, id);
      if (pvFile == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityEvidenceShowBinding((LinearLayout) rootView, ivImg, pvAudio, pvFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
