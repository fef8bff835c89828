/*
 * Binds the activity_buyer_product_detail layout to typed fields, one of which is itself a binding
 * for the view under record_video. inflate builds the tree and passes it to bind, which resolves
 * every required id in turn and fails on the first one it cannot find. The nested binding is built
 * in the middle of that sequence, so its own checks run before the later ids are looked up.
 * Callers get views only through the returned instance, whose root is the FrameLayout given to
 * bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.component.qualityreport.QualityReportView;
import com.qualador.luban.component.qualityreport.QualityReportViewOldest;
import com.qualador.luban.component.qualityreport.QualityReportViewV3;
import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.buyer.AfterSaleHotlineView;
import com.qualador.opt.buyer.R;
import com.qualador.opt.opt_evidence.databinding.LayoutRecordVideoBinding;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class ActivityBuyerProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so a root of another type
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView buyerProductDetailContent;

  /**
   * flQualityReport, flQualityReportOldest and flQualityReportV2 are each required by bind, as are
   * the matching report views and prompt texts, so the layout must contain all three sets for
   * binding to succeed.
   */
  @NonNull
  public final LinearLayout flQualityReport;

  @NonNull
  public final LinearLayout flQualityReportOldest;

  @NonNull
  public final LinearLayout flQualityReportV2;

  @NonNull
  public final FrameLayout flRepairImage;

  @NonNull
  public final AfterSaleHotlineView hotline;

  @NonNull
  public final AppCompatImageView ivActionCustomerService;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRepair;

  @NonNull
  public final PjtDivider lineRecordVideo;

  @NonNull
  public final LinearLayoutCompat llBuyerProductDetail;

  @NonNull
  public final LinearLayout llRecordVideo;

  @NonNull
  public final FrameLayout llToolBar;

  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final QualityReportView qualityReportView;

  @NonNull
  public final QualityReportViewOldest qualityReportViewOldest;

  /**
   * The field type is QualityReportViewV3 while the id is quality_report_view_v2; the view found
   * under that id is assigned to this type in bind, so a view of another class there throws
   * ClassCastException.
   */
  @NonNull
  public final QualityReportViewV3 qualityReportViewV2;

  /**
   * Holds the binding built from the view found under record_video, not that View itself, so its
   * children are reached through this object.
   */
  @NonNull
  public final LayoutRecordVideoBinding recordVideo;

  @NonNull
  public final TextView tvActionRule;

  @NonNull
  public final TextView tvQualityReportPrompt;

  @NonNull
  public final TextView tvQualityReportPromptOldest;

  @NonNull
  public final TextView tvQualityReportPromptV2;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final RecyclerView videoRcv;

  /**
   * Private, so instances only come from bind after every required view, including the nested
   * binding, has been resolved.
   */
  private ActivityBuyerProductDetailBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView buyerProductDetailContent, @NonNull LinearLayout flQualityReport,
      @NonNull LinearLayout flQualityReportOldest, @NonNull LinearLayout flQualityReportV2,
      @NonNull FrameLayout flRepairImage, @NonNull AfterSaleHotlineView hotline,
      @NonNull AppCompatImageView ivActionCustomerService, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivRepair, @NonNull PjtDivider lineRecordVideo,
      @NonNull LinearLayoutCompat llBuyerProductDetail, @NonNull LinearLayout llRecordVideo,
      @NonNull FrameLayout llToolBar, @NonNull PictureDragList picturePreview,
      @NonNull QualityReportView qualityReportView,
      @NonNull QualityReportViewOldest qualityReportViewOldest,
      @NonNull QualityReportViewV3 qualityReportViewV2, @NonNull LayoutRecordVideoBinding recordVideo,
      @NonNull TextView tvActionRule, @NonNull TextView tvQualityReportPrompt,
      @NonNull TextView tvQualityReportPromptOldest, @NonNull TextView tvQualityReportPromptV2,
      @NonNull TextView tvTitleToolbar, @NonNull RecyclerView videoRcv) {
    this.rootView = rootView;
    this.buyerProductDetailContent = buyerProductDetailContent;
    this.flQualityReport = flQualityReport;
    this.flQualityReportOldest = flQualityReportOldest;
    this.flQualityReportV2 = flQualityReportV2;
    this.flRepairImage = flRepairImage;
    this.hotline = hotline;
    this.ivActionCustomerService = ivActionCustomerService;
    this.ivBack = ivBack;
    this.ivRepair = ivRepair;
    this.lineRecordVideo = lineRecordVideo;
    this.llBuyerProductDetail = llBuyerProductDetail;
    this.llRecordVideo = llRecordVideo;
    this.llToolBar = llToolBar;
    this.picturePreview = picturePreview;
    this.qualityReportView = qualityReportView;
    this.qualityReportViewOldest = qualityReportViewOldest;
    this.qualityReportViewV2 = qualityReportViewV2;
    this.recordVideo = recordVideo;
    this.tvActionRule = tvActionRule;
    this.tvQualityReportPrompt = tvQualityReportPrompt;
    this.tvQualityReportPromptOldest = tvQualityReportPromptOldest;
    this.tvQualityReportPromptV2 = tvQualityReportPromptV2;
    this.tvTitleToolbar = tvTitleToolbar;
    this.videoRcv = videoRcv;
  }

  /**
   * Gives the outermost view, the one to hand to setContentView or return from a fragment's view
   * creation.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyerProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyerProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here because attach is always false; attaching
    // happens below, and attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_buyer_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyerProductDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup so that, on break, id names exactly the view that was
    // missing; dropping that assignment would report the previous id instead.
    missingId: {
      id = R.id.buyer_product_detail_content;
      NestedScrollView buyerProductDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (buyerProductDetailContent == null) {
        break missingId;
      }

      id = R.id.fl_quality_report;
      LinearLayout flQualityReport = ViewBindings.findChildViewById(rootView, id);
      if (flQualityReport == null) {
        break missingId;
      }

      id = R.id.fl_quality_report_oldest;
      LinearLayout flQualityReportOldest = ViewBindings.findChildViewById(rootView, id);
      if (flQualityReportOldest == null) {
        break missingId;
      }

      id = R.id.fl_quality_report_v2;
      LinearLayout flQualityReportV2 = ViewBindings.findChildViewById(rootView, id);
      if (flQualityReportV2 == null) {
        break missingId;
      }

      id = R.id.fl_repair_image;
      FrameLayout flRepairImage = ViewBindings.findChildViewById(rootView, id);
      if (flRepairImage == null) {
        break missingId;
      }

      id = R.id.hotline;
      AfterSaleHotlineView hotline = ViewBindings.findChildViewById(rootView, id);
      if (hotline == null) {
        break missingId;
      }

      id = R.id.iv_action_customer_service;
      AppCompatImageView ivActionCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivActionCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_repair;
      AppCompatImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
        break missingId;
      }

      id = R.id.line_record_video;
      PjtDivider lineRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (lineRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_buyer_product_detail;
      LinearLayoutCompat llBuyerProductDetail = ViewBindings.findChildViewById(rootView, id);
      if (llBuyerProductDetail == null) {
        break missingId;
      }

      id = R.id.ll_record_video;
      LinearLayout llRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVideo == null) {
        break missingId;
      }

      id = R.id.ll_tool_bar;
      FrameLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
      if (llToolBar == null) {
        break missingId;
      }

      id = R.id.picturePreview;
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.quality_report_view;
      QualityReportView qualityReportView = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportView == null) {
        break missingId;
      }

      id = R.id.quality_report_view_oldest;
      QualityReportViewOldest qualityReportViewOldest = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportViewOldest == null) {
        break missingId;
      }

      id = R.id.quality_report_view_v2;
      QualityReportViewV3 qualityReportViewV2 = ViewBindings.findChildViewById(rootView, id);
      if (qualityReportViewV2 == null) {
        break missingId;
      }

      id = R.id.record_video;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by the nested bind on the next line.
      View recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }
      // Runs before tv_action_rule and the later ids are checked, so an exception thrown inside
      // this call leaves the method directly and skips the missing-id message below.
      LayoutRecordVideoBinding binding_recordVideo = LayoutRecordVideoBinding.bind(recordVideo);

      id = R.id.tv_action_rule;
      TextView tvActionRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActionRule == null) {
        break missingId;
      }

      id = R.id.tv_quality_report_prompt;
      TextView tvQualityReportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityReportPrompt == null) {
        break missingId;
      }

      id = R.id.tv_quality_report_prompt_oldest;
      TextView tvQualityReportPromptOldest = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityReportPromptOldest == null) {
        break missingId;
      }

      id = R.id.tv_quality_report_prompt_v2;
      TextView tvQualityReportPromptV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityReportPromptV2 == null) {
        break missingId;
      }

      id = R.id.tv_title_toolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.video_rcv;
      RecyclerView videoRcv = ViewBindings.findChildViewById(rootView, id);
      if (videoRcv == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null, so every argument passed to the
      // constructor is a real view or binding.
      return new ActivityBuyerProductDetailBinding((FrameLayout) rootView,
          buyerProductDetailContent, flQualityReport, flQualityReportOldest, flQualityReportV2,
          flRepairImage, hotline, ivActionCustomerService, ivBack, ivRepair, lineRecordVideo,
          llBuyerProductDetail, llRecordVideo, llToolBar, picturePreview, qualityReportView,
          qualityReportViewOldest, qualityReportViewV2, binding_recordVideo, tvActionRule,
          tvQualityReportPrompt, tvQualityReportPromptOldest, tvQualityReportPromptV2,
          tvTitleToolbar, videoRcv);
    }
    // getResourceName gives the full package:type/entry name for the id held at the break; for
    // example, if only hotline is absent, the message ends with id/hotline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
