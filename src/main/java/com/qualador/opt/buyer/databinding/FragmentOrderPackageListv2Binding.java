/*
 * Binds R.layout.fragment_order_package_listv2, whose root must be a LinearLayoutCompat, and
 * exposes its required children as fields. The view at mExpressHeader is wrapped in its own
 * ViewExpressHeaderLayoutBinding rather than held as a plain view. The inflate overloads inflate
 * without attaching and pass the root to bind, which looks up each id in order, binds the nested
 * header as soon as it is found, and builds the instance only after every lookup succeeds. A
 * missing id ends in a NullPointerException naming that resource.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.tag.AutoLayoutTagGroupView;
import com.qualador.opt.buyer.R;

public final class FragmentOrderPackageListv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoLayoutTagGroupView altgView;

  @NonNull
  public final Space expressBottomMargin;

  /**
   * A nested binding over the subtree found at mExpressHeader, so that subtree's children are
   * reached through this object's fields.
   */
  @NonNull
  public final ViewExpressHeaderLayoutBinding mExpressHeader;

  @NonNull
  public final RecyclerView myOrderPackageList;

  @NonNull
  public final SwipeRefreshLayout orderPackageListRefresh;

  @NonNull
  public final TextView orderPackageListTopTip;

  /**
   * Only bind calls this, after each lookup and the nested header bind have completed.
   */
  private FragmentOrderPackageListv2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoLayoutTagGroupView altgView, @NonNull Space expressBottomMargin,
      @NonNull ViewExpressHeaderLayoutBinding mExpressHeader,
      @NonNull RecyclerView myOrderPackageList,
      @NonNull SwipeRefreshLayout orderPackageListRefresh,
      @NonNull TextView orderPackageListTopTip) {
    this.rootView = rootView;
    this.altgView = altgView;
    this.expressBottomMargin = expressBottomMargin;
    this.mExpressHeader = mExpressHeader;
    this.myOrderPackageList = myOrderPackageList;
    this.orderPackageListRefresh = orderPackageListRefresh;
    this.orderPackageListTopTip = orderPackageListTopTip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderPackageListv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderPackageListv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root for bind; the parent only
    // supplies layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_order_package_listv2, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderPackageListv2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.altg_view;
      AutoLayoutTagGroupView altgView = ViewBindings.findChildViewById(rootView, id);
      if (altgView == null) {
        break missingId;
      }

      id = R.id.express_bottom_margin;
      Space expressBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (expressBottomMargin == null) {
        break missingId;
      }

      // Looked up as a plain View because here only its presence is checked; its contents are
      // handled by ViewExpressHeaderLayoutBinding.bind.
      id = R.id.mExpressHeader;
      View mExpressHeader = ViewBindings.findChildViewById(rootView, id);
      if (mExpressHeader == null) {
        break missingId;
      }
      // Bound immediately, before the remaining ids are searched, so anything that nested bind
      // throws surfaces ahead of a missing my_order_package_list or any later view.
      ViewExpressHeaderLayoutBinding binding_mExpressHeader = ViewExpressHeaderLayoutBinding.bind(mExpressHeader);

      id = R.id.my_order_package_list;
      RecyclerView myOrderPackageList = ViewBindings.findChildViewById(rootView, id);
      if (myOrderPackageList == null) {
        break missingId;
      }

      id = R.id.order_package_list_refresh;
      SwipeRefreshLayout orderPackageListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListRefresh == null) {
        break missingId;
      }

      id = R.id.order_package_list_top_tip;
      TextView orderPackageListTopTip = ViewBindings.findChildViewById(rootView, id);
      if (orderPackageListTopTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat, even after
      // all children were found.
      return new FragmentOrderPackageListv2Binding((LinearLayoutCompat) rootView, altgView,
          expressBottomMargin, binding_mExpressHeader, myOrderPackageList, orderPackageListRefresh,
          orderPackageListTopTip);
    }
    // The resource name comes from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
