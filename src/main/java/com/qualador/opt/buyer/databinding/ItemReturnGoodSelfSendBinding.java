/*
 * Binds item_return_good_self_send, a LinearLayout root with a TextView, two EditText fields and
 * an ImageView below it. llReturnProductZhiYao is not looked up, because it is the root view
 * itself, so it and getRoot() return the same object. The inflate overloads build the tree and
 * pass it to bind. bind checks the four children in order and throws a NullPointerException naming
 * the first absent id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReturnGoodSelfSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same instance as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llReturnProductZhiYao;

  @NonNull
  public final TextView logisticsCompanyTextView;

  @NonNull
  public final EditText logisticsTextEditText;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final EditText remarkEditText;

  private ItemReturnGoodSelfSendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llReturnProductZhiYao, @NonNull TextView logisticsCompanyTextView,
      @NonNull EditText logisticsTextEditText, @NonNull ImageView qrCodeImageView,
      @NonNull EditText remarkEditText) {
    this.rootView = rootView;
    this.llReturnProductZhiYao = llReturnProductZhiYao;
    this.logisticsCompanyTextView = logisticsCompanyTextView;
    this.logisticsTextEditText = logisticsTextEditText;
    this.qrCodeImageView = qrCodeImageView;
    this.remarkEditText = remarkEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnGoodSelfSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, and the parent is used for layout params. When
   * attachToParent is true the parent must be non-null for the addView call.
   */
  @NonNull
  public static ItemReturnGoodSelfSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_good_self_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnGoodSelfSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id holds the id being searched so the code after the block can name it. For example, if
    // qrCodeImageView and remarkEditText are both absent, the break happens at qrCodeImageView and
    // that name is reported.
    missingId: {
      // The root cast cannot break out of the block. A root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout llReturnProductZhiYao = (LinearLayout) rootView;

      id = R.id.logisticsCompanyTextView;
      // findChildViewById returns its result typed as the receiving variable. A view of another
      // class with this id fails with ClassCastException, not with the missing-view message.
      TextView logisticsCompanyTextView = ViewBindings.findChildViewById(rootView, id);
      if (logisticsCompanyTextView == null) {
        break missingId;
      }

      id = R.id.logisticsTextEditText;
      EditText logisticsTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTextEditText == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.remarkEditText;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      return new ItemReturnGoodSelfSendBinding((LinearLayout) rootView, llReturnProductZhiYao,
          logisticsCompanyTextView, logisticsTextEditText, qrCodeImageView, remarkEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
