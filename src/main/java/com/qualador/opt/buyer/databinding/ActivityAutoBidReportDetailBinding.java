/*
 * Wraps the activity_auto_bid_report_detail layout, a LinearLayout root holding five TextViews, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. The two inflate overloads build the view
 * tree and hand it to bind. bind checks eight ids in a fixed order and passes the found views to
 * the private constructor. The result is an object whose public final fields never change, or a
 * NullPointerException naming the first id that could not be found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityAutoBidReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView autoBidReportDetailAdd;

  @NonNull
  public final LinearLayout autoBidReportDetailBtnWrapper;

  @NonNull
  public final TextView autoBidReportDetailClose;

  @NonNull
  public final RecyclerView autoBidReportDetailContent;

  @NonNull
  public final TextView autoBidReportDetailDelete;

  @NonNull
  public final TextView autoBidReportDetailModify;

  @NonNull
  public final TextView autoBidReportDetailOpen;

  @NonNull
  public final SwipeRefreshLayout autoBidReportDetailRefresh;

  /**
   * The nine parameters arrive in field order. None can be null, because bind reaches this call
   * only after every lookup has returned a view.
   */
  private ActivityAutoBidReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView autoBidReportDetailAdd,
      @NonNull LinearLayout autoBidReportDetailBtnWrapper, @NonNull TextView autoBidReportDetailClose,
      @NonNull RecyclerView autoBidReportDetailContent, @NonNull TextView autoBidReportDetailDelete,
      @NonNull TextView autoBidReportDetailModify, @NonNull TextView autoBidReportDetailOpen,
      @NonNull SwipeRefreshLayout autoBidReportDetailRefresh) {
    this.rootView = rootView;
    this.autoBidReportDetailAdd = autoBidReportDetailAdd;
    this.autoBidReportDetailBtnWrapper = autoBidReportDetailBtnWrapper;
    this.autoBidReportDetailClose = autoBidReportDetailClose;
    this.autoBidReportDetailContent = autoBidReportDetailContent;
    this.autoBidReportDetailDelete = autoBidReportDetailDelete;
    this.autoBidReportDetailModify = autoBidReportDetailModify;
    this.autoBidReportDetailOpen = autoBidReportDetailOpen;
    this.autoBidReportDetailRefresh = autoBidReportDetailRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoBidReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoBidReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is handled separately by addView so that bind always gets the inflated LinearLayout,
    // not a parent. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_auto_bid_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoBidReportDetailBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // The label lets any failed lookup jump straight to the error path. The local id is assigned
    // only on those paths and read only after the block.
    missingId: {
      // Order of checks: add, btn_wrapper, close, content, delete, modify, open, refresh. With
      // delete and refresh both missing, the message names delete.
      TextView autoBidReportDetailAdd = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_add);
      if (autoBidReportDetailAdd == null) {
        id = R.id.auto_bid_report_detail_add;
        break missingId;
      }
      LinearLayout autoBidReportDetailBtnWrapper = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_btn_wrapper);
      if (autoBidReportDetailBtnWrapper == null) {
        id = R.id.auto_bid_report_detail_btn_wrapper;
        break missingId;
      }
      TextView autoBidReportDetailClose = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_close);
      if (autoBidReportDetailClose == null) {
        id = R.id.auto_bid_report_detail_close;
        break missingId;
      }
      // The RecyclerView is checked fourth, after three views, so its absence is reported only if
      // those three exist.
      RecyclerView autoBidReportDetailContent = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_content);
      if (autoBidReportDetailContent == null) {
        id = R.id.auto_bid_report_detail_content;
        break missingId;
      }
      TextView autoBidReportDetailDelete = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_delete);
      if (autoBidReportDetailDelete == null) {
        id = R.id.auto_bid_report_detail_delete;
        break missingId;
      }
      TextView autoBidReportDetailModify = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_modify);
      if (autoBidReportDetailModify == null) {
        id = R.id.auto_bid_report_detail_modify;
        break missingId;
      }
      TextView autoBidReportDetailOpen = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_open);
      if (autoBidReportDetailOpen == null) {
        id = R.id.auto_bid_report_detail_open;
        break missingId;
      }
      // The SwipeRefreshLayout is checked last, so a layout lacking only this view fails after the
      // seven earlier lookups succeed.
      SwipeRefreshLayout autoBidReportDetailRefresh = ViewBindings.findChildViewById(rootView, R.id.auto_bid_report_detail_refresh);
      if (autoBidReportDetailRefresh == null) {
        id = R.id.auto_bid_report_detail_refresh;
        break missingId;
      }
      // Throws ClassCastException if the root passed in is not a LinearLayout, even when every
      // child was found.
      return new ActivityAutoBidReportDetailBinding((LinearLayout) rootView, autoBidReportDetailAdd,
          autoBidReportDetailBtnWrapper, autoBidReportDetailClose, autoBidReportDetailContent,
          autoBidReportDetailDelete, autoBidReportDetailModify, autoBidReportDetailOpen,
          autoBidReportDetailRefresh);
    }
    // getResourceName converts the id to package:type/entry text, for example ending in
    // id/auto_bid_report_detail_refresh, before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
