/*
 * Holds typed references to the views of the quality_report_view layout, so callers can reach them
 * without looking each one up. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated tree straight to bind. bind looks
 * up ten child views by id in a fixed order and throws on the first one it cannot find. If all are
 * found, it builds an instance whose final fields hold those views, and getRoot returns the
 * LinearLayout at the top of the tree.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;
import com.qualador.pjt.bubbleview.BubbleTextView;

/**
 * A view binding class for the layout  present at
 * <code>res/layout/quality_report_view.xml</code>.
 */
public final class QualityReportViewBinding implements ViewBinding {

  /**
   * The top of the inflated tree. It is not found by id but taken from the view handed to bind,
   * and getRoot returns it unchanged.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The box expert say view.
   */
  @androidx.annotation.NonNull
  public final LinearLayoutCompat boxExpertSay;

  /**
   * The cl report after sales update view.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout clReportAfterSalesUpdate;

  /**
   * The recycler view view.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * The sku changed flag imgv view.
   */
  @androidx.annotation.NonNull
  public final ImageView skuChangedFlagImgv;

  /**
   * The sku container view.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout skuContainer;

  /**
   * The sku desc tv view.
   */
  @androidx.annotation.NonNull
  public final TextView skuDescTv;

  /**
   * The sku imei tv view.
   */
  @androidx.annotation.NonNull
  public final TextView skuImeiTv;

  /**
   * The sku title tv view.
   */
  @androidx.annotation.NonNull
  public final TextView skuTitleTv;

  /**
   * The tv expert say view.
   */
  @androidx.annotation.NonNull
  public final BubbleTextView tvExpertSay;

  /**
   * The tv report after sales update view.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView tvReportAfterSalesUpdate;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores them without checking again.
   */
  private QualityReportViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayoutCompat boxExpertSay,
      @androidx.annotation.NonNull ConstraintLayout clReportAfterSalesUpdate,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull ImageView skuChangedFlagImgv,
      @androidx.annotation.NonNull RelativeLayout skuContainer,
      @androidx.annotation.NonNull TextView skuDescTv, @androidx.annotation.NonNull TextView skuImeiTv,
      @androidx.annotation.NonNull TextView skuTitleTv,
      @androidx.annotation.NonNull BubbleTextView tvExpertSay,
      @androidx.annotation.NonNull AppCompatTextView tvReportAfterSalesUpdate) {
    this.rootView = rootView;
    this.boxExpertSay = boxExpertSay;
    this.clReportAfterSalesUpdate = clReportAfterSalesUpdate;
    this.recyclerView = recyclerView;
    this.skuChangedFlagImgv = skuChangedFlagImgv;
    this.skuContainer = skuContainer;
    this.skuDescTv = skuDescTv;
    this.skuImeiTv = skuImeiTv;
    this.skuTitleTv = skuTitleTv;
    this.tvExpertSay = tvExpertSay;
    this.tvReportAfterSalesUpdate = tvReportAfterSalesUpdate;
  }

  /**
   * Returns the same LinearLayout on every call, typed narrowly so callers need no cast when
   * adding it to a parent or using it as content.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link QualityReportViewBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent with false gives a tree that has no parent and no layout parameters taken from
    // one; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link QualityReportViewBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Always passes false, even when the caller asked to attach, so LayoutInflater returns the
    // inflated root rather than the parent, which bind needs for its cast; root, if given, only
    // supplies layout parameters.
    View view = inflater.inflate(R.layout.quality_report_view, root, false);
    if (attachToRoot) {
      // Runs only when attachToRoot is true, so root must then be non-null; a null root with true
      // fails here with a NullPointerException before bind runs.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views of inflated {@link QualityReportViewBinding}'s layout
   */
  @androidx.annotation.NonNull
  public static QualityReportViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block with break, leaving id set to the missing
    // view; the block can only be left that way, since the success path returns from inside it.
    missingId: {
      id = R.id.box_expert_say;
      // findChildViewById searches the views below rootView but not rootView itself, so each id
      // here must belong to a descendant in the layout.
      LinearLayoutCompat boxExpertSay = ViewBindings.findChildViewById(rootView, id);
      if (boxExpertSay == null) {
        break missingId;
      }

      // Because the order is fixed, only the first missing view is reported: if box_expert_say is
      // present and cl_report_after_sales_update is absent, id stays at
      // cl_report_after_sales_update and the message names it.
      id = R.id.cl_report_after_sales_update;
      ConstraintLayout clReportAfterSalesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (clReportAfterSalesUpdate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sku_changed_flag_imgv;
      ImageView skuChangedFlagImgv = ViewBindings.findChildViewById(rootView, id);
      if (skuChangedFlagImgv == null) {
        break missingId;
      }

      id = R.id.sku_container;
      RelativeLayout skuContainer = ViewBindings.findChildViewById(rootView, id);
      if (skuContainer == null) {
        break missingId;
      }

      id = R.id.sku_desc_tv;
      TextView skuDescTv = ViewBindings.findChildViewById(rootView, id);
      if (skuDescTv == null) {
        break missingId;
      }

      id = R.id.sku_imei_tv;
      TextView skuImeiTv = ViewBindings.findChildViewById(rootView, id);
      if (skuImeiTv == null) {
        break missingId;
      }

      id = R.id.sku_title_tv;
      TextView skuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skuTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_expert_say;
      BubbleTextView tvExpertSay = ViewBindings.findChildViewById(rootView, id);
      if (tvExpertSay == null) {
        break missingId;
      }

      id = R.id.tv_report_after_sales_update;
      AppCompatTextView tvReportAfterSalesUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvReportAfterSalesUpdate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A tree with another root type
      // fails here with a ClassCastException, even though every child was found.
      return new QualityReportViewBinding((LinearLayout) rootView, boxExpertSay,
          clReportAfterSalesUpdate, recyclerView, skuChangedFlagImgv, skuContainer, skuDescTv,
          skuImeiTv, skuTitleTv, tvExpertSay, tvReportAfterSalesUpdate);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example one ending in id/sku_imei_tv when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise made for the return value and
    // for every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
