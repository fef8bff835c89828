/*
 * Inflates the recycler_item_product_remark layout and keeps direct references to seven child
 * views under a CardView root. Both inflate overloads lead to bind, which looks up each view by id
 * once and passes them to the private constructor. Callers then read fields instead of searching
 * the tree again. A binding is built only when every lookup succeeds; otherwise bind throws with
 * the first missing id.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.opt_evidence.R;

public final class RecyclerItemProductRemarkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView, so the layout's top element must
   * be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout boxQuickRecord;

  @NonNull
  public final LuBanButton btnQuickRecord;

  @NonNull
  public final LuBanButton btnViewReport;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNo;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvTimePoint;

  private RecyclerItemProductRemarkBinding(@NonNull CardView rootView,
      @NonNull FrameLayout boxQuickRecord, @NonNull LuBanButton btnQuickRecord,
      @NonNull LuBanButton btnViewReport, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNo, @NonNull TextView tvSkuName, @NonNull TextView tvTimePoint) {
    this.rootView = rootView;
    this.boxQuickRecord = boxQuickRecord;
    this.btnQuickRecord = btnQuickRecord;
    this.btnViewReport = btnViewReport;
    this.tvProductName = tvProductName;
    this.tvProductNo = tvProductNo;
    this.tvSkuName = tvSkuName;
    this.tvTimePoint = tvTimePoint;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemProductRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemProductRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while adding stays
    // under this method's control.
    View root = inflater.inflate(R.layout.recycler_item_product_remark, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemProductRemarkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the lookup that failed and skips
    // the return; only the first missing view is reported.
    missingId: {
      id = R.id.box_quick_record;
      FrameLayout boxQuickRecord = ViewBindings.findChildViewById(rootView, id);
      if (boxQuickRecord == null) {
        break missingId;
      }

      id = R.id.btn_quick_record;
      LuBanButton btnQuickRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnQuickRecord == null) {
        break missingId;
      }

      id = R.id.btn_view_report;
      LuBanButton btnViewReport = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReport == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_no;
      TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNo == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tv_time_point;
      TextView tvTimePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePoint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new RecyclerItemProductRemarkBinding((CardView) rootView, boxQuickRecord,
          btnQuickRecord, btnViewReport, tvProductName, tvProductNo, tvSkuName, tvTimePoint);
    }
    // For example, if tv_sku_name is absent, id is R.id.tv_sku_name and getResourceName gives a
    // name of the form package:id/tv_sku_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
