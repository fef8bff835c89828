/*
 * Binds the layout_batch_bid_change_price layout: a Button, an EditText, a SwitchView and two
 * TextViews under a LinearLayout root. Each inflate overload ends in bind. bind looks up the five
 * ids in order and throws a NullPointerException naming the first one missing. Unlike some
 * bindings, no public field mirrors the root, which is reached only through getRoot.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.lib_optswitchbutton.SwitchView;
import com.qualador.opt.buyer.R;

public final class LayoutBatchBidChangePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Only the EditText view is exposed. Its text is neither read nor checked here.
   */
  @NonNull
  public final EditText etPrice;

  @NonNull
  public final SwitchView svPrice;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvBatchPrice;

  private LayoutBatchBidChangePriceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etPrice, @NonNull SwitchView svPrice,
      @NonNull TextView tvBatchNum, @NonNull TextView tvBatchPrice) {
    // The constructor only assigns. All null-checking is done by bind before it calls this.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPrice = etPrice;
    this.svPrice = svPrice;
    this.tvBatchNum = tvBatchNum;
    this.tvBatchPrice = tvBatchPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatchBidChangePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is detached and gets no container-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatchBidChangePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, and the add is done below when asked. The parent only guides
    // the layout params, and a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_batch_bid_change_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatchBidChangePriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup lets the break leave the missing id in place. With
    // tv_batch_num and tv_batch_price both absent, only tv_batch_num is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.sv_price;
      SwitchView svPrice = ViewBindings.findChildViewById(rootView, id);
      if (svPrice == null) {
        break missingId;
      }

      id = R.id.tv_batch_num;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_batch_price;
      TextView tvBatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchPrice == null) {
        break missingId;
      }

      // The root is cast only here. A layout whose root is not a LinearLayout passes every lookup,
      // then fails with ClassCastException at this line.
      return new LayoutBatchBidChangePriceBinding((LinearLayout) rootView, btnConfirm, etPrice,
          svPrice, tvBatchNum, tvBatchPrice);
    }
    // Reached only through a break. The stored id becomes a package:type/entry name, such as one
    // ending in id/sv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
