/*
 * Wraps the activity_aftersale_detailv2 layout so callers get typed references instead of repeated
 * id lookups. The layout's root is a LinearLayout that holds a RecyclerView, a FrameLayout, a
 * bottom LinearLayout and a TextView. Both inflate overloads end in bind, and bind can also be
 * called on a tree that is already inflated. bind resolves every child by id once, so after
 * construction the public fields are plain references.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityAftersaleDetailv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView afterSaleDetailRecyclerview;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvApplyTitleTips;

  private ActivityAftersaleDetailv2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView afterSaleDetailRecyclerview, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llBottom, @NonNull TextView tvApplyTitleTips) {
    this.rootView = rootView;
    this.afterSaleDetailRecyclerview = afterSaleDetailRecyclerview;
    this.flContent = flContent;
    this.llBottom = llBottom;
    this.tvApplyTitleTips = tvApplyTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleDetailv2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleDetailv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the returned view is the layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_aftersale_detailv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleDetailv2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // Labeled block: a lookup that returns null stores its id and breaks out, skipping the
    // constructor, so the return runs only when all four lookups succeed. Lookups follow field
    // order, so if both fl_content and ll_bottom are absent the message names fl_content.
    missingId: {
      RecyclerView afterSaleDetailRecyclerview = ViewBindings.findChildViewById(rootView, R.id.after_sale_detail_recyclerview);
      if (afterSaleDetailRecyclerview == null) {
        id = R.id.after_sale_detail_recyclerview;
        break missingId;
      }
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, R.id.fl_content);
      if (flContent == null) {
        id = R.id.fl_content;
        break missingId;
      }
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      TextView tvApplyTitleTips = ViewBindings.findChildViewById(rootView, R.id.tv_apply_title_tips);
      if (tvApplyTitleTips == null) {
        id = R.id.tv_apply_title_tips;
        break missingId;
      }
      // The cast throws ClassCastException unless rootView is a LinearLayout, so bind must receive
      // this layout's root.
      return new ActivityAftersaleDetailv2Binding((LinearLayout) rootView,
          afterSaleDetailRecyclerview, flContent, llBottom, tvApplyTitleTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name, ending for example in
    // id/ll_bottom, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
