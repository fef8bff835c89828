/*
 * Wraps the common_express_detail_layout layout: a LinearLayout root with two PjtDivider views, a
 * LinearLayout and a FrameLayout container, a RecyclerView and a TextView, all required. inflate
 * builds the tree and passes the root to bind, which looks up the six views one after another,
 * stopping at the first absent id to throw with its resource name, and otherwise returns them with
 * the root. No adapter, listener or visibility is set here; callers configure the returned views.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommonExpressDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PjtDivider expressBottomDivider;

  @NonNull
  public final PjtDivider expressTopDivider;

  /**
   * Typed as LinearLayout while flExpressDetailExpand is a FrameLayout, and bind's lookups use the
   * same types, so changing either view's type in the layout causes a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout flExpressDetailContent;

  @NonNull
  public final FrameLayout flExpressDetailExpand;

  @NonNull
  public final RecyclerView rvExpressDetail;

  @NonNull
  public final TextView tvExpand;

  private CommonExpressDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PjtDivider expressBottomDivider, @NonNull PjtDivider expressTopDivider,
      @NonNull LinearLayout flExpressDetailContent, @NonNull FrameLayout flExpressDetailExpand,
      @NonNull RecyclerView rvExpressDetail, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.expressBottomDivider = expressBottomDivider;
    this.expressTopDivider = expressTopDivider;
    this.flExpressDetailContent = flExpressDetailContent;
    this.flExpressDetailExpand = flExpressDetailExpand;
    this.rvExpressDetail = rvExpressDetail;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonExpressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params come from a container, and the caller must add getRoot to a
    // parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonExpressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_express_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonExpressDetailLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The two dividers are checked first, so a layout missing both a divider and the list
      // reports the divider's id.
      id = R.id.express_bottom_divider;
      PjtDivider expressBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (expressBottomDivider == null) {
        break missingId;
      }

      id = R.id.express_top_divider;
      PjtDivider expressTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (expressTopDivider == null) {
        break missingId;
      }

      id = R.id.fl_express_detail_content;
      LinearLayout flExpressDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (flExpressDetailContent == null) {
        break missingId;
      }

      id = R.id.fl_express_detail_expand;
      FrameLayout flExpressDetailExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpressDetailExpand == null) {
        break missingId;
      }

      id = R.id.rv_express_detail;
      RecyclerView rvExpressDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressDetail == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast requires a LinearLayout root matching
      // getRoot.
      return new CommonExpressDetailLayoutBinding((LinearLayout) rootView, expressBottomDivider,
          expressTopDivider, flExpressDetailContent, flExpressDetailExpand, rvExpressDetail,
          tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the id name appended, the same form the other bindings
    // alongside this one use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
