/*
 * Wraps the activity_apply_aftersale_v2 layout, a LinearLayout root whose children include a
 * confirm TextView and its RelativeLayout container, a NestedScrollView, a plain View, a
 * FrameLayout and a title TextView. One child, beijianku_tips, is not stored as a view: it is
 * passed to LayoutBeijiankuTipsBinding.bind and kept as that nested binding. Both inflate
 * overloads end in bind, which resolves the seven ids in field order and throws
 * NullPointerException naming the first one absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityApplyAftersaleV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterSaleInfoConfirm;

  @NonNull
  public final RelativeLayout afterSaleInfoConfirmContainer;

  @NonNull
  public final NestedScrollView aftersaleScrollview;

  /**
   * Holds a nested binding object, not a view, built from the child found under beijianku_tips.
   */
  @NonNull
  public final LayoutBeijiankuTipsBinding beijiankuTips;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View confirmDisable;

  @NonNull
  public final FrameLayout fragmentRoomFl;

  @NonNull
  public final TextView tvApplyTitleTips;

  private ActivityApplyAftersaleV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView afterSaleInfoConfirm,
      @NonNull RelativeLayout afterSaleInfoConfirmContainer,
      @NonNull NestedScrollView aftersaleScrollview,
      @NonNull LayoutBeijiankuTipsBinding beijiankuTips, @NonNull View confirmDisable,
      @NonNull FrameLayout fragmentRoomFl, @NonNull TextView tvApplyTitleTips) {
    this.rootView = rootView;
    this.afterSaleInfoConfirm = afterSaleInfoConfirm;
    this.afterSaleInfoConfirmContainer = afterSaleInfoConfirmContainer;
    this.aftersaleScrollview = aftersaleScrollview;
    this.beijiankuTips = beijiankuTips;
    this.confirmDisable = confirmDisable;
    this.fragmentRoomFl = fragmentRoomFl;
    this.tvApplyTitleTips = tvApplyTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAftersaleV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAftersaleV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's LinearLayout, which bind expects. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_apply_aftersale_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAftersaleV2Binding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // Seven lookups run in field order. If both the scroll view and fragment_room_fl are missing,
    // only aftersale_scrollview is named.
    missingId: {
      TextView afterSaleInfoConfirm = ViewBindings.findChildViewById(rootView, R.id.after_sale_info_confirm);
      if (afterSaleInfoConfirm == null) {
        id = R.id.after_sale_info_confirm;
        break missingId;
      }
      RelativeLayout afterSaleInfoConfirmContainer = ViewBindings.findChildViewById(rootView, R.id.after_sale_info_confirm_container);
      if (afterSaleInfoConfirmContainer == null) {
        id = R.id.after_sale_info_confirm_container;
        break missingId;
      }
      NestedScrollView aftersaleScrollview = ViewBindings.findChildViewById(rootView, R.id.aftersale_scrollview);
      if (aftersaleScrollview == null) {
        id = R.id.aftersale_scrollview;
        break missingId;
      }
      // Looked up as a plain View because it is only handed on to the nested binding's bind, not
      // kept directly.
      View beijiankuTips = ViewBindings.findChildViewById(rootView, R.id.beijianku_tips);
      if (beijiankuTips == null) {
        id = R.id.beijianku_tips;
        break missingId;
      }
      // The nested bind runs before confirm_disable and later ids are checked, so any exception it
      // raises surfaces first, even if later views are also missing.
      LayoutBeijiankuTipsBinding binding_beijiankuTips = LayoutBeijiankuTipsBinding.bind(beijiankuTips);
      View confirmDisable = ViewBindings.findChildViewById(rootView, R.id.confirm_disable);
      if (confirmDisable == null) {
        id = R.id.confirm_disable;
        break missingId;
      }
      FrameLayout fragmentRoomFl = ViewBindings.findChildViewById(rootView, R.id.fragment_room_fl);
      if (fragmentRoomFl == null) {
        id = R.id.fragment_room_fl;
        break missingId;
      }
      TextView tvApplyTitleTips = ViewBindings.findChildViewById(rootView, R.id.tv_apply_title_tips);
      if (tvApplyTitleTips == null) {
        id = R.id.tv_apply_title_tips;
        break missingId;
      }
      // The nested binding, not the raw view, goes into the constructor. The root cast requires a
      // LinearLayout.
      return new ActivityApplyAftersaleV2Binding((LinearLayout) rootView, afterSaleInfoConfirm,
          afterSaleInfoConfirmContainer, aftersaleScrollview, binding_beijiankuTips, confirmDisable,
          fragmentRoomFl, tvApplyTitleTips);
    }
    // The id's package:type/entry name, for example ending in id/confirm_disable, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
