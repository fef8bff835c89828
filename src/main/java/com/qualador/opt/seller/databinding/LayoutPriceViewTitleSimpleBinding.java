/*
 * Binds a frame layout to typed references for its two custom bars, a StableSaleBar and a
 * SellerTaskBar. inflate builds the tree and passes its root to bind, which looks the bars up by
 * id in order and throws on the first one absent. The result holds the root plus both bars.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar;
import com.qualador.opt.seller.R;

public final class LayoutPriceViewTitleSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final StableSaleBar llStableSaleBar;

  @NonNull
  public final SellerTaskBar taskBar;

  private LayoutPriceViewTitleSimpleBinding(@NonNull FrameLayout rootView,
      @NonNull StableSaleBar llStableSaleBar, @NonNull SellerTaskBar taskBar) {
    this.rootView = rootView;
    this.llStableSaleBar = llStableSaleBar;
    this.taskBar = taskBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPriceViewTitleSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams, so whoever adds the view
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPriceViewTitleSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_price_view_title_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPriceViewTitleSimpleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_stable_sale_bar;
      // Typed lookup: a view with this id that is not a StableSaleBar fails with
      // ClassCastException at this assignment, not with the missing-view error.
      StableSaleBar llStableSaleBar = ViewBindings.findChildViewById(rootView, id);
      if (llStableSaleBar == null) {
        break missingId;
      }

      id = R.id.task_bar;
      SellerTaskBar taskBar = ViewBindings.findChildViewById(rootView, id);
      if (taskBar == null) {
        break missingId;
      }

      return new LayoutPriceViewTitleSimpleBinding((FrameLayout) rootView, llStableSaleBar,
          taskBar);
    }
    // Only reached via break; id then names the lookup that failed, e.g. R.id.task_bar when just
    // the task bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
