/*
 * Inflates or wraps the fragment_return_goods_list_v2_count_header layout and keeps its
 * LinearLayout root and one TextView, tv_total_num. Both inflate overloads funnel into bind, which
 * resolves that single view and builds the binding, or throws if the view is missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentReturnGoodsListV2CountHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalNum;

  private FragmentReturnGoodsListV2CountHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnGoodsListV2CountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnGoodsListV2CountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent gives layout parameters only, and must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_return_goods_list_v2_count_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReturnGoodsListV2CountHeaderBinding bind(@NonNull View rootView) {

    // With just one required view there is no labeled block: a failed lookup throws right away
    // with that view's resource name.
    int id = R.id.tv_total_num;
    TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
    if (tvTotalNum == null) {
      final String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new FragmentReturnGoodsListV2CountHeaderBinding((LinearLayout) rootView, tvTotalNum);
  }
}
