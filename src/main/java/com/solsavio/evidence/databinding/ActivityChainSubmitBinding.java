/*
 * Binds the activity_chain_submit layout to typed, non-null references for its submit button,
 * three ContainsEmojiEditText inputs, a RecyclerView, a RelativeLayout title bar, several
 * LinearLayout containers and text views. Callers get an instance either from an inflate overload,
 * which inflates the layout and passes the new tree to bind, or by passing an already inflated
 * tree straight to bind. bind looks up the fifteen child views in alphabetical ID order and
 * throws, naming the first absent ID, unless every one is found. The references are final, so the
 * binding stays tied to a single view tree for as long as it lives.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChainSubmitBinding implements ViewBinding {
  /**
   * Set from the view passed to bind through a cast, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * etFile, etLabel and etSha256 are typed as ContainsEmojiEditText, so the layout must declare
   * that class for these IDs; a plain EditText there would fail the cast on assignment in bind
   * instead of taking the missing-ID path.
   */
  @NonNull
  public final ContainsEmojiEditText etFile;

  @NonNull
  public final ContainsEmojiEditText etLabel;

  @NonNull
  public final ContainsEmojiEditText etSha256;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFileContainer;

  @NonNull
  public final LinearLayout llHashContainer;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * A plain androidx RecyclerView, so the caller must attach its own layout manager and adapter
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recFile;

  /**
   * The only child held as a RelativeLayout; changing its type in the layout means changing this
   * field, its constructor parameter and its lookup in bind together.
   */
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all fifteen lookups succeed; arguments are
   * positional and several share a type, so a view added to the layout must go into the field
   * list, this parameter list, the assignments and bind at matching positions.
   */
  private ActivityChainSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ContainsEmojiEditText etFile, @NonNull ContainsEmojiEditText etLabel,
      @NonNull ContainsEmojiEditText etSha256, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llFileContainer, @NonNull LinearLayout llHashContainer,
      @NonNull LinearLayout llSelect, @NonNull RecyclerView recFile, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvMoney, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFile = etFile;
    this.etLabel = etLabel;
    this.etSha256 = etSha256;
    this.ivSelect = ivSelect;
    this.llAdd = llAdd;
    this.llCancel = llCancel;
    this.llFileContainer = llFileContainer;
    this.llHashContainer = llHashContainer;
    this.llSelect = llSelect;
    this.recFile = recFile;
    this.rlTitle = rlTitle;
    this.tvMoney = tvMoney;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChainSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment, leaving the caller to place getRoot()
    // into the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent while
    // attachToRoot stays false; attaching then happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chain_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChainSubmitBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
      // out of the block, id still holds the ID that failed.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The generic lookup returns whatever view carries this ID; a view of a different class
      // fails the cast on assignment with ClassCastException rather than being reported as
      // missing.
      id = R.id.et_file;
      ContainsEmojiEditText etFile = ViewBindings.findChildViewById(rootView, id);
      if (etFile == null) {
        break missingId;
      }

      id = R.id.et_label;
      ContainsEmojiEditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.et_sha256;
      ContainsEmojiEditText etSha256 = ViewBindings.findChildViewById(rootView, id);
      if (etSha256 == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_file_container;
      LinearLayout llFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFileContainer == null) {
        break missingId;
      }

      id = R.id.ll_hash_container;
      LinearLayout llHashContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHashContainer == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Fails as missing only if no view under rootView has rec_file; which container holds it in
      // the layout does not matter, as long as it sits somewhere below rootView.
      id = R.id.rec_file;
      RecyclerView recFile = ViewBindings.findChildViewById(rootView, id);
      if (recFile == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; the cast of rootView is unchecked
      // until here, so a non-LinearLayout root fails at this point.
      return new ActivityChainSubmitBinding((LinearLayout) rootView, btnSubmit, etFile, etLabel,
          etSha256, ivSelect, llAdd, llCancel, llFileContainer, llHashContainer, llSelect, recFile,
          rlTitle, tvMoney, tvTips, tvTitle);
    }
    // Converts the integer ID of the first failed lookup into its package:id/entry name; with both
    // ll_add and tv_title absent, the message names ll_add, since its lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
