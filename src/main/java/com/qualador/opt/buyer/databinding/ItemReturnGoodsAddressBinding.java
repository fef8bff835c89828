/*
 * Binds item_return_goods_address, a FrameLayout root and eight required views under it: a
 * CheckBox, a PjtDivider, two LinearLayouts and four TextViews. inflate creates the tree and calls
 * bind, which looks up each view by id in a fixed order and returns a binding only when all eight
 * are found. Any absent view aborts the whole bind with a NullPointerException naming its id, so
 * callers never receive a partly filled binding.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodsAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final PjtDivider line;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopyAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemReturnGoodsAddressBinding(@NonNull FrameLayout rootView, @NonNull CheckBox ivCheck,
      @NonNull PjtDivider line, @NonNull LinearLayout llTop, @NonNull LinearLayout rlItem,
      @NonNull TextView tvAddress, @NonNull TextView tvCopyAddress, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.line = line;
    this.llTop = llTop;
    this.rlItem = rlItem;
    this.tvAddress = tvAddress;
    this.tvCopyAddress = tvCopyAddress;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the parent only contributes layout params until
   * addView runs. addView needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ItemReturnGoodsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_goods_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodsAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the missing view.
    // For example, a layout lacking both tv_desc and tv_title reports tv_desc, the earlier of the
    // two.
    missingId: {
      id = R.id.iv_check;
      CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.line;
      // The result is assigned to PjtDivider, so the view with id line must be that class or a
      // subclass, or the assignment throws ClassCastException.
      PjtDivider line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_item;
      LinearLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      TextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all eight lookups succeed, so a root of
      // another type fails at this point.
      return new ItemReturnGoodsAddressBinding((FrameLayout) rootView, ivCheck, line, llTop, rlItem,
          tvAddress, tvCopyAddress, tvDesc, tvTitle);
    }
    // getResourceName converts the stored numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
