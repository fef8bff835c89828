/*
 * Binds a scrolling self-pickup layout to typed fields for a detail container, address and
 * personal-info text views and a tips text. inflate builds the tree and passes its root to bind,
 * which looks each child up by id and throws a NullPointerException naming the first id not found.
 * The returned object only holds references; it sets no text or listeners.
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

import com.qualador.opt.seller.R;

public final class LayoutReturnMethodSelfPickBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llExpressDetail;

  @NonNull
  public final TextView tvSelfPickAddressDetail;

  @NonNull
  public final TextView tvSelfPickPersonalInfo;

  @NonNull
  public final TextView tvSelfTips;

  private LayoutReturnMethodSelfPickBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llExpressDetail, @NonNull TextView tvSelfPickAddressDetail,
      @NonNull TextView tvSelfPickPersonalInfo, @NonNull TextView tvSelfTips) {
    this.rootView = rootView;
    this.llExpressDetail = llExpressDetail;
    this.tvSelfPickAddressDetail = tvSelfPickAddressDetail;
    this.tvSelfPickPersonalInfo = tvSelfPickPersonalInfo;
    this.tvSelfTips = tvSelfTips;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnMethodSelfPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnMethodSelfPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_return_method_self_pick, parent, false);
    // Precondition: parent is non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnMethodSelfPickBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_express_detail;
      LinearLayout llExpressDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExpressDetail == null) {
        break missingId;
      }

      id = R.id.tv_self_pick_address_detail;
      TextView tvSelfPickAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_self_pick_personal_info;
      TextView tvSelfPickPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPickPersonalInfo == null) {
        break missingId;
      }

      // Last lookup: if the three earlier views exist but tv_self_tips does not, the message names
      // tv_self_tips.
      id = R.id.tv_self_tips;
      TextView tvSelfTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a NestedScrollView, and it
      // runs only after every child was found.
      return new LayoutReturnMethodSelfPickBinding((NestedScrollView) rootView, llExpressDetail,
          tvSelfPickAddressDetail, tvSelfPickPersonalInfo, tvSelfTips);
    }
    // getResourceName gives the package:type/entry form, e.g. a name ending in
    // id/tv_self_pick_address_detail, and throws Resources.NotFoundException if the id is unknown
    // to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
