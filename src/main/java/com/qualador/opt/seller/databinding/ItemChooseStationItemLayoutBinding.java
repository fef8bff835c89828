/*
 * Binds the item_choose_station_item_layout row. The row has a LinearLayout root, a nested
 * LinearLayout ll_item, a CheckBox tv_checked and two TextViews. The inflate methods create the
 * row and delegate to bind. bind takes the root itself as ll, looks up the other four views in a
 * fixed order, and throws naming the first one it cannot find.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChooseStationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Typed as CheckBox, so the view with ID tv_checked must be a CheckBox or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CheckBox tvChecked;

  @NonNull
  public final TextView tvCopyInfo;

  @NonNull
  public final TextView tvDescription;

  private ItemChooseStationItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ll, @NonNull LinearLayout llItem, @NonNull CheckBox tvChecked,
      @NonNull TextView tvCopyInfo, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.ll = ll;
    this.llItem = llItem;
    this.tvChecked = tvChecked;
    this.tvCopyInfo = tvCopyInfo;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseStationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseStationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true then calls
    // addView on it, so it must be non-null.
    View root = inflater.inflate(R.layout.item_choose_station_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseStationItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly for ll with no lookup or null check, so this cast is the only
      // requirement on it.
      LinearLayout ll = (LinearLayout) rootView;

      // Lookups go ll_item, tv_checked, tv_copy_info, tv_description; if tv_checked and
      // tv_description are both missing, the error names tv_checked, since the first null ends the
      // block.
      id = R.id.ll_item;
      LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_checked;
      CheckBox tvChecked = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (tvChecked == null) {
        break missingId;
      }

      id = R.id.tv_copy_info;
      TextView tvCopyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInfo == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root appears twice, as rootView and as ll.
      return new ItemChooseStationItemLayoutBinding((LinearLayout) rootView, ll, llItem, tvChecked,
          tvCopyInfo, tvDescription);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into the full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
