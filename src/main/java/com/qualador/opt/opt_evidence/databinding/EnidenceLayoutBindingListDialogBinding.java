/*
 * Binds the enidence_layout_binding_list_dialog layout: a LinearLayout root with a plain View, a
 * close ImageView, a RecyclerView and a count TextView. The two inflate methods build the tree and
 * delegate to bind. bind resolves the four children by id and constructs the holder only when all
 * are present, so callers can use every public field without null checks.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnidenceLayoutBindingListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so this field offers no widget-specific methods.
   */
  @NonNull
  public final View blank;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvCount;

  private EnidenceLayoutBindingListDialogBinding(@NonNull LinearLayout rootView, @NonNull View blank,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvProduct, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.blank = blank;
    this.ivClose = ivClose;
    this.rvProduct = rvProduct;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnidenceLayoutBindingListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnidenceLayoutBindingListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. With attachToRoot false, the layout root
    // comes back, which bind needs because it searches under the view it is given.
    View root = inflater.inflate(R.layout.enidence_layout_binding_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnidenceLayoutBindingListDialogBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.blank;
      View blank = ViewBindings.findChildViewById(rootView, id);
      if (blank == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. Any failure instead breaks to the throw below,
      // with id left at the view that failed. For example, if blank and iv_close were found but
      // rv_product was not, the message names rv_product.
      return new EnidenceLayoutBindingListDialogBinding((LinearLayout) rootView, blank, ivClose,
          rvProduct, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
