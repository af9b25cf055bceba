/*
 * Wraps the activity_new_screen layout, a RelativeLayout root containing a ScanListView, an
 * ImageView, a ProgressBar, a nested RelativeLayout and four TextViews, each exposed as a final
 * field. inflate builds the tree without attaching it, optionally adds it to the parent, then
 * delegates to bind. bind looks up the eight children in declaration order and stops at the first
 * absent one. Either every field is set or no binding is returned.
 */
package com.solsavio.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavio.home.widget.ScanListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.home.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Helper class implementation to bind and create view objects. */
public final class ActivityNewScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Unlike the child fields, it is not looked up by
   * id but taken as the argument to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScanListView elvList;

  @NonNull
  public final ImageView llLeft;

  @NonNull
  public final ProgressBar pbProcess;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordHint;

  @NonNull
  public final TextView tvRecordHint1;

  @NonNull
  public final TextView tvTime;

  private ActivityNewScreenBinding(@NonNull RelativeLayout rootView, @NonNull ScanListView elvList,
      @NonNull ImageView llLeft, @NonNull ProgressBar pbProcess, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvRecord, @NonNull TextView tvRecordHint, @NonNull TextView tvRecordHint1,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.elvList = elvList;
    this.llLeft = llLeft;
    this.pbProcess = pbProcess;
    this.rlTop = rlTop;
    this.tvRecord = tvRecord;
    this.tvRecordHint = tvRecordHint;
    this.tvRecordHint1 = tvRecordHint1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent even though the inflater does not attach. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewScreenBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up so the code after the labelled block can report
    // which view was absent.
    int id;
    missingId: {
      id = R.id.elv_list;
      // Each lookup searches below rootView for the id. A null result breaks out of the block with
      // id still set to that lookup.
      ScanListView elvList = ViewBindings.findChildViewById(rootView, id);
      if (elvList == null) {
        break missingId;
      }

      id = R.id.ll_left;
      ImageView llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.pb_process;
      ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbProcess == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_record_hint1;
      TextView tvRecordHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint1 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityNewScreenBinding((RelativeLayout) rootView, elvList, llLeft, pbProcess,
          rlTop, tvRecord, tvRecordHint, tvRecordHint1, tvTime);
    }
    // For example, if elv_list and ll_left resolve but pb_process does not, id is R.id.pb_process.
    // The message then ends with its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
