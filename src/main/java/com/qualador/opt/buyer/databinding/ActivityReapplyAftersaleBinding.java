/*
 * Binds the activity_reapply_aftersale layout to typed fields, so callers can use its views
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by ID, wraps the beijianku_tips include in its own binding,
 * and hands everything to the private constructor. Because bind stops at the first child it cannot
 * find, every view field it looks up is non-null in any binding it returns. The LinearLayout root
 * is held privately and exposed through getRoot.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ActivityReapplyAftersaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView afterSaleInfoConfirm;

  @NonNull
  public final LayoutBeijiankuTipsBinding beijiankuTips;

  @NonNull
  public final FrameLayout buyerProductFragmentContainerFl;

  @NonNull
  public final View confirmDisable;

  @NonNull
  public final View feedBackLine;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * Filled by casting the root rather than by a lookup, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout reapplyAftersaleNextstepContainer;

  @NonNull
  public final NestedScrollView reapplyAftersaleScrollview;

  @NonNull
  public final TextView tvApplyTitleTips;

  @NonNull
  public final TextView tvFeedbackMsg;

  @NonNull
  public final TextView tvFeedbackStatus;

  private ActivityReapplyAftersaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView afterSaleInfoConfirm, @NonNull LayoutBeijiankuTipsBinding beijiankuTips,
      @NonNull FrameLayout buyerProductFragmentContainerFl, @NonNull View confirmDisable,
      @NonNull View feedBackLine, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llRoot,
      @NonNull FrameLayout reapplyAftersaleNextstepContainer,
      @NonNull NestedScrollView reapplyAftersaleScrollview, @NonNull TextView tvApplyTitleTips,
      @NonNull TextView tvFeedbackMsg, @NonNull TextView tvFeedbackStatus) {
    this.rootView = rootView;
    this.afterSaleInfoConfirm = afterSaleInfoConfirm;
    this.beijiankuTips = beijiankuTips;
    this.buyerProductFragmentContainerFl = buyerProductFragmentContainerFl;
    this.confirmDisable = confirmDisable;
    this.feedBackLine = feedBackLine;
    this.llFeedback = llFeedback;
    this.llRoot = llRoot;
    this.reapplyAftersaleNextstepContainer = reapplyAftersaleNextstepContainer;
    this.reapplyAftersaleScrollview = reapplyAftersaleScrollview;
    this.tvApplyTitleTips = tvApplyTitleTips;
    this.tvFeedbackMsg = tvFeedbackMsg;
    this.tvFeedbackStatus = tvFeedbackStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReapplyAftersaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReapplyAftersaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root that bind
    // casts. The parent only supplies layout parameters, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_reapply_aftersale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReapplyAftersaleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.after_sale_info_confirm;
      // findChildViewById is generic, so a view of another type under this ID fails here with
      // ClassCastException rather than with the missing-view error.
      TextView afterSaleInfoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleInfoConfirm == null) {
        break missingId;
      }

      id = R.id.beijianku_tips;
      View beijiankuTips = ViewBindings.findChildViewById(rootView, id);
      if (beijiankuTips == null) {
        break missingId;
      }
      // The include root is wrapped by its generated binding. Any exception thrown inside this
      // call comes from LayoutBeijiankuTipsBinding and propagates directly, bypassing this
      // method's missing-ID path.
      LayoutBeijiankuTipsBinding binding_beijiankuTips = LayoutBeijiankuTipsBinding.bind(beijiankuTips);

      id = R.id.buyer_product_fragment_container_fl;
      FrameLayout buyerProductFragmentContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (buyerProductFragmentContainerFl == null) {
        break missingId;
      }

      id = R.id.confirm_disable;
      View confirmDisable = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisable == null) {
        break missingId;
      }

      id = R.id.feed_back_line;
      View feedBackLine = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLine == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given and skips that view itself, so the
      // root is obtained by a cast. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.reapply_aftersale_nextstep_container;
      FrameLayout reapplyAftersaleNextstepContainer = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleNextstepContainer == null) {
        break missingId;
      }

      id = R.id.reapply_aftersale_scrollview;
      NestedScrollView reapplyAftersaleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (reapplyAftersaleScrollview == null) {
        break missingId;
      }

      id = R.id.tv_apply_title_tips;
      TextView tvApplyTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_feedback_msg;
      TextView tvFeedbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMsg == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      return new ActivityReapplyAftersaleBinding((LinearLayout) rootView, afterSaleInfoConfirm,
          binding_beijiankuTips, buyerProductFragmentContainerFl, confirmDisable, feedBackLine,
          llFeedback, llRoot, reapplyAftersaleNextstepContainer, reapplyAftersaleScrollview,
          tvApplyTitleTips, tvFeedbackMsg, tvFeedbackStatus);
    }
    // Reached only through a break, so id still holds the first ID not found. getResourceName
    // turns it into a package:id/name string; for example, a missing tv_feedback_status gives a
    // message ending in id/tv_feedback_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
