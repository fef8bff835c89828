/*
 * Gives typed access to the views in item_logisticsinfo_logistics_information_layout. The layout
 * holds three EditText inputs, two ImageViews, two container layouts and four TextViews under a
 * LinearLayout root. inflate produces the tree and passes the root to bind. bind resolves the
 * eleven ids one after another and constructs the binding only after all of them have been found,
 * otherwise it throws NullPointerException naming the first id that was missing. Every public
 * field is final and non-null afterwards.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemLogisticsinfoLogisticsInformationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExpressCode;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etRemarkText;

  @NonNull
  public final ImageView ivExpressCode;

  @NonNull
  public final ImageView ivRemarkClear;

  @NonNull
  public final LinearLayout llExpressCompany;

  @NonNull
  public final LinearLayoutCompat llPhoneAreaItem;

  @NonNull
  public final TextView tvExpressCode;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRemarkText;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found in the
   * tree.
   */
  private ItemLogisticsinfoLogisticsInformationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExpressCode, @NonNull EditText etPhoneNum, @NonNull EditText etRemarkText,
      @NonNull ImageView ivExpressCode, @NonNull ImageView ivRemarkClear,
      @NonNull LinearLayout llExpressCompany, @NonNull LinearLayoutCompat llPhoneAreaItem,
      @NonNull TextView tvExpressCode, @NonNull TextView tvExpressCompany,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvRemarkText) {
    this.rootView = rootView;
    this.etExpressCode = etExpressCode;
    this.etPhoneNum = etPhoneNum;
    this.etRemarkText = etRemarkText;
    this.ivExpressCode = ivExpressCode;
    this.ivRemarkClear = ivRemarkClear;
    this.llExpressCompany = llExpressCompany;
    this.llPhoneAreaItem = llPhoneAreaItem;
    this.tvExpressCode = tvExpressCode;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRemarkText = tvRemarkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent. The caller must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater and applied by hand after inflation, so a null
    // parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_logisticsinfo_logistics_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoLogisticsInformationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A break from any step below carries the failing id out of the block, and the code skips the
    // constructor call.
    missingId: {
      id = R.id.et_express_code;
      // The generic result is cast to EditText on assignment, so a view of another class under
      // et_express_code throws ClassCastException instead of a missing-view error.
      EditText etExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (etExpressCode == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_remark_text;
      EditText etRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkText == null) {
        break missingId;
      }

      id = R.id.iv_express_code;
      ImageView ivExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressCode == null) {
        break missingId;
      }

      id = R.id.iv_remark_clear;
      ImageView ivRemarkClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkClear == null) {
        break missingId;
      }

      id = R.id.ll_express_company;
      LinearLayout llExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (llExpressCompany == null) {
        break missingId;
      }

      id = R.id.ll_phone_area_item;
      // LinearLayoutCompat is not a subclass of LinearLayout, so this id must map to that exact
      // family of widget.
      LinearLayoutCompat llPhoneAreaItem = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneAreaItem == null) {
        break missingId;
      }

      id = R.id.tv_express_code;
      TextView tvExpressCode = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCode == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_remark_text;
      TextView tvRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkText == null) {
        break missingId;
      }

      // The TextView and EditText arguments each repeat a type, so swapping two of them would
      // compile. The order must follow the constructor's parameter list.
      return new ItemLogisticsinfoLogisticsInformationLayoutBinding((LinearLayout) rootView,
          etExpressCode, etPhoneNum, etRemarkText, ivExpressCode, ivRemarkClear, llExpressCompany,
          llPhoneAreaItem, tvExpressCode, tvExpressCompany, tvPhoneNum, tvRemarkText);
    }
    // Example: if only iv_remark_clear is missing, the first four lookups succeed and id equals
    // R.id.iv_remark_clear, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
