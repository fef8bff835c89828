/*
 * Binds one contract row of the recycler_item_business_contract_contract layout: three LuBanButton
 * views, a PjtDivider and two text views under a LinearLayoutCompat root. inflate creates the row,
 * optionally adds it to a parent, and passes it to bind. bind looks up all six children in the
 * order the fields are declared and only then constructs the binding. A binding object therefore
 * exists only when every child was found. Otherwise a NullPointerException names the first missing
 * id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemBusinessContractContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LuBanButton btnContractSignOrUpdate;

  @NonNull
  public final LuBanButton btnContractView;

  @NonNull
  public final LuBanButton btnPlaceholder;

  @NonNull
  public final PjtDivider divider;

  @NonNull
  public final TextView tvTitleContract;

  @NonNull
  public final TextView tvValidDate;

  private RecyclerItemBusinessContractContractBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LuBanButton btnContractSignOrUpdate, @NonNull LuBanButton btnContractView,
      @NonNull LuBanButton btnPlaceholder, @NonNull PjtDivider divider,
      @NonNull TextView tvTitleContract, @NonNull TextView tvValidDate) {
    this.rootView = rootView;
    this.btnContractSignOrUpdate = btnContractSignOrUpdate;
    this.btnContractView = btnContractView;
    this.btnPlaceholder = btnPlaceholder;
    this.divider = divider;
    this.tvTitleContract = tvTitleContract;
    this.tvValidDate = tvValidDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBusinessContractContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent means no container layout params are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBusinessContractContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for parent while the add
    // happens below. With attachToParent true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.recycler_item_business_contract_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBusinessContractContractBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order: sign-or-update button, view button, placeholder button,
      // divider, title, valid date. For example, with both the divider and the title absent, only
      // R.id.divider appears in the error.
      id = R.id.btn_contract_sign_or_update;
      LuBanButton btnContractSignOrUpdate =
          (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContractSignOrUpdate == null) {
        break missingId;
      }

      id = R.id.btn_contract_view;
      LuBanButton btnContractView = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContractView == null) {
        break missingId;
      }

      id = R.id.btn_placeholder;
      LuBanButton btnPlaceholder = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceholder == null) {
        break missingId;
      }

      id = R.id.divider;
      PjtDivider divider = (PjtDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_title_contract;
      TextView tvTitleContract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContract == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new RecyclerItemBusinessContractContractBinding((LinearLayoutCompat) rootView,
          btnContractSignOrUpdate, btnContractView, btnPlaceholder, divider, tvTitleContract,
          tvValidDate);
    }
    // Each step sets id before its lookup, so at this point id is the one that failed.
    // getResourceName turns it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
