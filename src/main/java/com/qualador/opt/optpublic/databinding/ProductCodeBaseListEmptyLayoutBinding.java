/*
 * Holds the empty-list layout, a FrameLayout root with one required TextView, as typed fields.
 * Each inflate overload builds the tree without attaching it, adds it to the parent if asked, and
 * passes it to bind, which checks the child and creates the holder.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ProductCodeBaseListEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baseEmptyTipMsg;

  private ProductCodeBaseListEmptyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baseEmptyTipMsg) {
    this.rootView = rootView;
    this.baseEmptyTipMsg = baseEmptyTipMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCodeBaseListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCodeBaseListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_code_base_list_empty_layout, parent, false);
    // A true attachToParent assumes parent is non-null. The view is added only after inflation,
    // never by the inflater itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCodeBaseListEmptyLayoutBinding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.base_empty_tip_msg;
      TextView baseEmptyTipMsg = ViewBindings.findChildViewById(rootView, id);
      if (baseEmptyTipMsg == null) {
        break missingId;
      }

      // This is reached only when the lookup succeeded, and the cast requires a FrameLayout root.
      return new ProductCodeBaseListEmptyLayoutBinding((FrameLayout) rootView, baseEmptyTipMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
