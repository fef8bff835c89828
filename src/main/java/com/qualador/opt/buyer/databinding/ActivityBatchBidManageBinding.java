/*
 * Wraps the activity_batch_bid_manage layout, a LinearLayout root holding a TabLayout and a
 * SupperViewPager. The inflate overloads build the tree and call bind, which looks up tl_bid and
 * then vp_bid. It returns a binding only if both views exist, otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.SupperViewPager;
import com.qualador.opt.buyer.R;
import com.rensalia.tablayout.TabLayout;

public final class ActivityBatchBidManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlBid;

  @NonNull
  public final SupperViewPager vpBid;

  private ActivityBatchBidManageBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlBid,
      @NonNull SupperViewPager vpBid) {
    this.rootView = rootView;
    this.tlBid = tlBid;
    this.vpBid = vpBid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchBidManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchBidManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added manually, so root stays the LinearLayout that bind
    // casts. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_batch_bid_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchBidManageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // tl_bid is checked before vp_bid, so if both are missing only tl_bid is reported.
    missingId: {
      TabLayout tlBid = ViewBindings.findChildViewById(rootView, R.id.tl_bid);
      if (tlBid == null) {
        id = R.id.tl_bid;
        break missingId;
      }
      SupperViewPager vpBid = ViewBindings.findChildViewById(rootView, R.id.vp_bid);
      if (vpBid == null) {
        id = R.id.vp_bid;
        break missingId;
      }
      // Requires a LinearLayout root, otherwise ClassCastException.
      return new ActivityBatchBidManageBinding((LinearLayout) rootView, tlBid, vpBid);
    }
    // The message ends with the full resource name, for example id/vp_bid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
