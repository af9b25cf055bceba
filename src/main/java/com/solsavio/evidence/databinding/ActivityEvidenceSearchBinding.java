/*
 * Gives typed access to the views of the activity_evidence_search layout, including an EditText
 * and an XRecyclerView from the project's common widget package. Both inflate overloads produce
 * the tree and pass its root to bind. bind resolves eight children by id in a fixed order, then
 * either builds the holder or throws naming the first absent one. The root must be a LinearLayout.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import com.solsavio.evidence.R;

public final class ActivityEvidenceSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llSearchKey;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final XRecyclerView xrvEvidence;

  /**
   * Stores the references bind has already checked; it is private so no partially filled binding
   * can be made.
   */
  private ActivityEvidenceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivDel, @NonNull ImageView ivSearch,
      @NonNull LinearLayout llSearchKey, @NonNull TextView tvCancel, @NonNull TextView tvCount,
      @NonNull TextView tvKeyword, @NonNull XRecyclerView xrvEvidence) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivDel = ivDel;
    this.ivSearch = ivSearch;
    this.llSearchKey = llSearchKey;
    this.tvCancel = tvCancel;
    this.tvCount = tvCount;
    this.tvKeyword = tvKeyword;
    this.xrvEvidence = xrvEvidence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvidenceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. The parent, if any, only
    // shapes its layout parameters, and attaching is left to the addView call.
    View root = inflater.inflate(R.layout.activity_evidence_search, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvidenceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // id is reassigned before each lookup and a null result breaks out at once, so after the block
    // id names the failing view. With tv_count absent, et_search through tv_cancel resolve, the
    // sixth lookup breaks, and the exception names tv_count.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_key;
      LinearLayout llSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (llSearchKey == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.xrv_evidence;
      XRecyclerView xrvEvidence = ViewBindings.findChildViewById(rootView, id);
      if (xrvEvidence == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout, even
      // though every child was found.
      return new ActivityEvidenceSearchBinding((LinearLayout) rootView, etSearch, ivDel, ivSearch,
          llSearchKey, tvCancel, tvCount, tvKeyword, xrvEvidence);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
