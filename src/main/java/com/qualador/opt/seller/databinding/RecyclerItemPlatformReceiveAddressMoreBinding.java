/*
 * Wraps the view tree inflated from recycler_item_platform_receive_address_more. Its root is a
 * LinearLayout, and no child views are exposed. Both inflate overloads end in bind, which rejects
 * a null root and casts it, throwing ClassCastException if it is not a LinearLayout.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;

public final class RecyclerItemPlatformReceiveAddressMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerItemPlatformReceiveAddressMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below, and when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.recycler_item_platform_receive_address_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlatformReceiveAddressMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerItemPlatformReceiveAddressMoreBinding((LinearLayout) rootView);
  }
}
