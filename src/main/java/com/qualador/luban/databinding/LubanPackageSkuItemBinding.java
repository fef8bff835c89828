/*
 * Binds the luban_package_sku_item layout, a LinearLayoutCompat holding a divider view and two
 * text views, to typed fields. The inflate overloads create the layout and hand its root to bind.
 * bind requires all three children in turn and fails on the first one that is absent.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class LubanPackageSkuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatTextView tvSkuName;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private LubanPackageSkuItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View lineBottom, @NonNull AppCompatTextView tvProduct,
      @NonNull AppCompatTextView tvSkuName) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvProduct = tvProduct;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LubanPackageSkuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LubanPackageSkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated layout itself, which is what bind needs. The
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.luban_package_sku_item, parent, false);
    // Setting attachToParent to true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LubanPackageSkuItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block with id naming that view, and reaches the throw that
    // reports it.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_product;
      AppCompatTextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new LubanPackageSkuItemBinding((LinearLayoutCompat) rootView, lineBottom, tvProduct,
          tvSkuName);
    }
    // If both tv_product and tv_sku_name are absent, only tv_product is named, because the lookups
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
