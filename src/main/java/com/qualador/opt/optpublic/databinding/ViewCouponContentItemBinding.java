/*
 * Holds typed references to twenty views of the view_coupon_content_item layout under a
 * LinearLayout root. They comprise a CheckBox, three FrameLayouts, three ImageViews, one
 * RelativeLayout, three LinearLayouts, eight TextViews and one AppCompatTextView. Both inflate
 * overloads build the layout and hand it to bind, which resolves all twenty in a fixed order
 * before calling the private constructor. A single missing ID stops bind with a
 * NullPointerException, so a returned binding never holds a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ViewCouponContentItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FrameLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llFreeFee;

  @NonNull
  public final LinearLayout llScene;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFreeFee;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScene;

  /**
   * Typed as AppCompatTextView, unlike the other text fields, so the view found at tv_subtract
   * must be an AppCompatTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvSubtract;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, and its parameter order matches the single call in bind; adding or removing a view
   * means changing the field, this signature and that call together.
   */
  private ViewCouponContentItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull FrameLayout flTag, @NonNull FrameLayout flTitle, @NonNull ImageView ivDivider,
      @NonNull ImageView ivMore, @NonNull ImageView ivTag, @NonNull FrameLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llFreeFee, @NonNull LinearLayout llScene, @NonNull TextView tvCount,
      @NonNull TextView tvFreeFee, @NonNull TextView tvMin, @NonNull TextView tvName,
      @NonNull TextView tvPrompt, @NonNull TextView tvRemark, @NonNull TextView tvScene,
      @NonNull AppCompatTextView tvSubtract, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.flTag = flTag;
    this.flTitle = flTitle;
    this.ivDivider = ivDivider;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.llAmount = llAmount;
    this.llFreeFee = llFreeFee;
    this.llScene = llScene;
    this.tvCount = tvCount;
    this.tvFreeFee = tvFreeFee;
    this.tvMin = tvMin;
    this.tvName = tvName;
    this.tvPrompt = tvPrompt;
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
  public static ViewCouponContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true it must be non-null,
    // because addView is called on it next.
    View root = inflater.inflate(R.layout.view_coupon_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants with ViewBindings.findChildViewById, in alphabetical ID order
   * from checkbox to tv_time.
   */
  @NonNull
  public static ViewCouponContentItemBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    // Any break skips the return at the end of this block and falls through to the exception.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      FrameLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // For example, if ll_amount is absent, the eight lookups before it have succeeded, id is
      // R.id.ll_amount at the break, and the remaining eleven are never attempted.
      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_free_fee;
      LinearLayout llFreeFee = ViewBindings.findChildViewById(rootView, id);
      if (llFreeFee == null) {
        break missingId;
      }

      id = R.id.ll_scene;
      LinearLayout llScene = ViewBindings.findChildViewById(rootView, id);
      if (llScene == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_free_fee;
      TextView tvFreeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFee == null) {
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

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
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

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewCouponContentItemBinding((LinearLayout) rootView, checkbox, flTag, flTitle,
          ivDivider, ivMore, ivTag, layoutBottom, layoutTop, llAmount, llFreeFee, llScene, tvCount,
          tvFreeFee, tvMin, tvName, tvPrompt, tvRemark, tvScene, tvSubtract, tvTime);
    }
    // getResourceName gives the readable package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
