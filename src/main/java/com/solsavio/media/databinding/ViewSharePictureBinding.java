/*
 * Holds typed references to the view_share_picture layout: a RelativeLayout root with two
 * ImageViews, ivPicture and ivQrcode, and three TextViews, tvAddress, tvDate and tvLatlng. inflate
 * builds the tree and hands it to bind. bind looks up the five children in a fixed order and
 * returns a complete binding, or throws a NullPointerException carrying the first missing resource
 * name.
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

public final class ViewSharePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLatlng;

  private ViewSharePictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPicture,
      @NonNull ImageView ivQrcode, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvLatlng) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivQrcode = ivQrcode;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvLatlng = tvLatlng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets the root get the parent's
    // layout params without being attached during inflation.
    View root = inflater.inflate(R.layout.view_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePictureBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Every lookup records its id before searching, so the code after this block knows which view
    // was absent.
    missingId: {
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_latlng;
      TextView tvLatlng = ViewBindings.findChildViewById(rootView, id);
      if (tvLatlng == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ViewSharePictureBinding((RelativeLayout) rootView, ivPicture, ivQrcode, tvAddress,
          tvDate, tvLatlng);
    }
    // Example: if only tv_date is missing, ivPicture, ivQrcode and tvAddress resolve, the break
    // leaves id at R.id.tv_date, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
