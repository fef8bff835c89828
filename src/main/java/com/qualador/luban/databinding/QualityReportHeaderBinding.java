/*
 * Binds quality_report_header, whose root is a ReportHeaderView, to thirteen public fields: a
 * ReportBadgeLayout, a divider, three AppCompatImageViews, three LinearLayoutCompat containers, a
 * FrameLayout, three title texts and the root itself. The inflate overloads delegate to bind,
 * which resolves twelve children by id in a fixed order, takes the root itself as flContent, and
 * throws on the first missing id. Only a complete set reaches the private constructor, so every
 * field of a returned instance is non-null.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.R;
import com.qualador.luban.component.qualityreport.ReportBadgeLayout;
import com.qualador.luban.component.qualityreport.ReportHeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QualityReportHeaderBinding implements ViewBinding {
  /**
   * The private root; getRoot returns it typed as ReportHeaderView.
   */
  @NonNull
  private final ReportHeaderView rootView;

  @NonNull
  public final ReportBadgeLayout badgeLayout;

  /**
   * This field is declared as a plain View, so any view type under divider_above_badge_description
   * satisfies the lookup.
   */
  @NonNull
  public final View dividerAboveBadgeDescription;

  /**
   * This field is the same object as rootView, so getRoot and flContent return one instance.
   */
  @NonNull
  public final ReportHeaderView flContent;

  @NonNull
  public final AppCompatImageView ivBottomFuck;

  @NonNull
  public final AppCompatImageView ivDoubleProtect;

  @NonNull
  public final AppCompatImageView ivHeadFuck;

  @NonNull
  public final LinearLayoutCompat llBadgeDescription;

  @NonNull
  public final LinearLayoutCompat llCommonTitle;

  /**
   * The field is typed as FrameLayout, so the view under ll_report_header must be a FrameLayout or
   * subclass, or the lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llReportHeader;

  @NonNull
  public final LinearLayoutCompat llRetail;

  @NonNull
  public final AppCompatTextView tvBadgeInstructions;

  @NonNull
  public final AppCompatTextView tvReportCommonTitle;

  @NonNull
  public final AppCompatTextView tvRetailReportTitle;

  /**
   * The constructor is private and called only by bind after every lookup has succeeded; it just
   * stores the arguments.
   */
  private QualityReportHeaderBinding(@NonNull ReportHeaderView rootView,
      @NonNull ReportBadgeLayout badgeLayout, @NonNull View dividerAboveBadgeDescription,
      @NonNull ReportHeaderView flContent, @NonNull AppCompatImageView ivBottomFuck,
      @NonNull AppCompatImageView ivDoubleProtect, @NonNull AppCompatImageView ivHeadFuck,
      @NonNull LinearLayoutCompat llBadgeDescription, @NonNull LinearLayoutCompat llCommonTitle,
      @NonNull FrameLayout llReportHeader, @NonNull LinearLayoutCompat llRetail,
      @NonNull AppCompatTextView tvBadgeInstructions, @NonNull AppCompatTextView tvReportCommonTitle,
      @NonNull AppCompatTextView tvRetailReportTitle) {
    this.rootView = rootView;
    this.badgeLayout = badgeLayout;
    this.dividerAboveBadgeDescription = dividerAboveBadgeDescription;
    this.flContent = flContent;
    this.ivBottomFuck = ivBottomFuck;
    this.ivDoubleProtect = ivDoubleProtect;
    this.ivHeadFuck = ivHeadFuck;
    this.llBadgeDescription = llBadgeDescription;
    this.llCommonTitle = llCommonTitle;
    this.llReportHeader = llReportHeader;
    this.llRetail = llRetail;
    this.tvBadgeInstructions = tvBadgeInstructions;
    this.tvReportCommonTitle = tvReportCommonTitle;
    this.tvRetailReportTitle = tvRetailReportTitle;
  }

  @Override
  @NonNull
  public ReportHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the header is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; the root is attached only by the addView below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.quality_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityReportHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.badge_layout;
      ReportBadgeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.divider_above_badge_description;
      View dividerAboveBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveBadgeDescription == null) {
        break missingId;
      }

      // flContent is taken from the root rather than looked up, so it can never trigger the
      // missing-view path. A root of another type throws ClassCastException here, but only after
      // badge_layout and the divider have been found.
      ReportHeaderView flContent = (ReportHeaderView) rootView;

      // The remaining ten lookups follow this order, so the position of an id in the sequence
      // decides which id is reported when several are missing.
      id = R.id.iv_bottom_fuck;
      AppCompatImageView ivBottomFuck = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomFuck == null) {
        break missingId;
      }

      id = R.id.iv_double_protect;
      AppCompatImageView ivDoubleProtect = ViewBindings.findChildViewById(rootView, id);
      if (ivDoubleProtect == null) {
        break missingId;
      }

      id = R.id.iv_head_fuck;
      AppCompatImageView ivHeadFuck = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadFuck == null) {
        break missingId;
      }

      id = R.id.ll_badge_description;
      LinearLayoutCompat llBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (llBadgeDescription == null) {
        break missingId;
      }

      id = R.id.ll_common_title;
      LinearLayoutCompat llCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCommonTitle == null) {
        break missingId;
      }

      id = R.id.ll_report_header;
      FrameLayout llReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (llReportHeader == null) {
        break missingId;
      }

      id = R.id.ll_retail;
      LinearLayoutCompat llRetail = ViewBindings.findChildViewById(rootView, id);
      if (llRetail == null) {
        break missingId;
      }

      id = R.id.tv_badge_instructions;
      AppCompatTextView tvBadgeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeInstructions == null) {
        break missingId;
      }

      id = R.id.tv_report_common_title;
      AppCompatTextView tvReportCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_retail_report_title;
      AppCompatTextView tvRetailReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailReportTitle == null) {
        break missingId;
      }

      // rootView is cast to ReportHeaderView again for the private root field, which yields the
      // same object as flContent.
      return new QualityReportHeaderBinding((ReportHeaderView) rootView, badgeLayout,
          dividerAboveBadgeDescription, flContent, ivBottomFuck, ivDoubleProtect, ivHeadFuck,
          llBadgeDescription, llCommonTitle, llReportHeader, llRetail, tvBadgeInstructions,
          tvReportCommonTitle, tvRetailReportTitle);
    }
    // id names the first missing view in lookup order. For example, if badge_layout, the divider
    // and iv_bottom_fuck are found but iv_double_protect is absent, the message names
    // iv_double_protect and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
