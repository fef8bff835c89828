/*
 * Holds typed references to the views of the price_match_fragment layout, so callers reach them as
 * fields instead of repeating id lookups. Instances come from inflate, which builds the view tree
 * from the layout resource, or from bind, which takes a tree that already exists; inflate always
 * finishes by calling bind. bind looks up twelve required child ids in a fixed order. It either
 * returns a fully populated instance or throws, naming the first id it could not find. The fields
 * point at the same view objects that are on screen, so a change made through a field shows up in
 * the displayed layout.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.opt.optpublic.widget.StatusLayout;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceMatchFragmentBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the passed root to LinearLayout,
   * so the layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so without a cast only View methods such as visibility and click
   * listeners are available.
   */
  @NonNull
  public final View deleteTipsBtn;

  @NonNull
  public final LinearLayout llBrandStatusItemFilter;

  @NonNull
  public final StatusLayout matchStatusLayout;

  @NonNull
  public final LinearLayout priceMatchContent;

  @NonNull
  public final RecyclerView priceMatchProductsRc;

  @NonNull
  public final SwipeRefreshLayout priceMatchRefreshlayout;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tvBrandCount;

  @NonNull
  public final CheckedTextView tvBrandModel;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final CheckedTextView tvProductLevel;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so instances come only from bind, which passes every argument only after its lookup
   * returned non-null.
   */
  private PriceMatchFragmentBinding(@NonNull LinearLayout rootView, @NonNull View deleteTipsBtn,
      @NonNull LinearLayout llBrandStatusItemFilter, @NonNull StatusLayout matchStatusLayout,
      @NonNull LinearLayout priceMatchContent, @NonNull RecyclerView priceMatchProductsRc,
      @NonNull SwipeRefreshLayout priceMatchRefreshlayout,
      @NonNull ConstraintLayout tipsLayout, @NonNull TextView tvBrandCount,
      @NonNull CheckedTextView tvBrandModel, @NonNull TextView tvProductCount,
      @NonNull CheckedTextView tvProductLevel, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.deleteTipsBtn = deleteTipsBtn;
    this.llBrandStatusItemFilter = llBrandStatusItemFilter;
    this.matchStatusLayout = matchStatusLayout;
    this.priceMatchContent = priceMatchContent;
    this.priceMatchProductsRc = priceMatchProductsRc;
    this.priceMatchRefreshlayout = priceMatchRefreshlayout;
    this.tipsLayout = tipsLayout;
    this.tvBrandCount = tvBrandCount;
    this.tvBrandModel = tvBrandModel;
    this.tvProductCount = tvProductCount;
    this.tvProductLevel = tvProductLevel;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against.
   * Use the three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static PriceMatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceMatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params that suit parent
    // while still returning the inflated root. Passing true would return parent itself, which is
    // not the root that bind expects.
    View root = inflater.inflate(R.layout.price_match_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it. The
    // view is attached before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call builds a new instance, so binding the same tree twice gives two objects over the
   * same views.
   */
  @NonNull
  public static PriceMatchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, which skips the return and falls through to the throw. For example, if
    // tv_brand_count is absent, the first seven lookups succeed, id is left at
    // R.id.tv_brand_count, and the error names that id.
    missingId: {
      id = R.id.delete_tips_btn;
      View deleteTipsBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTipsBtn == null) {
        break missingId;
      }

      id = R.id.ll_brand_status_item_filter;
      LinearLayout llBrandStatusItemFilter = ViewBindings.findChildViewById(rootView, id);
      if (llBrandStatusItemFilter == null) {
        break missingId;
      }

      id = R.id.match_status_layout;
      StatusLayout matchStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchStatusLayout == null) {
        break missingId;
      }

      id = R.id.price_match_content;
      LinearLayout priceMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (priceMatchContent == null) {
        break missingId;
      }

      id = R.id.price_match_products_rc;
      RecyclerView priceMatchProductsRc = ViewBindings.findChildViewById(rootView, id);
      if (priceMatchProductsRc == null) {
        break missingId;
      }

      id = R.id.price_match_refreshlayout;
      SwipeRefreshLayout priceMatchRefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (priceMatchRefreshlayout == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand_count;
      TextView tvBrandCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandCount == null) {
        break missingId;
      }

      id = R.id.tv_brand_model;
      CheckedTextView tvBrandModel = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandModel == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_level;
      CheckedTextView tvProductLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLevel == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PriceMatchFragmentBinding((LinearLayout) rootView, deleteTipsBtn,
          llBrandStatusItemFilter, matchStatusLayout, priceMatchContent, priceMatchProductsRc,
          priceMatchRefreshlayout, tipsLayout, tvBrandCount, tvBrandModel, tvProductCount,
          tvProductLevel, tvTotalCount);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
