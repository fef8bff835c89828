/*
 * Wraps the express-change screen layout in an object whose public fields give typed access to its
 * eleven child views, with its RelativeLayout root behind getRoot. Callers either inflate the
 * layout through one of the inflate methods or pass an existing root to bind, and both routes end
 * in bind. bind looks up each view by id in a fixed order and hands the results to the private
 * constructor, so a binding exists only when every view was found with the expected type. An
 * absent view stops bind at the first missing id, which is reported as a NullPointerException
 * naming that id.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class ActivityChangeExpressBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final OptWrapperButton btnConfirm;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llPhoneArea;

  @NonNull
  public final RelativeLayout rlExpress;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNameFix;

  /**
   * Typed as EditText, so unlike the TextView fields around it this view is editable.
   */
  @NonNull
  public final EditText tvExpressNo;

  @NonNull
  public final TextView tvExpressNoFix;

  @NonNull
  public final EditText tvPhoneNo;

  @NonNull
  public final TextView tvPhoneNoFix;

  /**
   * Private, so bind is the only path to an instance, and every field is set from a successful
   * lookup.
   */
  private ActivityChangeExpressBinding(@NonNull RelativeLayout rootView,
      @NonNull OptWrapperButton btnConfirm, @NonNull ImageView ivMore, @NonNull ImageView ivScan,
      @NonNull LinearLayout llPhoneArea, @NonNull RelativeLayout rlExpress,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNameFix,
      @NonNull EditText tvExpressNo, @NonNull TextView tvExpressNoFix,
      @NonNull EditText tvPhoneNo, @NonNull TextView tvPhoneNoFix) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivMore = ivMore;
    this.ivScan = ivScan;
    this.llPhoneArea = llPhoneArea;
    this.rlExpress = rlExpress;
    this.tvExpressName = tvExpressName;
    this.tvExpressNameFix = tvExpressNameFix;
    this.tvExpressNo = tvExpressNo;
    this.tvExpressNoFix = tvExpressNoFix;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneNoFix = tvPhoneNoFix;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left to
    // the explicit addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeExpressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is a jump target: each failed lookup breaks to the throw below with id
    // still holding the failing value. For example, if btn_confirm and iv_more are found but
    // iv_scan is absent, id equals R.id.iv_scan at the break, the message names iv_scan, and later
    // views are not searched.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the root's descendants, and the result is cast to the declared
      // type on assignment. A view with this id but another class therefore fails with
      // ClassCastException rather than returning null.
      OptWrapperButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_phone_area;
      LinearLayout llPhoneArea = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneArea == null) {
        break missingId;
      }

      id = R.id.rl_express;
      RelativeLayout rlExpress = ViewBindings.findChildViewById(rootView, id);
      if (rlExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_name_fix;
      TextView tvExpressNameFix = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNameFix == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      EditText tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_express_no_fix;
      TextView tvExpressNoFix = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNoFix == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      EditText tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_no_fix;
      TextView tvPhoneNoFix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNoFix == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root fails here even
      // if all children were found.
      return new ActivityChangeExpressBinding((RelativeLayout) rootView, btnConfirm, ivMore,
          ivScan, llPhoneArea, rlExpress, tvExpressName, tvExpressNameFix, tvExpressNo,
          tvExpressNoFix, tvPhoneNo, tvPhoneNoFix);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
