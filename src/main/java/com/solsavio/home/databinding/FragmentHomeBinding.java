/*
 * Binds the fragment_home layout to typed fields. bind looks up eight required child views by ID
 * and passes them, with the root, to a private constructor. Both inflate overloads end in bind, so
 * a layout missing any of the IDs never yields a binding.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;


import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Helper class implementation to bind and create view objects. */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the child whose layout ID is its name in snake case, for example
   * ll_chain_hash for llChainHash; bind guarantees none is null.
   */
  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final LinearLayout llChainFile;

  @NonNull
  public final LinearLayout llChainHash;

  @NonNull
  public final LinearLayout llPicture;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final RelativeLayout rlKol;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScan, @NonNull LinearLayout llAudio, @NonNull LinearLayout llChainFile, @NonNull LinearLayout llChainHash, @NonNull LinearLayout llPicture, @NonNull LinearLayout llScreen, @NonNull LinearLayout llVideo, @NonNull RelativeLayout rlKol) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.llAudio = llAudio;
    this.llChainFile = llChainFile;
    this.llChainHash = llChainHash;
    this.llPicture = llPicture;
    this.llScreen = llScreen;
    this.llVideo = llVideo;
    this.rlKol = rlKol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_ attributes on the XML root produce no layout params until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent generate the root's layout
    // params. addView attaches only when asked, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID that was not
    // found, and only a full set of eight views reaches the return.
    missingId: {
      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.ll_chain_file;
      LinearLayout llChainFile = ViewBindings.findChildViewById(rootView, id);
      if (llChainFile == null) {
        break missingId;
      }

      id = R.id.ll_chain_hash;
      LinearLayout llChainHash = ViewBindings.findChildViewById(rootView, id);
      if (llChainHash == null) {
        break missingId;
      }

      id = R.id.ll_picture;
      LinearLayout llPicture = ViewBindings.findChildViewById(rootView, id);
      if (llPicture == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_kol;
      RelativeLayout rlKol = ViewBindings.findChildViewById(rootView, id);
      if (rlKol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentHomeBinding((LinearLayout) rootView, ivScan, llAudio, llChainFile, llChainHash, llPicture, llScreen, llVideo, rlKol);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
