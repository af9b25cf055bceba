/*
 * Binds the fragment_invitation layout to typed fields for its six required child views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * in a fixed order and returns a binding holding all six, or throws naming the first child it
 * could not find. Whether the caller inflates fresh views or binds a tree that already exists, the
 * same lookups and root cast run. The binding's fields are final, so they never change once it is
 * built.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

/**
 * @Description: 邀请好友
 */
public final class FragmentInvitationBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout to match the cast in bind; callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llFriend;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final TextView tvNick;

  private FragmentInvitationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQr,
      @NonNull LinearLayout llAlbum, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llInvitation, @NonNull NestedScrollView nsvContainer,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.llAlbum = llAlbum;
    this.llFriend = llFriend;
    this.llInvitation = llInvitation;
    this.nsvContainer = nsvContainer;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it, and attach is always
    // false here, so the addView below is the only attach step; attachToParent true with a null
    // parent fails on that call.
    View root = inflater.inflate(R.layout.fragment_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_invitation;
      LinearLayout llInvitation = ViewBindings.findChildViewById(rootView, id);
      if (llInvitation == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout's top element to
      // be a LinearLayout, otherwise it throws ClassCastException.
      return new FragmentInvitationBinding((LinearLayout) rootView, ivQr, llAlbum, llFriend,
          llInvitation, nsvContainer, tvNick);
    }
    // Example: if iv_qr is found but ll_album is not, id still holds R.id.ll_album, so the message
    // names ll_album and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
