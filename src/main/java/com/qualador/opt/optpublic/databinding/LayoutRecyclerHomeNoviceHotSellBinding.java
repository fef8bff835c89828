/*
 * Binds a home-list card for novice hot-sell items, exposing two LinearLayout containers under a
 * CardView root. inflate loads the layout and hands it to bind. bind finds both containers in
 * order and builds the binding only if both exist. Unlike most of the other bindings here,
 * getRoot() returns a CardView, so the root cast in bind expects that class.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

/**
 * {@link ViewBinding} for {@code layout/layout_recycler_home_novice_hot_sell.xml}
 */
public final class LayoutRecyclerHomeNoviceHotSellBinding implements ViewBinding {
  /**
   * Typed as CardView, so bind's cast fails with ClassCastException if the layout's top element is
   * not a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llNoviceHotSell;

  @NonNull
  public final LinearLayout llNoviceHotSellProduct;

  /**
   * The constructor is private, so instances are built only by bind once both containers are
   * found.
   */
  private LayoutRecyclerHomeNoviceHotSellBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llNoviceHotSell, @NonNull LinearLayout llNoviceHotSellProduct) {
    this.rootView = rootView;
    this.llNoviceHotSell = llNoviceHotSell;
    this.llNoviceHotSellProduct = llNoviceHotSellProduct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecyclerHomeNoviceHotSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecyclerHomeNoviceHotSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, the non-null parent receives it
    // through addView, and bind runs in both cases.
    View root = inflater.inflate(R.layout.layout_recycler_home_novice_hot_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecyclerHomeNoviceHotSellBinding bind(@NonNull View rootView) {
    // Resolves each required child in order; the id of the first missing one is reported below.
    int id;
    missingId: {
      // ll_novice_hot_sell is resolved before ll_novice_hot_sell_product. When both are missing,
      // the first one is the id reported.
      id = R.id.ll_novice_hot_sell;
      LinearLayout llNoviceHotSell = ViewBindings.findChildViewById(rootView, id);
      if (llNoviceHotSell == null) {
        break missingId;
      }

      id = R.id.ll_novice_hot_sell_product;
      // The search covers descendants of the root, so this container may sit at any depth below
      // the card, including inside ll_novice_hot_sell.
      LinearLayout llNoviceHotSellProduct = ViewBindings.findChildViewById(rootView, id);
      if (llNoviceHotSellProduct == null) {
        break missingId;
      }

      // Both containers were found, so the result has no null fields. Only the CardView cast can
      // still throw.
      return new LayoutRecyclerHomeNoviceHotSellBinding((CardView) rootView, llNoviceHotSell,
          llNoviceHotSellProduct);
    }
    // The failing id is turned into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
