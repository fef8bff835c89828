/*
 * Binds the order_status_flow_item layout to typed references for its eleven child views plus its
 * LinearLayout root. inflate builds the tree from the layout and passes its root to bind. bind
 * looks up each child id in turn and, once all are found, hands them to the private constructor,
 * which stores them in public final fields. The first id with no matching view ends the lookups
 * and is reported by resource name in a NullPointerException, so a built binding never holds a
 * null field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderStatusFlowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed plain View, as is topLine, so bind assigns both without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RelativeLayout extraLayout;

  /**
   * Typed SleTextButton. The same id extra_tv is bound as a TextView in
   * PriceDetailFlaotMenuPriceBinding. Each binding searches only under its own root, so the two
   * layouts can use different classes for it.
   */
  @NonNull
  public final SleTextButton extraTv;

  @NonNull
  public final RelativeLayout lineArea;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView statusImgv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final RelativeLayout statusView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topLine;

  /**
   * Called only from bind, after all eleven lookups have succeeded. The parameters follow the
   * field order.
   */
  private OrderStatusFlowItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView empty, @NonNull RelativeLayout extraLayout,
      @NonNull SleTextButton extraTv, @NonNull RelativeLayout lineArea, @NonNull TextView priceTv,
      @NonNull ImageView statusImgv, @NonNull TextView statusTv,
      @NonNull RelativeLayout statusView, @NonNull TextView titleTv, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.empty = empty;
    this.extraLayout = extraLayout;
    this.extraTv = extraTv;
    this.lineArea = lineArea;
    this.priceTv = priceTv;
    this.statusImgv = statusImgv;
    this.statusTv = statusTv;
    this.statusView = statusView;
    this.titleTv = titleTv;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added with parent.addView.
   * Inflation itself always passes attachToRoot false, so the returned view is the item root, not
   * parent.
   */
  @NonNull
  public static OrderStatusFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_status_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from bottom_line to top_line and stop at the first miss. A found view of the wrong
   * class fails the cast with ClassCastException instead, and a root that is not a LinearLayout
   * fails at the final cast.
   */
  @NonNull
  public static OrderStatusFlowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.extra_layout;
      RelativeLayout extraLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = R.id.extra_tv;
      SleTextButton extraTv = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (extraTv == null) {
        break missingId;
      }

      id = R.id.line_area;
      RelativeLayout lineArea = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lineArea == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.status_imgv;
      ImageView statusImgv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusImgv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.status_view;
      RelativeLayout statusView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new OrderStatusFlowItemBinding((LinearLayout) rootView, bottomLine, empty, extraLayout,
          extraTv, lineArea, priceTv, statusImgv, statusTv, statusView, titleTv, topLine);
    }
    // id still holds the id whose lookup failed, because each break leaves the block right after
    // that assignment. getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
