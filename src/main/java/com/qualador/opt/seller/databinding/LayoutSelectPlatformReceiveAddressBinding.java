/*
 * Binds a platform receive-address picker layout to typed fields for a title row, the address list
 * and two text views for the title and a delivery tip. inflate builds the tree and hands its root
 * to bind, which resolves each child by id in field order and throws at the first one absent. The
 * list is only exposed; nothing here sets its adapter or layout manager.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class LayoutSelectPlatformReceiveAddressBinding implements ViewBinding {
  /**
   * LinearLayoutCompat, not the framework LinearLayout; bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout llAddressTitleNew;

  @NonNull
  public final RecyclerView recyclerViewPlatformAddress;

  @NonNull
  public final TextView tvAcceptAddressTitleNew;

  @NonNull
  public final TextView tvDeliveryTipNew;

  private LayoutSelectPlatformReceiveAddressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout llAddressTitleNew,
      @NonNull RecyclerView recyclerViewPlatformAddress,
      @NonNull TextView tvAcceptAddressTitleNew, @NonNull TextView tvDeliveryTipNew) {
    this.rootView = rootView;
    this.llAddressTitleNew = llAddressTitleNew;
    this.recyclerViewPlatformAddress = recyclerViewPlatformAddress;
    this.tvAcceptAddressTitleNew = tvAcceptAddressTitleNew;
    this.tvDeliveryTipNew = tvDeliveryTipNew;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectPlatformReceiveAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and false give a detached view whose root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectPlatformReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_select_platform_receive_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectPlatformReceiveAddressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_address_title_new;
      LinearLayout llAddressTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (llAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.recycler_view_platform_address;
      // The RecyclerView is matched by id like any child; a view of another type with this id
      // throws ClassCastException here.
      RecyclerView recyclerViewPlatformAddress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlatformAddress == null) {
        break missingId;
      }

      id = R.id.tv_accept_address_title_new;
      TextView tvAcceptAddressTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAddressTitleNew == null) {
        break missingId;
      }

      id = R.id.tv_delivery_tip_new;
      TextView tvDeliveryTipNew = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTipNew == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every public field is non-null as
      // annotated.
      return new LayoutSelectPlatformReceiveAddressBinding((LinearLayoutCompat) rootView,
          llAddressTitleNew, recyclerViewPlatformAddress, tvAcceptAddressTitleNew,
          tvDeliveryTipNew);
    }
    // For example, if only tv_delivery_tip_new is absent, id was set to it just before the break
    // and the message ends with id/tv_delivery_tip_new.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
