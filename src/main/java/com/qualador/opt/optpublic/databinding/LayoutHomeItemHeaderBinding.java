/*
 * Binds the layout_home_item_header layout, a LinearLayout root, to four required children: an
 * image, a LinearLayout row, a link text view and a TurnTextView counter. Creation runs through
 * either inflate overload or directly through bind. Both paths end in bind, which resolves the
 * four ids in order and throws, naming the first one it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.TurnTextView;

public final class LayoutHomeItemHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivHomeTitle;

  public final LinearLayout llSaleCount;

  public final TextView tvHomeLink;

  /**
   * Typed as the custom TurnTextView, so the lookup in bind fails with ClassCastException if this
   * id belongs to a view of another class.
   */
  public final TurnTextView tvSaleCount;

  private LayoutHomeItemHeaderBinding(LinearLayout rootView,
      ImageView ivHomeTitle, LinearLayout llSaleCount,
      TextView tvHomeLink, TurnTextView tvSaleCount) {
    this.rootView = rootView;
    this.ivHomeTitle = ivHomeTitle;
    this.llSaleCount = llSaleCount;
    this.tvHomeLink = tvHomeLink;
    this.tvSaleCount = tvSaleCount;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutHomeItemHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutHomeItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is handled by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutHomeItemHeaderBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The check order is iv_home_title, ll_sale_count, tv_home_link, tv_sale_count. If only the
    // last two are absent, the error names tv_home_link.
    missingId: {
      id = R.id.iv_home_title;
      ImageView ivHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTitle == null) {
        break missingId;
      }

      id = R.id.ll_sale_count;
      LinearLayout llSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (llSaleCount == null) {
        break missingId;
      }

      id = R.id.tv_home_link;
      TextView tvHomeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeLink == null) {
        break missingId;
      }

      id = R.id.tv_sale_count;
      TurnTextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      // Runs after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutHomeItemHeaderBinding((LinearLayout) rootView, ivHomeTitle, llSaleCount,
          tvHomeLink, tvSaleCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
