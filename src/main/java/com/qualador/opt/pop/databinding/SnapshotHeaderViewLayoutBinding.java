/*
 * Wraps the snapshot_header_view_layout layout: a RelativeLayout root holding a divider View and
 * four TextViews. inflate builds the tree and passes it to bind. bind looks up the five ids in a
 * fixed order and either returns an instance holding all of them or throws naming the first id
 * missing. The fields share the view objects with the displayed tree, so text set through them is
 * shown directly.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnapshotHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so only View methods such as visibility are available through it
   * without a cast.
   */
  @NonNull
  public final View snapshotDashDivider;

  @NonNull
  public final TextView snapshotProductImeiNo;

  @NonNull
  public final TextView snapshotProductItemNo;

  @NonNull
  public final TextView snapshotProductName;

  @NonNull
  public final TextView snapshotSkuName;

  private SnapshotHeaderViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull View snapshotDashDivider, @NonNull TextView snapshotProductImeiNo,
      @NonNull TextView snapshotProductItemNo, @NonNull TextView snapshotProductName,
      @NonNull TextView snapshotSkuName) {
    this.rootView = rootView;
    this.snapshotDashDivider = snapshotDashDivider;
    this.snapshotProductImeiNo = snapshotProductImeiNo;
    this.snapshotProductItemNo = snapshotProductItemNo;
    this.snapshotProductName = snapshotProductName;
    this.snapshotSkuName = snapshotSkuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapshotHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root fitting layout params and returns
    // the root itself rather than parent. addView attaches it only on request, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.snapshot_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id still naming the view that failed. For example, if
    // only snapshot_product_name is absent, the first three lookups succeed and
    // R.id.snapshot_product_name is reported.
    missingId: {
      id = R.id.snapshot_dash_divider;
      View snapshotDashDivider = ViewBindings.findChildViewById(rootView, id);
      if (snapshotDashDivider == null) {
        break missingId;
      }

      id = R.id.snapshot_product_imei_no;
      TextView snapshotProductImeiNo = ViewBindings.findChildViewById(rootView, id);
      if (snapshotProductImeiNo == null) {
        break missingId;
      }

      id = R.id.snapshot_product_item_no;
      TextView snapshotProductItemNo = ViewBindings.findChildViewById(rootView, id);
      if (snapshotProductItemNo == null) {
        break missingId;
      }

      id = R.id.snapshot_product_name;
      TextView snapshotProductName = ViewBindings.findChildViewById(rootView, id);
      if (snapshotProductName == null) {
        break missingId;
      }

      id = R.id.snapshot_sku_name;
      TextView snapshotSkuName = ViewBindings.findChildViewById(rootView, id);
      if (snapshotSkuName == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new SnapshotHeaderViewLayoutBinding((RelativeLayout) rootView, snapshotDashDivider,
          snapshotProductImeiNo, snapshotProductItemNo, snapshotProductName, snapshotSkuName);
    }
    // Converts the failing id into its package:type/entry resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
