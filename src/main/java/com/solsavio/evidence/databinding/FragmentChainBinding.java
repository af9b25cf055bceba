/*
 * Binds the fragment_chain layout: inflate creates the LinearLayout root, and bind finds its
 * single XRecyclerView by id. bind then builds the binding, or throws with that id's resource name
 * if the view is absent.
 */
package com.solsavio.evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solsavio.common.widget.xrecyclerview.XRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsavio.evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrvChain;

  private FragmentChainBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrvChain) {
    this.rootView = rootView;
    this.xrvChain = xrvChain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChainBinding bind(@NonNull View rootView) {
    // With one lookup, the only id the exception can name is R.id.xrv_chain. The labelled block
    // still gives the failure path a single exit.
    int id;
    missingId: {
      id = R.id.xrv_chain;
      XRecyclerView xrvChain = ViewBindings.findChildViewById(rootView, id);
      if (xrvChain == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after the
      // list has been found.
      return new FragmentChainBinding((LinearLayout) rootView, xrvChain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
