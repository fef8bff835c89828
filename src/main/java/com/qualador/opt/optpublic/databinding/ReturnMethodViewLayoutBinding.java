/*
 * Binds the return-method layout to typed references for its nine child views, so callers reach
 * them without repeated lookups. An instance comes only from inflate or bind: inflate builds the
 * tree from R.layout.return_method_view_layout and passes its root to bind, which resolves each
 * child by id and then calls the private constructor. Every reference is final, so one instance
 * describes one view tree for its whole life. If any of the nine children is absent, bind throws
 * rather than returning a partly filled binding.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReturnMethodViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PjtDivider expressDivider;

  @NonNull
  public final TextView ivAddressCopy;

  @NonNull
  public final RelativeLayout llExpressNumber;

  @NonNull
  public final TextView receiveAddressTip;

  @NonNull
  public final RelativeLayout rlExpressNumber;

  @NonNull
  public final RecyclerView rvReturnAddress;

  @NonNull
  public final TextView tvExpressChange;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final MaterialTextView tvReturnMethod;

  /**
   * Private, so every instance has passed the lookups in bind first; it only stores what it is
   * given.
   */
  private ReturnMethodViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull PjtDivider expressDivider, @NonNull TextView ivAddressCopy,
      @NonNull RelativeLayout llExpressNumber, @NonNull TextView receiveAddressTip,
      @NonNull RelativeLayout rlExpressNumber, @NonNull RecyclerView rvReturnAddress,
      @NonNull TextView tvExpressChange, @NonNull TextView tvExpressNumber,
      @NonNull MaterialTextView tvReturnMethod) {
    this.rootView = rootView;
    this.expressDivider = expressDivider;
    this.ivAddressCopy = ivAddressCopy;
    this.llExpressNumber = llExpressNumber;
    this.receiveAddressTip = receiveAddressTip;
    this.rlExpressNumber = rlExpressNumber;
    this.rvReturnAddress = rvReturnAddress;
    this.tvExpressChange = tvExpressChange;
    this.tvExpressNumber = tvExpressNumber;
    this.tvReturnMethod = tvReturnMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnMethodViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root carries no layout parameters from a container
    // until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnMethodViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater derive layout parameters from
    // it but leaves attaching to the next step. When attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.return_method_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnMethodViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in the fixed order below, so when several views are absent the message names the
    // first, for example express_divider rather than tv_return_method.
    missingId: {
      id = R.id.express_divider;
      PjtDivider expressDivider = ViewBindings.findChildViewById(rootView, id);
      if (expressDivider == null) {
        break missingId;
      }

      id = R.id.iv_address_copy;
      TextView ivAddressCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressCopy == null) {
        break missingId;
      }

      id = R.id.ll_express_number;
      RelativeLayout llExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (llExpressNumber == null) {
        break missingId;
      }

      id = R.id.receive_address_tip;
      TextView receiveAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressTip == null) {
        break missingId;
      }

      id = R.id.rl_express_number;
      RelativeLayout rlExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressNumber == null) {
        break missingId;
      }

      id = R.id.rv_return_address;
      RecyclerView rvReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_change;
      TextView tvExpressChange = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressChange == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_return_method;
      MaterialTextView tvReturnMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnMethod == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view.
      return new ReturnMethodViewLayoutBinding((LinearLayout) rootView, expressDivider,
          ivAddressCopy, llExpressNumber, receiveAddressTip, rlExpressNumber, rvReturnAddress,
          tvExpressChange, tvExpressNumber, tvReturnMethod);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // An id these resources do not define raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
