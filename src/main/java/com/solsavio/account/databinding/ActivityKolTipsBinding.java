/*
 * Binds the three child views of the activity_kol_tips layout under a RelativeLayout root: a
 * ProgressBar, an XWebView and an XRefreshLayout. inflate builds the tree and hands it to bind.
 * bind finds each view by id and either returns the holder or throws, naming the first id it could
 * not find.
 */
package com.solsavio.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsavio.common.widget.XWebView;
import com.solsavio.common.widget.xrecyclerview.refresh.XRefreshLayout;

import com.solsavio.account.R;

public final class ActivityKolTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final XWebView wev;

  @NonNull
  public final XRefreshLayout xRefresh;

  private ActivityKolTipsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbWeb,
      @NonNull XWebView wev, @NonNull XRefreshLayout xRefresh) {
    this.rootView = rootView;
    this.pbWeb = pbWeb;
    this.wev = wev;
    this.xRefresh = xRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKolTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKolTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. The parent, when given, only supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_kol_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKolTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups are tried in the order pb_web, wev, x_refresh. If pb_web is missing, the later ones
    // are never searched, and the message names pb_web even if they are also absent.
    missingId: {
      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.wev;
      XWebView wev = ViewBindings.findChildViewById(rootView, id);
      if (wev == null) {
        break missingId;
      }

      id = R.id.x_refresh;
      XRefreshLayout xRefresh = ViewBindings.findChildViewById(rootView, id);
      if (xRefresh == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new ActivityKolTipsBinding((RelativeLayout) rootView, pbWeb, wev, xRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
