/*
 * Binds the activity_person layout, whose root is a NestedScrollView, to twelve typed child views:
 * one submit control, three image views, two linear layouts and six text views. Both inflate
 * overloads build the tree and call bind. bind resolves each id in field order, stops at the first
 * absent one and throws a NullPointerException with its resource name. When every lookup succeeds,
 * the constructor stores the root and the twelve references. getRoot then returns the scroll view
 * without a cast.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.account.R;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as a TextView rather than a Button, so only TextView methods are reachable through this
   * field. bind needs the btn_submit view to be a TextView or subclass.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivIdCard;

  @NonNull
  public final ImageView ivIdCardFront;

  @NonNull
  public final ImageView ivIdCardReverse;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final TextView tvIdAddress;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOccupation;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvType;

  private ActivityPersonBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView ivIdCard, @NonNull ImageView ivIdCardFront,
      @NonNull ImageView ivIdCardReverse, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llImgContainer, @NonNull TextView tvIdAddress,
      @NonNull TextView tvIdCard, @NonNull TextView tvName, @NonNull TextView tvOccupation,
      @NonNull TextView tvSex, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivIdCard = ivIdCard;
    this.ivIdCardFront = ivIdCardFront;
    this.ivIdCardReverse = ivIdCardReverse;
    this.llAddress = llAddress;
    this.llImgContainer = llImgContainer;
    this.tvIdAddress = tvIdAddress;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvOccupation = tvOccupation;
    this.tvSex = tvSex;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to derive layout params for the root. Attaching is left to
    // the flag, so the view passed to bind is always the new root.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order follows the field order, from btn_submit to tv_type. For example, if every view
    // up to ll_img_container exists but tv_id_address is missing, id holds R.id.tv_id_address when
    // the block is left, and the message names it.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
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

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.tv_id_address;
      TextView tvIdAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIdAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_occupation;
      TextView tvOccupation = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupation == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root cast requires the layout to start with a NestedScrollView. The twelve children
      // are passed in constructor parameter order, which matches the field assignments.
      return new ActivityPersonBinding((NestedScrollView) rootView, btnSubmit, ivIdCard,
          ivIdCardFront, ivIdCardReverse, llAddress, llImgContainer, tvIdAddress, tvIdCard, tvName,
          tvOccupation, tvSex, tvType);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
