/*
 * Resolves the ten child views of the activity_kol_submit layout, rooted in a LinearLayout, into
 * public final fields. Both inflate overloads build the view tree and delegate to bind. That makes
 * bind the single place where lookups happen and where a missing view becomes an exception.
 * Lookups run in the order the fields are declared, and the first absent id ends the search. The
 * resulting object only holds references, so reading or changing the views goes through those
 * fields.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import com.solsavio.account.R;

public final class ActivityKolSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ContainsEmojiEditText etNick;

  @NonNull
  public final ImageView ivKolCertificate;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llCancel;

  /**
   * Typed as a TextView, so bind succeeds only if the ll_read view is a TextView or subclass.
   * Otherwise the generic lookup's result fails its cast at the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final TextView llRead;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvKolProtocol;

  @NonNull
  public final TextView tvSh;

  private ActivityKolSubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ContainsEmojiEditText etNick, @NonNull ImageView ivKolCertificate,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llCancel, @NonNull TextView llRead,
      @NonNull LinearLayout llSelect, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvKolProtocol, @NonNull TextView tvSh) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNick = etNick;
    this.ivKolCertificate = ivKolCertificate;
    this.ivSelect = ivSelect;
    this.llCancel = llCancel;
    this.llRead = llRead;
    this.llSelect = llSelect;
    this.rlTitle = rlTitle;
    this.tvKolProtocol = tvKolProtocol;
    this.tvSh = tvSh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKolSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKolSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kol_submit, parent, false);
    // Attaching here, instead of passing true to inflate, keeps the new root as the value handed
    // to bind. With attachToRoot true, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKolSubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failure below breaks to the shared error path, so after a break id equals the last id
    // tried. If btn_submit through ll_select are all found and rl_title is not, the exception
    // names rl_title.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_nick;
      ContainsEmojiEditText etNick = ViewBindings.findChildViewById(rootView, id);
      if (etNick == null) {
        break missingId;
      }

      id = R.id.iv_kol_certificate;
      ImageView ivKolCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ivKolCertificate == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_read;
      TextView llRead = ViewBindings.findChildViewById(rootView, id);
      if (llRead == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_kol_protocol;
      TextView tvKolProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvKolProtocol == null) {
        break missingId;
      }

      id = R.id.tv_sh;
      TextView tvSh = ViewBindings.findChildViewById(rootView, id);
      if (tvSh == null) {
        break missingId;
      }

      return new ActivityKolSubmitBinding((LinearLayout) rootView, btnSubmit, etNick,
          ivKolCertificate, ivSelect, llCancel, llRead, llSelect, rlTitle, tvKolProtocol, tvSh);
    }
    // getResourceName returns the fully qualified package:type/entry form of the id, and that
    // string is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
