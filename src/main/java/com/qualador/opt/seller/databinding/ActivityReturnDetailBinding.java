/*
 * Gives typed access to the views of the activity_return_detail layout, whose root is a
 * LinearLayoutCompat. inflate builds the view tree, optionally adds it to a parent, and passes the
 * root to bind. bind resolves ten ids one after another and builds the binding only if none is
 * missing. A missing id is reported as a NullPointerException carrying its resource name rather
 * than leaving a null field behind. Callers keep the returned object for as long as they use these
 * views and reach the whole tree through getRoot.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.widget.trace.ProductTraceView;
import com.qualador.opt.seller.R;

public final class ActivityReturnDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. Its LinearLayoutCompat type comes from the cast in bind, not from a
   * check.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat flOperateContent;

  @NonNull
  public final NestedScrollView nestedContent;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ProductTraceView traceView;

  @NonNull
  public final LuBanButton tvCanReturn;

  @NonNull
  public final LuBanButton tvCancelRemind;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView warningTv;

  /**
   * Private, so bind is the only way to obtain an instance and each argument has been null-checked
   * before it arrives here.
   */
  private ActivityReturnDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat flOperateContent, @NonNull NestedScrollView nestedContent,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ProductTraceView traceView,
      @NonNull LuBanButton tvCanReturn, @NonNull LuBanButton tvCancelRemind, @NonNull TextView tvImei,
      @NonNull TextView tvName, @NonNull TextView tvSkuName, @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.flOperateContent = flOperateContent;
    this.nestedContent = nestedContent;
    this.refreshLayout = refreshLayout;
    this.traceView = traceView;
    this.tvCanReturn = tvCanReturn;
    this.tvCancelRemind = tvCancelRemind;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvSkuName = tvSkuName;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the detached case: no parent, so no layout params are derived for the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachment is never delegated to the
    // inflater. When attachToParent is true, the next step adds the root itself, and a null parent
    // there fails with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_return_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnDetailBinding bind(@NonNull View rootView) {
    // Each step below overwrites this before its lookup, so at a break it names exactly the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.fl_operate_content;
      // A null from the lookup means no descendant of rootView has this id. The labelled break
      // then jumps past the constructor call straight to the error path.
      LinearLayoutCompat flOperateContent = ViewBindings.findChildViewById(rootView, id);
      if (flOperateContent == null) {
        break missingId;
      }

      id = R.id.nested_content;
      NestedScrollView nestedContent = ViewBindings.findChildViewById(rootView, id);
      if (nestedContent == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.trace_view;
      ProductTraceView traceView = ViewBindings.findChildViewById(rootView, id);
      if (traceView == null) {
        break missingId;
      }

      // tv_can_return and tv_cancel_remind are looked up as LuBanButton, so the views under these
      // ids in the layout must be of that type.
      id = R.id.tv_can_return;
      LuBanButton tvCanReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvCanReturn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_remind;
      LuBanButton tvCancelRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRemind == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = ViewBindings.findChildViewById(rootView, id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // Reached only when all ten views were found, in the order flOperateContent through
      // warningTv. The constructor takes them in that same order.
      return new ActivityReturnDetailBinding((LinearLayoutCompat) rootView, flOperateContent,
          nestedContent, refreshLayout, traceView, tvCanReturn, tvCancelRemind, tvImei, tvName,
          tvSkuName, warningTv);
    }
    // For example, if trace_view is absent, the first three lookups pass and id stays at
    // R.id.trace_view. The message then ends with that entry's type/name, such as id/trace_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
