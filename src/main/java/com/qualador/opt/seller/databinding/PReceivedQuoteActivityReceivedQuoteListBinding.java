/*
 * Binds the p_received_quote_activity_received_quote_list layout, a LinearLayout holding a tab
 * strip and a ViewPager. inflate builds the tree and passes it to bind, which finds tb_status and
 * then vp_list by id, and either returns a binding holding both or throws a NullPointerException
 * naming the first id missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.seller.R;
import com.rensalia.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds tbStatus, a com.rensalia.tablayout.TabLayout, and vpList, a ViewPager. The lookup casts to
 * these exact classes, so a TabLayout from another package under tb_status throws
 * ClassCastException.
 */
public final class PReceivedQuoteActivityReceivedQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbStatus;

  @NonNull
  public final ViewPager vpList;

  private PReceivedQuoteActivityReceivedQuoteListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbStatus, @NonNull ViewPager vpList) {
    this.rootView = rootView;
    this.tbStatus = tbStatus;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PReceivedQuoteActivityReceivedQuoteListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root is returned detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PReceivedQuoteActivityReceivedQuoteListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is the layout's own LinearLayout; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.p_received_quote_activity_received_quote_list, parent, false);
    // Precondition: a true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PReceivedQuoteActivityReceivedQuoteListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that, on a break, it holds the id that failed.
    missingId: {
      id = R.id.tb_status;
      TabLayout tbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tbStatus == null) {
        break missingId;
      }

      // The view under vp_list must be a androidx.viewpager ViewPager or a subclass, or
      // ClassCastException is thrown.
      id = R.id.vp_list;
      ViewPager vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      // Runs only when both children exist; a root that is not a LinearLayout throws
      // ClassCastException.
      return new PReceivedQuoteActivityReceivedQuoteListBinding((LinearLayout) rootView, tbStatus,
          vpList);
    }
    // Example: with vp_list absent, id holds R.id.vp_list and the message ends with
    // <package>:id/vp_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
