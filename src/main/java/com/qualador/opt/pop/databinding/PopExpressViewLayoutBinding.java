/*
 * Gives typed access to one inflated copy of a layout whose LinearLayout root also serves as the
 * address container. Its 19 required descendants include two custom views, an ExpressTrackView and
 * a PjtDivider, next to ordinary layouts, text views and an image. Both inflate overloads build
 * the tree and pass it to bind, which casts the root and then looks up each descendant in a fixed
 * order. bind throws NullPointerException naming the first id it cannot find. Only bind calls the
 * private constructor, so a returned binding never holds a null field.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.expressview.view.ExpressTrackView;
import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopExpressViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object that getRoot returns, so changes made through either reach the same
   * view.
   */
  @NonNull
  public final LinearLayout addressParent;

  @NonNull
  public final ConstraintLayout clAddressDetail;

  /**
   * Only a PjtDivider may sit under R.id.divider; a view of another class there makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PjtDivider divider;

  @NonNull
  public final ExpressTrackView expressTrackView;

  @NonNull
  public final FrameLayout flTitleRight;

  @NonNull
  public final AppCompatImageView ivHelp;

  @NonNull
  public final LinearLayoutCompat llAddressArea;

  @NonNull
  public final LinearLayoutCompat llReturnMethodTitle;

  @NonNull
  public final LinearLayoutCompat llSelfFetchDetail;

  @NonNull
  public final LinearLayoutCompat llSelfPinkArea;

  @NonNull
  public final LinearLayoutCompat llShowCode;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvCodeIsGenerating;

  @NonNull
  public final TextView tvContactInfo;

  @NonNull
  public final TextView tvEmptyAddressTips;

  @NonNull
  public final TextView tvLogisticsNum;

  @NonNull
  public final TextView tvSelfChangeMethod;

  @NonNull
  public final TextView tvSelfCode;

  @NonNull
  public final TextView tvSelfTitle;

  /**
   * Private, so bind is the only caller; rootView and addressParent receive the same object, and
   * argument order matters because most parameters share the TextView or LinearLayoutCompat type.
   */
  private PopExpressViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addressParent, @NonNull ConstraintLayout clAddressDetail,
      @NonNull PjtDivider divider, @NonNull ExpressTrackView expressTrackView,
      @NonNull FrameLayout flTitleRight, @NonNull AppCompatImageView ivHelp,
      @NonNull LinearLayoutCompat llAddressArea, @NonNull LinearLayoutCompat llReturnMethodTitle,
      @NonNull LinearLayoutCompat llSelfFetchDetail, @NonNull LinearLayoutCompat llSelfPinkArea,
      @NonNull LinearLayoutCompat llShowCode, @NonNull TextView tvAddressDetail,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvCodeIsGenerating,
      @NonNull TextView tvContactInfo, @NonNull TextView tvEmptyAddressTips,
      @NonNull TextView tvLogisticsNum, @NonNull TextView tvSelfChangeMethod,
      @NonNull TextView tvSelfCode, @NonNull TextView tvSelfTitle) {
    this.rootView = rootView;
    this.addressParent = addressParent;
    this.clAddressDetail = clAddressDetail;
    this.divider = divider;
    this.expressTrackView = expressTrackView;
    this.flTitleRight = flTitleRight;
    this.ivHelp = ivHelp;
    this.llAddressArea = llAddressArea;
    this.llReturnMethodTitle = llReturnMethodTitle;
    this.llSelfFetchDetail = llSelfFetchDetail;
    this.llSelfPinkArea = llSelfPinkArea;
    this.llShowCode = llShowCode;
    this.tvAddressDetail = tvAddressDetail;
    this.tvAddressTitle = tvAddressTitle;
    this.tvCodeIsGenerating = tvCodeIsGenerating;
    this.tvContactInfo = tvContactInfo;
    this.tvEmptyAddressTips = tvEmptyAddressTips;
    this.tvLogisticsNum = tvLogisticsNum;
    this.tvSelfChangeMethod = tvSelfChangeMethod;
    this.tvSelfCode = tvSelfCode;
    this.tvSelfTitle = tvSelfTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExpressViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so whatever container
    // adds it later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExpressViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the view handed to bind is this layout's root, not
    // parent.
    View root = inflater.inflate(R.layout.pop_express_view_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, and the root stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike a cast made only at construction, the cast below fails with ClassCastException before
   * any lookup when the root is not a LinearLayout.
   */
  @NonNull
  public static PopExpressViewLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the address parent; every other child is required.
    LinearLayout addressParent = (LinearLayout) rootView;

    int id;
    // id holds the id of the lookup in progress, so the first absent view in this order is the one
    // reported, even if others are missing too.
    missingId: {
      // If more than one descendant carries the same id, the lookup returns the first one met in
      // child order, searching each child's subtree before the next.
      id = R.id.cl_address_detail;
      ConstraintLayout clAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (clAddressDetail == null) {
        break missingId;
      }

      id = R.id.divider;
      PjtDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.express_track_view;
      ExpressTrackView expressTrackView = ViewBindings.findChildViewById(rootView, id);
      if (expressTrackView == null) {
        break missingId;
      }

      id = R.id.fl_title_right;
      FrameLayout flTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (flTitleRight == null) {
        break missingId;
      }

      id = R.id.iv_help;
      AppCompatImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_address_area;
      LinearLayoutCompat llAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (llAddressArea == null) {
        break missingId;
      }

      id = R.id.ll_return_method_title;
      LinearLayoutCompat llReturnMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (llReturnMethodTitle == null) {
        break missingId;
      }

      id = R.id.ll_self_fetch_detail;
      LinearLayoutCompat llSelfFetchDetail = ViewBindings.findChildViewById(rootView, id);
      if (llSelfFetchDetail == null) {
        break missingId;
      }

      id = R.id.ll_self_pink_area;
      LinearLayoutCompat llSelfPinkArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelfPinkArea == null) {
        break missingId;
      }

      id = R.id.ll_show_code;
      LinearLayoutCompat llShowCode = ViewBindings.findChildViewById(rootView, id);
      if (llShowCode == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_code_is_generating;
      TextView tvCodeIsGenerating = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeIsGenerating == null) {
        break missingId;
      }

      id = R.id.tv_contact_info;
      TextView tvContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty_address_tips;
      TextView tvEmptyAddressTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAddressTips == null) {
        break missingId;
      }

      id = R.id.tv_logistics_num;
      TextView tvLogisticsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNum == null) {
        break missingId;
      }

      id = R.id.tv_self_change_method;
      TextView tvSelfChangeMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfChangeMethod == null) {
        break missingId;
      }

      id = R.id.tv_self_code;
      TextView tvSelfCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCode == null) {
        break missingId;
      }

      id = R.id.tv_self_title;
      TextView tvSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTitle == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; this second cast cannot fail because the same
      // cast already succeeded at the top.
      return new PopExpressViewLayoutBinding((LinearLayout) rootView, addressParent,
          clAddressDetail, divider, expressTrackView, flTitleRight, ivHelp, llAddressArea,
          llReturnMethodTitle, llSelfFetchDetail, llSelfPinkArea, llShowCode, tvAddressDetail,
          tvAddressTitle, tvCodeIsGenerating, tvContactInfo, tvEmptyAddressTips, tvLogisticsNum,
          tvSelfChangeMethod, tvSelfCode, tvSelfTitle);
    }
    // Example: if the layout lacks only tv_self_code, the first 17 checks pass, id is
    // R.id.tv_self_code when the block breaks, and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
