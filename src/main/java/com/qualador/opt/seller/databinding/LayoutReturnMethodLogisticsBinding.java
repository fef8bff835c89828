/*
 * Binds a scrolling logistics-details layout to typed fields for a divider, a detail container and
 * two text views for address and personal info. inflate builds the tree and passes its root to
 * bind, which searches below the root for each id in field order and stops at the first miss. The
 * root must be a NestedScrollView, as bind casts it for the result.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.PjtDivider;
import com.qualador.opt.seller.R;

public final class LayoutReturnMethodLogisticsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final PjtDivider dividerForLogistics;

  @NonNull
  public final LinearLayout llLogisticsDetail;

  @NonNull
  public final TextView tvLogisticsAddressDetail;

  @NonNull
  public final TextView tvLogisticsPersonalInfo;

  private LayoutReturnMethodLogisticsBinding(@NonNull NestedScrollView rootView,
      @NonNull PjtDivider dividerForLogistics, @NonNull LinearLayout llLogisticsDetail,
      @NonNull TextView tvLogisticsAddressDetail, @NonNull TextView tvLogisticsPersonalInfo) {
    this.rootView = rootView;
    this.dividerForLogistics = dividerForLogistics;
    this.llLogisticsDetail = llLogisticsDetail;
    this.tvLogisticsAddressDetail = tvLogisticsAddressDetail;
    this.tvLogisticsPersonalInfo = tvLogisticsPersonalInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnMethodLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnMethodLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflation itself never adds the view; the parent, if given,
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_return_method_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnMethodLogisticsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order; with two ids missing, only the first one in this order
      // appears in the error.
      id = R.id.divider_for_logistics;
      // findChildViewById searches only descendants of the root and returns the first match in
      // child order, so with duplicate ids the earliest child subtree wins.
      PjtDivider dividerForLogistics = ViewBindings.findChildViewById(rootView, id);
      if (dividerForLogistics == null) {
        break missingId;
      }

      id = R.id.ll_logistics_detail;
      LinearLayout llLogisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticsDetail == null) {
        break missingId;
      }

      id = R.id.tv_logistics_address_detail;
      TextView tvLogisticsAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_logistics_personal_info;
      TextView tvLogisticsPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsPersonalInfo == null) {
        break missingId;
      }

      return new LayoutReturnMethodLogisticsBinding((NestedScrollView) rootView,
          dividerForLogistics, llLogisticsDetail, tvLogisticsAddressDetail,
          tvLogisticsPersonalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
