/*
 * Inflates or wraps the activity_base layout and holds typed references to its root LinearLayout,
 * the fl_base_container frame and the title bar, which is wrapped in its own ViewTitleBarBinding.
 * Both inflate overloads end in bind, which looks each view up by id and throws if any is absent.
 */
package com.solsavio.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBaseContainer;

  @NonNull
  public final ViewTitleBarBinding titleContainer;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBaseContainer, @NonNull ViewTitleBarBinding titleContainer) {
    this.rootView = rootView;
    this.flBaseContainer = flBaseContainer;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means parent still supplies layout
    // parameters while the caller decides on attaching; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this labeled block leaves it naming the
    // first view not found; the root is cast to LinearLayout, which throws ClassCastException for
    // any other view type.
    missingId: {
      id = R.id.fl_base_container;
      FrameLayout flBaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBaseContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      View titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }
      // The nested binding runs its own lookups on the title bar and can throw for ids missing
      // inside it.
      ViewTitleBarBinding binding_titleContainer = ViewTitleBarBinding.bind(titleContainer);

      return new ActivityBaseBinding((LinearLayout) rootView, flBaseContainer,
          binding_titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
