/*
 * Holds typed references to the view_share_kol layout, a RelativeLayout root with an ImageView
 * ivQr and a TextView tvNick. inflate builds the tree and passes it to bind. bind resolves both
 * children by id, ivQr first, and either returns the binding or throws naming the missing id.
 */
package com.solsavio.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.media.R;

public final class ViewShareKolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvNick;

  private ViewShareKolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQr,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShareKolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShareKolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens after inflation, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_share_kol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShareKolBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path with id
    // still set.
    missingId: {
      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      return new ViewShareKolBinding((RelativeLayout) rootView, ivQr, tvNick);
    }
    // If both views are missing, only iv_qr is reported, because the search stops at the first
    // failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
