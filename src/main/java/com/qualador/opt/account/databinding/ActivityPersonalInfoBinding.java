/*
 * Builds the view tree for R.layout.activity_personal_info, or binds one built elsewhere, and
 * keeps typed references to sixteen of its child views together with the LinearLayout root. Both
 * inflate methods end in bind, which looks up each child by ID in a fixed order. bind passes the
 * views to the private constructor only after every lookup has succeeded. The first absent ID ends
 * the call with a NullPointerException that names it, so a binding is never left half filled.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.DotView;
import com.qualador.luban.widget.TextAvatarView;
import com.qualador.opt.account.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * The layout root; it is the same object that getRoot returns and the one bind was given. It is
   * a LinearLayout because the only path to the constructor casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextAvatarView civAvatar;

  /**
   * Declared as plain View, so any widget class under divider_above_ship_address is accepted. The
   * other fields need their declared class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View dividerAboveShipAddress;

  @NonNull
  public final DotView dotIdCard;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBuyDeliveryAddress;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llPhoneNum;

  @NonNull
  public final LinearLayout llSettingRejectGoods;

  @NonNull
  public final LinearLayout llSettingSellerShipAddress;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPerfectAddressBuy;

  @NonNull
  public final TextView tvPerfectAddressSeller;

  @NonNull
  public final TextView tvPerfectAddressSellerShip;

  @NonNull
  public final TextView tvPhoneNum;

  private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextAvatarView civAvatar, @NonNull View dividerAboveShipAddress,
      @NonNull DotView dotIdCard, @NonNull LinearLayout llAvatar,
      @NonNull LinearLayout llBuyDeliveryAddress, @NonNull LinearLayout llIdCard,
      @NonNull LinearLayout llName, @NonNull LinearLayout llPhoneNum,
      @NonNull LinearLayout llSettingRejectGoods,
      @NonNull LinearLayout llSettingSellerShipAddress, @NonNull TextView tvIdCard,
      @NonNull TextView tvName, @NonNull TextView tvPerfectAddressBuy,
      @NonNull TextView tvPerfectAddressSeller, @NonNull TextView tvPerfectAddressSellerShip,
      @NonNull TextView tvPhoneNum) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.dividerAboveShipAddress = dividerAboveShipAddress;
    this.dotIdCard = dotIdCard;
    this.llAvatar = llAvatar;
    this.llBuyDeliveryAddress = llBuyDeliveryAddress;
    this.llIdCard = llIdCard;
    this.llName = llName;
    this.llPhoneNum = llPhoneNum;
    this.llSettingRejectGoods = llSettingRejectGoods;
    this.llSettingSellerShipAddress = llSettingSellerShipAddress;
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
    this.tvPerfectAddressBuy = tvPerfectAddressBuy;
    this.tvPerfectAddressSeller = tvPerfectAddressSeller;
    this.tvPerfectAddressSellerShip = tvPerfectAddressSellerShip;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. Attaching is
    // left to addView below, which keeps the returned view as the layout's own root rather than
    // the parent that bind would otherwise receive.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children one at a time and stops at the first one that is absent. Views found
   * before that point are dropped along with the local variables.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so an early exit still knows which view failed. For
    // example, if tv_name and tv_phone_num are both absent, id ends as R.id.tv_name because that
    // check runs first.
    int id;
    // A break from this labeled block skips the return inside it and falls through to the
    // exception; the block is otherwise left only by that return.
    missingId: {
      id = R.id.civ_avatar;
      TextAvatarView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.divider_above_ship_address;
      View dividerAboveShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveShipAddress == null) {
        break missingId;
      }

      id = R.id.dot_id_card;
      DotView dotIdCard = ViewBindings.findChildViewById(rootView, id);
      if (dotIdCard == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llBuyDeliveryAddress;
      LinearLayout llBuyDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (llBuyDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.ll_id_card;
      LinearLayout llIdCard = ViewBindings.findChildViewById(rootView, id);
      if (llIdCard == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_phone_num;
      LinearLayout llPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNum == null) {
        break missingId;
      }

      id = R.id.ll_setting_reject_goods;
      LinearLayout llSettingRejectGoods = ViewBindings.findChildViewById(rootView, id);
      if (llSettingRejectGoods == null) {
        break missingId;
      }

      id = R.id.ll_setting_seller_ship_address;
      LinearLayout llSettingSellerShipAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSettingSellerShipAddress == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_perfect_address_buy;
      TextView tvPerfectAddressBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectAddressBuy == null) {
        break missingId;
      }

      id = R.id.tv_perfect_address_seller;
      TextView tvPerfectAddressSeller = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectAddressSeller == null) {
        break missingId;
      }

      id = R.id.tv_perfect_address_seller_ship;
      TextView tvPerfectAddressSellerShip = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectAddressSellerShip == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout fails at
      // this point with ClassCastException instead of the missing-view message.
      return new ActivityPersonalInfoBinding((LinearLayout) rootView, civAvatar,
          dividerAboveShipAddress, dotIdCard, llAvatar, llBuyDeliveryAddress, llIdCard, llName,
          llPhoneNum, llSettingRejectGoods, llSettingSellerShipAddress, tvIdCard, tvName,
          tvPerfectAddressBuy, tvPerfectAddressSeller, tvPerfectAddressSellerShip, tvPhoneNum);
    }
    // Turns the int ID into its full resource name, of the form package:id/entry, so the message
    // shows the layout's ID, for example ending in id/civ_avatar, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
