/*
 * Binds the fragment_once_price layout, a FrameLayout root with one RecyclerView, to typed
 * references, and fails with a NullPointerException naming rv_once_price when that child is
 * absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * Holds the root and its single list child; only bind creates instances, after confirming the
 * child exists.
 */
public final class FragmentOncePriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOncePrice;

  private FragmentOncePriceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOncePrice) {
    this.rootView = rootView;
    this.rvOncePrice = rvOncePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOncePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOncePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_once_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOncePriceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, the break can only leave id at rv_once_price, so that is the one name
    // the error below can report.
    missingId: {
      id = R.id.rv_once_price;
      RecyclerView rvOncePrice = ViewBindings.findChildViewById(rootView, id);
      if (rvOncePrice == null) {
        break missingId;
      }

      // Casting to FrameLayout assumes the layout root's class; any other root class fails here
      // with ClassCastException.
      return new FragmentOncePriceBinding((FrameLayout) rootView, rvOncePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
