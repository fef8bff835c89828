/*
 * Gives typed access to the publish_inquiry_layout_v3 layout: a ConstraintLayout root with
 * icon-and-text pairs for common and quick inquiry, two container views and a middle line view.
 * inflate builds the tree and calls bind. bind looks up the seven children in a fixed order and
 * stops at the first missing one. That miss is reported as a NullPointerException with its
 * resource name. The containers and the line are held as plain View, so only View methods such as
 * visibility or click listeners are reachable on them without casting.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PublishInquiryLayoutV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommonInquiry;

  @NonNull
  public final AppCompatImageView ivQuickInquiry;

  /**
   * Held as plain View whatever its class in the layout, so the findChildViewById result needs no
   * narrower type.
   */
  @NonNull
  public final View llCommon;

  /**
   * Also plain View. Container-specific methods need an explicit cast by the caller.
   */
  @NonNull
  public final View llPriceQuery;

  @NonNull
  public final AppCompatTextView tvCommonInquiry;

  @NonNull
  public final AppCompatTextView tvQuickInquiry;

  /**
   * Plain View as well, typically used only for visibility or layout.
   */
  @NonNull
  public final View viewLineMiddle;

  private PublishInquiryLayoutV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommonInquiry, @NonNull AppCompatImageView ivQuickInquiry,
      @NonNull View llCommon, @NonNull View llPriceQuery,
      @NonNull AppCompatTextView tvCommonInquiry, @NonNull AppCompatTextView tvQuickInquiry,
      @NonNull View viewLineMiddle) {
    this.rootView = rootView;
    this.ivCommonInquiry = ivCommonInquiry;
    this.ivQuickInquiry = ivQuickInquiry;
    this.llCommon = llCommon;
    this.llPriceQuery = llPriceQuery;
    this.tvCommonInquiry = tvCommonInquiry;
    this.tvQuickInquiry = tvQuickInquiry;
    this.viewLineMiddle = viewLineMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishInquiryLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishInquiryLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the root can be returned detached when attachToParent
    // is false. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.publish_inquiry_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishInquiryLayoutV3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The order is iv_common_inquiry, iv_quick_inquiry, ll_common, ll_price_query,
    // tv_common_inquiry, tv_quick_inquiry, view_line_middle. For example, if ll_price_query is
    // missing, id is left at R.id.ll_price_query and the last three lookups never run.
    missingId: {
      id = R.id.iv_common_inquiry;
      // Assigned to AppCompatImageView, so a view of another class under this id throws
      // ClassCastException rather than breaking out. The same holds for the two AppCompatTextView
      // lookups below.
      AppCompatImageView ivCommonInquiry = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonInquiry == null) {
        break missingId;
      }

      id = R.id.iv_quick_inquiry;
      AppCompatImageView ivQuickInquiry = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickInquiry == null) {
        break missingId;
      }

      id = R.id.ll_common;
      View llCommon = ViewBindings.findChildViewById(rootView, id);
      if (llCommon == null) {
        break missingId;
      }

      id = R.id.ll_price_query;
      View llPriceQuery = ViewBindings.findChildViewById(rootView, id);
      if (llPriceQuery == null) {
        break missingId;
      }

      id = R.id.tv_common_inquiry;
      AppCompatTextView tvCommonInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonInquiry == null) {
        break missingId;
      }

      id = R.id.tv_quick_inquiry;
      AppCompatTextView tvQuickInquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickInquiry == null) {
        break missingId;
      }

      id = R.id.view_line_middle;
      View viewLineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineMiddle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The root must be a ConstraintLayout or the
      // cast throws.
      return new PublishInquiryLayoutV3Binding((ConstraintLayout) rootView, ivCommonInquiry,
          ivQuickInquiry, llCommon, llPriceQuery, tvCommonInquiry, tvQuickInquiry, viewLineMiddle);
    }
    // The readable name, such as package:id/view_line_middle, tells which of the seven ids the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
