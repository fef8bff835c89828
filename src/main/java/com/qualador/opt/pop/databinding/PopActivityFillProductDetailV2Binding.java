/*
 * Inflates or wraps the pop_activity_fill_product_detail_v2 layout and exposes its views as final
 * fields, so callers can skip repeated lookups. Both inflate overloads end in bind, which finds
 * each required child by id in a fixed order and stops at the first one that is absent; the
 * constructor only stores what bind found. The root must be a FrameLayout, and it is exposed
 * twice, through getRoot and through flRoot.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class PopActivityFillProductDetailV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OptWrapperButton btnConfirm;

  @NonNull
  public final OptWrapperButton btnConfirmSelf;

  @NonNull
  public final OptWrapperButton btnYun;

  /**
   * Same object as rootView, not a separate child: bind casts the root instead of looking this
   * view up by id.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llConfirm;

  @NonNull
  public final LinearLayout llConfirmYun;

  @NonNull
  public final RecyclerView recyclerView;

  private PopActivityFillProductDetailV2Binding(@NonNull FrameLayout rootView,
      @NonNull OptWrapperButton btnConfirm, @NonNull OptWrapperButton btnConfirmSelf,
      @NonNull OptWrapperButton btnYun, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llConfirm, @NonNull LinearLayout llConfirmYun,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnConfirmSelf = btnConfirmSelf;
    this.btnYun = btnYun;
    this.flRoot = flRoot;
    this.llConfirm = llConfirm;
    this.llConfirmYun = llConfirmYun;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityFillProductDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityFillProductDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while attaching happens only through the addView below. attachToParent true with a
    // null parent makes parent.addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.pop_activity_fill_product_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityFillProductDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out of
    // this labeled block, id still holds the view that was absent. If several views are absent,
    // this order decides which one is reported.
    missingId: {
      id = R.id.btn_confirm;
      OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_self;
      OptWrapperButton btnConfirmSelf = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelf == null) {
        break missingId;
      }

      id = R.id.btn_yun;
      OptWrapperButton btnYun = ViewBindings.findChildViewById(rootView, id);
      if (btnYun == null) {
        break missingId;
      }

      // Casts the root itself, after the three button lookups have succeeded. It throws
      // ClassCastException if the view passed to bind is not a FrameLayout.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.ll_confirm;
      LinearLayout llConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_confirm_yun;
      LinearLayout llConfirmYun = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmYun == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopActivityFillProductDetailV2Binding((FrameLayout) rootView, btnConfirm,
          btnConfirmSelf, btnYun, flRoot, llConfirm, llConfirmYun, recyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing recycler_view gives a message ending in
    // ":id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
