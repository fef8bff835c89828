/*
 * Binds the common_fixed_price_bargaining_item tree, whose root must be a ProductItemContainer.
 * bind exposes that root twice, as getRoot() and as itemContent, and looks up the TextView
 * tv_warning beneath it. inflate builds the tree from the layout and hands it to bind.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.ProductItemContainer;
import com.qualador.opt.pop.R;

public final class CommonFixedPriceBargainingItemBinding implements ViewBinding {
  @NonNull
  private final ProductItemContainer rootView;

  /**
   * The same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ProductItemContainer itemContent;

  @NonNull
  public final TextView tvWarning;

  private CommonFixedPriceBargainingItemBinding(@NonNull ProductItemContainer rootView,
      @NonNull ProductItemContainer itemContent, @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.tvWarning = tvWarning;
  }

  @Override
  @NonNull
  public ProductItemContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFixedPriceBargainingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFixedPriceBargainingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fixed_price_bargaining_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFixedPriceBargainingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before tv_warning is checked.
      ProductItemContainer itemContent = (ProductItemContainer) rootView;

      id = R.id.tv_warning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      return new CommonFixedPriceBargainingItemBinding((ProductItemContainer) rootView, itemContent,
          tvWarning);
    }
    // Only a missing tv_warning reaches this point, since that is the one id assigned before a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
