/*
 * Gives typed access to the activity_aftersale_return_amount layout. The root is a RelativeLayout
 * holding a RecyclerView, two LuBanButton controls kept in accept and reject fields, and a bottom
 * LinearLayout. Both inflate overloads funnel into bind, which looks up each child by id once and
 * passes the references to the private constructor. A binding therefore exists only when all four
 * views were found.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class ActivityAftersaleReturnAmountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView afterSaleDetailRecyclerview;

  @NonNull
  public final LuBanButton btnAccept;

  @NonNull
  public final LuBanButton btnReject;

  @NonNull
  public final LinearLayout llBottom;

  private ActivityAftersaleReturnAmountBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView afterSaleDetailRecyclerview, @NonNull LuBanButton btnAccept,
      @NonNull LuBanButton btnReject, @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.afterSaleDetailRecyclerview = afterSaleDetailRecyclerview;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAftersaleReturnAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is created without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAftersaleReturnAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // RelativeLayout rather than at parent. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_aftersale_return_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAftersaleReturnAmountBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported.
    int id;
    // Lookups run in the order recycler, btn_accept, btn_reject, ll_bottom, and only the first
    // missing one is reported. A layout lacking both buttons reports btn_accept.
    missingId: {
      RecyclerView afterSaleDetailRecyclerview = ViewBindings.findChildViewById(rootView, R.id.after_sale_detail_recyclerview);
      if (afterSaleDetailRecyclerview == null) {
        id = R.id.after_sale_detail_recyclerview;
        break missingId;
      }
      // findChildViewById is generic, so the assignment needs no written cast, but a view with
      // this id of another class would still fail here with ClassCastException.
      LuBanButton btnAccept = ViewBindings.findChildViewById(rootView, R.id.btn_accept);
      if (btnAccept == null) {
        id = R.id.btn_accept;
        break missingId;
      }
      LuBanButton btnReject = ViewBindings.findChildViewById(rootView, R.id.btn_reject);
      if (btnReject == null) {
        id = R.id.btn_reject;
        break missingId;
      }
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      // rootView must be a RelativeLayout or this cast throws.
      return new ActivityAftersaleReturnAmountBinding((RelativeLayout) rootView,
          afterSaleDetailRecyclerview, btnAccept, btnReject, llBottom);
    }
    // The resource name is looked up only on failure, so a successful bind does no extra resource
    // access.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
