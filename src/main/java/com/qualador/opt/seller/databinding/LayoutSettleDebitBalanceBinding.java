/*
 * Binds a debit-balance layout to typed fields for its two text views, one for an insufficient
 * balance and one for checking fees. inflate builds the tree and passes its root to bind, which
 * looks both text views up by id and throws if one is absent. llDebitBalance is the root itself,
 * so it shares an object with rootView.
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

public final class LayoutSettleDebitBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so a change made through one shows through the other.
   */
  @NonNull
  public final LinearLayout llDebitBalance;

  @NonNull
  public final TextView tvDebitBalanceInsufficient;

  @NonNull
  public final TextView tvDebitCheckFees;

  private LayoutSettleDebitBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDebitBalance, @NonNull TextView tvDebitBalanceInsufficient,
      @NonNull TextView tvDebitCheckFees) {
    this.rootView = rootView;
    this.llDebitBalance = llDebitBalance;
    this.tvDebitBalanceInsufficient = tvDebitBalanceInsufficient;
    this.tvDebitCheckFees = tvDebitCheckFees;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettleDebitBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettleDebitBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settle_debit_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettleDebitBalanceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById looks only below the root, so this cast, not a lookup, binds it; it can
      // fail only with ClassCastException, and id is first assigned on the next lookup.
      LinearLayout llDebitBalance = (LinearLayout) rootView;

      id = R.id.tv_debit_balance_insufficient;
      TextView tvDebitBalanceInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitBalanceInsufficient == null) {
        break missingId;
      }

      id = R.id.tv_debit_check_fees;
      TextView tvDebitCheckFees = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitCheckFees == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both casts yield the same reference.
      return new LayoutSettleDebitBalanceBinding((LinearLayout) rootView, llDebitBalance,
          tvDebitBalanceInsufficient, tvDebitCheckFees);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
