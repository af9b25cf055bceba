/*
 * Gives typed access to the views of the activity_person_submit layout. Its root is a
 * NestedScrollView holding three ContainsEmojiEditText inputs, four ImageViews, five LinearLayout
 * rows and two TextViews. Both inflate overloads build the layout and delegate to bind. bind looks
 * up the fourteen child views by id and passes them to the private constructor, so every public
 * field of a built instance refers to a view found in the layout. Binding stops at the first
 * absent id with a NullPointerException that names that id.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.solsavio.common.widget.textview.ContainsEmojiEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityPersonSubmitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a TextView. Whatever widget the layout places at btn_submit must be a TextView or
   * a subclass, or the typed lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ContainsEmojiEditText etIdAddress;

  @NonNull
  public final ContainsEmojiEditText etIdCard;

  @NonNull
  public final ContainsEmojiEditText etName;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llIdAddress;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llIdCardFront;

  @NonNull
  public final LinearLayout llIdCardReverse;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvOccupation;

  /**
   * Receives only views that bind has already checked for null. Because the constructor is
   * private, no outside code can build a partially filled binding.
   */
  private ActivityPersonSubmitBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSubmit, @NonNull ContainsEmojiEditText etIdAddress,
      @NonNull ContainsEmojiEditText etIdCard, @NonNull ContainsEmojiEditText etName,
      @NonNull ImageView ivIdCard, @NonNull ImageView ivIdCardFront,
      @NonNull ImageView ivIdCardReverse, @NonNull ImageView ivSelect,
      @NonNull LinearLayout llIdAddress, @NonNull LinearLayout llIdCard,
      @NonNull LinearLayout llIdCardFront, @NonNull LinearLayout llIdCardReverse,
      @NonNull LinearLayout llSelect, @NonNull TextView tvOccupation) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etIdAddress = etIdAddress;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivIdCard = ivIdCard;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.ivSelect = ivSelect;
    this.llIdAddress = llIdAddress;
    this.llIdCard = llIdCard;
    this.llIdCardFront = llIdCardFront;
    this.llIdCardReverse = llIdCardReverse;
    this.llSelect = llSelect;
    this.tvOccupation = tvOccupation;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. bind then receives that root, and the optional attach is done by hand; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_person_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonSubmitBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Views are looked up in field order. A failed check breaks out of this labeled block,
    // skipping the constructor call and jumping to the error path below, with id still holding the
    // view that was missing.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_id_address;
      ContainsEmojiEditText etIdAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIdAddress == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      ContainsEmojiEditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      ContainsEmojiEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_id_card;
      ImageView ivIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCard == null) {
        break missingId;
      }

      id = R.id.iv_id_card_front;
      ImageView ivIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardFront == null) {
        break missingId;
      }

      id = R.id.iv_id_card_reverse;
      ImageView ivIdCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivIdCardReverse == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_id_address;
      LinearLayout llIdAddress = ViewBindings.findChildViewById(rootView, id);
      if (llIdAddress == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_id_card_front;
      LinearLayout llIdCardFront = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardFront == null) {
        break missingId;
      }

      id = R.id.ll_id_card_reverse;
      LinearLayout llIdCardReverse = ViewBindings.findChildViewById(rootView, id);
      if (llIdCardReverse == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a root of any other type throws a
      // ClassCastException even when all fourteen children were found.
      return new ActivityPersonSubmitBinding((NestedScrollView) rootView, btnSubmit, etIdAddress,
          etIdCard, etName, ivIdCard, ivIdCardFront, ivIdCardReverse, ivSelect, llIdAddress,
          llIdCard, llIdCardFront, llIdCardReverse, llSelect, tvOccupation);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a layout
    // lacking only tv_occupation passes thirteen lookups and then throws "Missing required view
    // with ID: <package>:id/tv_occupation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
