/*
 * Binds the views of the luban_package_card_view layout to typed fields, so callers need no
 * findViewById calls of their own. Either inflate overload builds the layout and passes its root
 * to bind. bind looks up every required child in a fixed order and wraps the two included
 * sub-layouts in their own binding classes. Only after all of that succeeds does it call the
 * private constructor. The result holds final references into one inflated view tree, and getRoot
 * returns the CardView that contains them all.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

/**
 * Implements ViewBinding, so generic code can reach the root through getRoot without knowing which
 * concrete layout it holds.
 */
public final class LubanPackageCardViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CardView because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCopy;

  /**
   * A nested binding rather than a View: bind wraps the child found under R.id.layout_bottom, so
   * that layout's own views are reached through this object.
   */
  @NonNull
  public final LubanPackageButtonOperationBinding layoutBottom;

  /**
   * Also a nested binding. Its bind, shown below in LubanPackageStatisticsItemBinding, requires
   * iv_arrow, tv_all and tv_statistics inside the child found under R.id.layout_statistics, and
   * casts that child to LinearLayout.
   */
  @NonNull
  public final LubanPackageStatisticsItemBinding layoutStatistics;

  /**
   * Typed as a plain View, like the other line fields, so only generic View calls such as
   * setVisibility are available without a cast.
   */
  @NonNull
  public final View lineSku;

  @NonNull
  public final View lineStatistics;

  @NonNull
  public final View lineWarn;

  @NonNull
  public final View lineWarnTop;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat llTips;

  @NonNull
  public final ImageView logisticsIcon;

  @NonNull
  public final TextView logisticsName;

  /**
   * Only located here. This class sets no adapter or layout manager on it, so the caller has to
   * supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerSku;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTips2;

  @NonNull
  public final LinearLayout tvTipsLayout;

  @NonNull
  public final TextView tvTitleNo;

  @NonNull
  public final AppCompatTextView tvWarn;

  @NonNull
  public final AppCompatTextView tvWarnTop;

  @NonNull
  public final Space warnSpace;

  /**
   * Receives views that bind has already checked for null. bind is the only caller, because the
   * constructor is private.
   */
  private LubanPackageCardViewBinding(@NonNull CardView rootView, @NonNull ImageView ivCopy,
      @NonNull LubanPackageButtonOperationBinding layoutBottom,
      @NonNull LubanPackageStatisticsItemBinding layoutStatistics, @NonNull View lineSku,
      @NonNull View lineStatistics, @NonNull View lineWarn, @NonNull View lineWarnTop,
      @NonNull LinearLayoutCompat llStatus, @NonNull LinearLayoutCompat llTips,
      @NonNull ImageView logisticsIcon, @NonNull TextView logisticsName,
      @NonNull RecyclerView recyclerSku, @NonNull Space spaceBottom,
      @NonNull TextView tvStatusName, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTips2, @NonNull LinearLayout tvTipsLayout,
      @NonNull TextView tvTitleNo, @NonNull AppCompatTextView tvWarn,
      @NonNull AppCompatTextView tvWarnTop, @NonNull Space warnSpace) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.layoutBottom = layoutBottom;
    this.layoutStatistics = layoutStatistics;
    this.lineSku = lineSku;
    this.lineStatistics = lineStatistics;
    this.lineWarn = lineWarn;
    this.lineWarnTop = lineWarnTop;
    this.llStatus = llStatus;
    this.llTips = llTips;
    this.logisticsIcon = logisticsIcon;
    this.logisticsName = logisticsName;
    this.recyclerSku = recyclerSku;
    this.spaceBottom = spaceBottom;
    this.tvStatusName = tvStatusName;
    this.tvTips = tvTips;
    this.tvTips2 = tvTips2;
    this.tvTipsLayout = tvTipsLayout;
    this.tvTitleNo = tvTitleNo;
    this.tvWarn = tvWarn;
    this.tvWarnTop = tvWarnTop;
    this.warnSpace = warnSpace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, so the root element's
   * layout_width and layout_height are not applied until the view is added to a container.
   */
  @NonNull
  public static LubanPackageCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LubanPackageCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself, which is what bind must search.
    // With true it would return the parent instead. The parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.luban_package_card_view, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LubanPackageCardViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup breaks out of this labeled block on the first null. That skips the constructor
    // and falls through to the throw below, with id still set to the view that was missing.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // Located as a plain View first, because the nested binding's bind takes the included
      // layout's root as its argument.
      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before the remaining lookups
      // run.
      LubanPackageButtonOperationBinding binding_layoutBottom = LubanPackageButtonOperationBinding.bind(layoutBottom);

      id = R.id.layout_statistics;
      View layoutStatistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatistics == null) {
        break missingId;
      }
      LubanPackageStatisticsItemBinding binding_layoutStatistics = LubanPackageStatisticsItemBinding.bind(layoutStatistics);

      id = R.id.line_Sku;
      View lineSku = ViewBindings.findChildViewById(rootView, id);
      if (lineSku == null) {
        break missingId;
      }

      id = R.id.line_statistics;
      View lineStatistics = ViewBindings.findChildViewById(rootView, id);
      if (lineStatistics == null) {
        break missingId;
      }

      id = R.id.line_warn;
      View lineWarn = ViewBindings.findChildViewById(rootView, id);
      if (lineWarn == null) {
        break missingId;
      }

      id = R.id.line_warn_top;
      View lineWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (lineWarnTop == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayoutCompat llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.logistics_icon;
      ImageView logisticsIcon = ViewBindings.findChildViewById(rootView, id);
      if (logisticsIcon == null) {
        break missingId;
      }

      id = R.id.logistics_name;
      TextView logisticsName = ViewBindings.findChildViewById(rootView, id);
      if (logisticsName == null) {
        break missingId;
      }

      id = R.id.recycler_Sku;
      RecyclerView recyclerSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSku == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_status_name;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      AppCompatTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_layout;
      LinearLayout tvTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      TextView tvTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNo == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      AppCompatTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tv_warn_top;
      AppCompatTextView tvWarnTop = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTop == null) {
        break missingId;
      }

      id = R.id.warn_space;
      Space warnSpace = ViewBindings.findChildViewById(rootView, id);
      if (warnSpace == null) {
        break missingId;
      }

      // The cast assumes the given root is a CardView. A root of another type throws
      // ClassCastException here, even though all lookups have succeeded.
      return new LubanPackageCardViewBinding((CardView) rootView, ivCopy, binding_layoutBottom,
          binding_layoutStatistics, lineSku, lineStatistics, lineWarn, lineWarnTop, llStatus,
          llTips, logisticsIcon, logisticsName, recyclerSku, spaceBottom, tvStatusName, tvTips,
          tvTips2, tvTipsLayout, tvTitleNo, tvWarn, tvWarnTop, warnSpace);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_warn produces a message
    // ending in id/tv_warn.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException and not caught here, so a layout that lacks any required id
    // fails at bind time rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
