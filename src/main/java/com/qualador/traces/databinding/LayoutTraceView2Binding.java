/*
 * Binds the second trace layout, whose ConstraintLayout root holds a FrameLayout, an image and six
 * included sub-layouts. bind finds each include by id and at once hands its view to that
 * sub-layout's own bind, so the result is a tree of bindings, one of which is
 * LayoutTraceTitleBinding. A failure anywhere aborts the whole call. A missing include id is
 * reported by this class, while a missing view inside an include is reported by the nested bind's
 * own exception.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutTraceView2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind assigns the cast rootView here, so clContent and getRoot
   * return the identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flCustomer;

  @NonNull
  public final AppCompatImageView ivBottom;

  /**
   * These fields are nested bindings rather than raw views, so the included layouts' children are
   * reached through them, for example layoutTitle.tvTitle.
   */
  @NonNull
  public final LayoutTraceCustomerBinding layoutCustomer;

  @NonNull
  public final LayoutTraceEmptyBinding layoutCustomerEmpty;

  @NonNull
  public final LayoutTraceExpressBinding layoutExpress;

  @NonNull
  public final LayoutTraceListBinding layoutList;

  @NonNull
  public final LayoutTraceServiceBinding layoutService;

  @NonNull
  public final LayoutTraceTitleBinding layoutTitle;

  private LayoutTraceView2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flCustomer,
      @NonNull AppCompatImageView ivBottom, @NonNull LayoutTraceCustomerBinding layoutCustomer,
      @NonNull LayoutTraceEmptyBinding layoutCustomerEmpty,
      @NonNull LayoutTraceExpressBinding layoutExpress, @NonNull LayoutTraceListBinding layoutList,
      @NonNull LayoutTraceServiceBinding layoutService, @NonNull LayoutTraceTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flCustomer = flCustomer;
    this.ivBottom = ivBottom;
    this.layoutCustomer = layoutCustomer;
    this.layoutCustomerEmpty = layoutCustomerEmpty;
    this.layoutExpress = layoutExpress;
    this.layoutList = layoutList;
    this.layoutService = layoutService;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTraceView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTraceView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_trace_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTraceView2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The root itself serves as clContent, so no lookup or null check happens for it.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_customer;
      FrameLayout flCustomer = ViewBindings.findChildViewById(rootView, id);
      if (flCustomer == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      // Looked up as a plain View and passed on; its typed children are resolved by the nested
      // bind on the next line.
      View layoutCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomer == null) {
        break missingId;
      }
      // A missing child inside the included layout throws from the nested bind directly, so it
      // never reaches the break and is not reported under id.
      LayoutTraceCustomerBinding binding_layoutCustomer = LayoutTraceCustomerBinding.bind(layoutCustomer);

      id = R.id.layout_customer_empty;
      View layoutCustomerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerEmpty == null) {
        break missingId;
      }
      LayoutTraceEmptyBinding binding_layoutCustomerEmpty = LayoutTraceEmptyBinding.bind(layoutCustomerEmpty);

      id = R.id.layout_express;
      View layoutExpress = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpress == null) {
        break missingId;
      }
      LayoutTraceExpressBinding binding_layoutExpress = LayoutTraceExpressBinding.bind(layoutExpress);

      id = R.id.layout_list;
      View layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }
      LayoutTraceListBinding binding_layoutList = LayoutTraceListBinding.bind(layoutList);

      id = R.id.layout_service;
      View layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }
      LayoutTraceServiceBinding binding_layoutService = LayoutTraceServiceBinding.bind(layoutService);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // If layout_title exists but lacks, say, tv_title, LayoutTraceTitleBinding.bind throws
      // naming tv_title, and the five nested bindings already built above are discarded.
      LayoutTraceTitleBinding binding_layoutTitle = LayoutTraceTitleBinding.bind(layoutTitle);

      return new LayoutTraceView2Binding((ConstraintLayout) rootView, clContent, flCustomer, ivBottom,
          binding_layoutCustomer, binding_layoutCustomerEmpty, binding_layoutExpress,
          binding_layoutList, binding_layoutService, binding_layoutTitle);
    }
    // Only ids checked in this method reach this point; for example, a missing layout_service
    // leaves id at R.id.layout_service.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
