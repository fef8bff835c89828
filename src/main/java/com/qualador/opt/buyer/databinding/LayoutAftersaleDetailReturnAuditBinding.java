/*
 * Holds typed references to the views of the layout_aftersale_detail_return_audit layout, so
 * callers reach them as fields instead of looking each id up. Both inflate entry points inflate
 * that layout and pass its root to bind. bind finds each required child by id in a fixed order and
 * throws at the first one that is absent; otherwise it builds an instance through the private
 * constructor. Every instance therefore holds non-null references into one view tree rooted at a
 * LinearLayout, and it keeps no other state.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.buyer.R;
import com.qualador.opt.buyer.aftersalev2.ui.AuditFeedbackView;
import com.qualador.opt.opt_evidence.view.PictureApplyView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAftersaleDetailReturnAuditBinding implements ViewBinding {
  /**
   * The same object bind received, kept as its LinearLayout type so getRoot can return it without
   * a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout afterSaleDetailMediaLayout;

  /**
   * The field type must match the class of the view found at this id, or be a superclass of it.
   * bind assigns the lookup result to this type, so a view of an unrelated class fails there with
   * ClassCastException.
   */
  @NonNull
  public final PictureApplyView afterSaleDetailMediaList;

  @NonNull
  public final PictureApplyView afterSaleDetailOnlineMediaList;

  @NonNull
  public final AuditFeedbackView auditFeedbackView;

  /**
   * auditLine, dashLineOnline, reviewLine, viewDivider and viewDividerTop are typed as plain View,
   * so only the View API is reachable through them without a cast.
   */
  @NonNull
  public final View auditLine;

  @NonNull
  public final View dashLineOnline;

  @NonNull
  public final FrameLayout flOnlineAttachment;

  @NonNull
  public final LinearLayoutCompat llFeedbackArea;

  @NonNull
  public final LinearLayoutCompat llOnlineArea;

  @NonNull
  public final View reviewLine;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTitle;

  @NonNull
  public final AppCompatTextView tvOnlineReviewDesc;

  @NonNull
  public final AppCompatTextView tvOnlineReviewStatus;

  @NonNull
  public final AppCompatTextView tvOnlineReviewTitle;

  @NonNull
  public final TextView tvReturnAuditMsg;

  @NonNull
  public final TextView tvReviewVideoTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDividerTop;

  /**
   * Private, so bind is the only way to build an instance, and every argument here has already
   * passed bind's null check.
   */
  private LayoutAftersaleDetailReturnAuditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout afterSaleDetailMediaLayout,
      @NonNull PictureApplyView afterSaleDetailMediaList,
      @NonNull PictureApplyView afterSaleDetailOnlineMediaList,
      @NonNull AuditFeedbackView auditFeedbackView, @NonNull View auditLine,
      @NonNull View dashLineOnline, @NonNull FrameLayout flOnlineAttachment,
      @NonNull LinearLayoutCompat llFeedbackArea, @NonNull LinearLayoutCompat llOnlineArea,
      @NonNull View reviewLine, @NonNull TextView tvFeedbackStatus, @NonNull TextView tvFeedbackTitle,
      @NonNull AppCompatTextView tvOnlineReviewDesc, @NonNull AppCompatTextView tvOnlineReviewStatus,
      @NonNull AppCompatTextView tvOnlineReviewTitle, @NonNull TextView tvReturnAuditMsg,
      @NonNull TextView tvReviewVideoTitle, @NonNull View viewDivider,
      @NonNull View viewDividerTop) {
    this.rootView = rootView;
    this.afterSaleDetailMediaLayout = afterSaleDetailMediaLayout;
    this.afterSaleDetailMediaList = afterSaleDetailMediaList;
    this.afterSaleDetailOnlineMediaList = afterSaleDetailOnlineMediaList;
    this.auditFeedbackView = auditFeedbackView;
    this.auditLine = auditLine;
    this.dashLineOnline = dashLineOnline;
    this.flOnlineAttachment = flOnlineAttachment;
    this.llFeedbackArea = llFeedbackArea;
    this.llOnlineArea = llOnlineArea;
    this.reviewLine = reviewLine;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvOnlineReviewDesc = tvOnlineReviewDesc;
    this.tvOnlineReviewStatus = tvOnlineReviewStatus;
    this.tvOnlineReviewTitle = tvOnlineReviewTitle;
    this.tvReturnAuditMsg = tvReturnAuditMsg;
    this.tvReviewVideoTitle = tvReviewVideoTitle;
    this.viewDivider = viewDivider;
    this.viewDividerTop = viewDividerTop;
  }

  /**
   * With the one-argument inflate this root has no parent, so the caller must place it in a
   * hierarchy before it can be shown.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent means the root's own layout attributes get no parent to build
   * layout params from, and the root is left detached.
   */
  @NonNull
  public static LayoutAftersaleDetailReturnAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAftersaleDetailReturnAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent while
    // the call still returns the root itself rather than parent. Attaching is then done by hand
    // only when asked.
    View root = inflater.inflate(R.layout.layout_aftersale_detail_return_audit, parent, false);
    // Precondition: attachToParent true requires a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a LinearLayout with every required id among its descendants. A root
   * of another class fails with ClassCastException only at the final cast, after all lookups
   * succeed.
   */
  @NonNull
  public static LayoutAftersaleDetailReturnAuditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so that, on a break, it names the view just tried. If both
      // audit_line and review_line are absent, the audit_line check breaks first and only that id
      // is reported.
      id = R.id.after_sale_detail_media_layout;
      LinearLayout afterSaleDetailMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDetailMediaLayout == null) {
        break missingId;
      }

      id = R.id.after_sale_detail_media_list;
      PictureApplyView afterSaleDetailMediaList = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDetailMediaList == null) {
        break missingId;
      }

      id = R.id.after_sale_detail_online_media_list;
      PictureApplyView afterSaleDetailOnlineMediaList = ViewBindings.findChildViewById(rootView, id);
      if (afterSaleDetailOnlineMediaList == null) {
        break missingId;
      }

      id = R.id.audit_feedback_view;
      AuditFeedbackView auditFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (auditFeedbackView == null) {
        break missingId;
      }

      id = R.id.audit_line;
      View auditLine = ViewBindings.findChildViewById(rootView, id);
      if (auditLine == null) {
        break missingId;
      }

      id = R.id.dash_line_online;
      View dashLineOnline = ViewBindings.findChildViewById(rootView, id);
      if (dashLineOnline == null) {
        break missingId;
      }

      id = R.id.fl_online_attachment;
      FrameLayout flOnlineAttachment = ViewBindings.findChildViewById(rootView, id);
      if (flOnlineAttachment == null) {
        break missingId;
      }

      id = R.id.ll_feedback_area;
      LinearLayoutCompat llFeedbackArea = ViewBindings.findChildViewById(rootView, id);
      if (llFeedbackArea == null) {
        break missingId;
      }

      id = R.id.ll_online_area;
      LinearLayoutCompat llOnlineArea = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineArea == null) {
        break missingId;
      }

      id = R.id.review_line;
      View reviewLine = ViewBindings.findChildViewById(rootView, id);
      if (reviewLine == null) {
        break missingId;
      }

      id = R.id.tv_feedback_status;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_online_review_desc;
      AppCompatTextView tvOnlineReviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineReviewDesc == null) {
        break missingId;
      }

      id = R.id.tv_online_review_status;
      AppCompatTextView tvOnlineReviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineReviewStatus == null) {
        break missingId;
      }

      id = R.id.tv_online_review_title;
      AppCompatTextView tvOnlineReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineReviewTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_audit_msg;
      TextView tvReturnAuditMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAuditMsg == null) {
        break missingId;
      }

      id = R.id.tv_review_video_title;
      TextView tvReviewVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_top;
      View viewDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerTop == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups returned non-null; the cast then depends
      // only on the root's class.
      return new LayoutAftersaleDetailReturnAuditBinding((LinearLayout) rootView,
          afterSaleDetailMediaLayout, afterSaleDetailMediaList, afterSaleDetailOnlineMediaList,
          auditFeedbackView, auditLine, dashLineOnline, flOnlineAttachment, llFeedbackArea,
          llOnlineArea, reviewLine, tvFeedbackStatus, tvFeedbackTitle, tvOnlineReviewDesc,
          tvOnlineReviewStatus, tvOnlineReviewTitle, tvReturnAuditMsg, tvReviewVideoTitle, viewDivider,
          viewDividerTop);
    }
    // Reached only through a break. getResourceName turns the integer id into its readable
    // package:type/entry name, so the message ends in id/audit_line when that view was the first
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of this method and of every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
