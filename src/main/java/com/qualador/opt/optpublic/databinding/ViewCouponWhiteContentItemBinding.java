/*
 * Wraps view_coupon_white_content_item: a LinearLayout root holding a checkbox, two images, two
 * nested LinearLayouts and six text views, one of them an AppCompatTextView. inflate builds the
 * tree and hands it to bind. bind finds all eleven children by id in a fixed order and throws on
 * the first one that is absent. The binding keeps direct references, so callers read fields
 * instead of searching the tree again.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCouponWhiteContentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScene;

  /**
   * Typed as AppCompatTextView, so the view at tv_subtract must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSubtract;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind, which checks that each argument
   * was found in the tree.
   */
  private ViewCouponWhiteContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivDivider, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llScene, @NonNull TextView tvMin,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvScene,
      @NonNull AppCompatTextView tvSubtract, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivDivider = ivDivider;
    this.ivMore = ivMore;
    this.llAmount = llAmount;
    this.llScene = llScene;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvScene = tvScene;
    this.tvSubtract = tvSubtract;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponWhiteContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponWhiteContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_coupon_white_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponWhiteContentItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each id is stored in id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. If several views are absent, only the first in this order is
    // reported. For example, with both iv_more and tv_time missing, the message names iv_more.
    missingId: {
      id = R.id.checkbox;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // generic result is cast to the declared type on assignment.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_scene;
      LinearLayout llScene = ViewBindings.findChildViewById(rootView, id);
      if (llScene == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = ViewBindings.findChildViewById(rootView, id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.tv_subtract;
      AppCompatTextView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every child exists.
      return new ViewCouponWhiteContentItemBinding((LinearLayout) rootView, checkbox, ivDivider,
          ivMore, llAmount, llScene, tvMin, tvName, tvRemark, tvScene, tvSubtract, tvTime);
    }
    // Maps the int id back to its package:type/entry name for the message. The failure is a
    // NullPointerException, so a caller catching a specific type must catch that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
