/*
 * Binds the recycler_item_business_contract_expired layout: a ConstraintLayout root with a
 * history-contract LuBanButton and a title text view. The inflate overloads create the view tree
 * and delegate to bind. bind returns a binding only if both children are found; otherwise it
 * throws a NullPointerException naming the missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemBusinessContractExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuBanButton btnHistoryContract;

  @NonNull
  public final TextView tvTitleExpired;

  private RecyclerItemBusinessContractExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuBanButton btnHistoryContract, @NonNull TextView tvTitleExpired) {
    this.rootView = rootView;
    this.btnHistoryContract = btnHistoryContract;
    this.tvTitleExpired = tvTitleExpired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBusinessContractExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBusinessContractExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attach is false
    // and the add is done by hand. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_item_business_contract_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBusinessContractExpiredBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The button is checked first, so if both children are missing, only btn_history_contract is
      // reported.
      id = R.id.btn_history_contract;
      LuBanButton btnHistoryContract = (LuBanButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryContract == null) {
        break missingId;
      }

      id = R.id.tv_title_expired;
      TextView tvTitleExpired = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExpired == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new RecyclerItemBusinessContractExpiredBinding((ConstraintLayout) rootView,
          btnHistoryContract, tvTitleExpired);
    }
    // id is still the id that failed, for example R.id.tv_title_expired when only the title is
    // absent. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
