/*
 * Binds seller_layout_choose_province: a FrameLayout root with a RecyclerView, a nested
 * FrameLayout, a LetterSortBar from the luban widget package and three AppCompatTextViews. inflate
 * creates the tree and hands it to bind, which resolves the six children in a fixed order. bind
 * throws on the first absent child, so callers either get every field set or no binding.
 */
package com.qualador.opt.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.widget.LetterSortBar;
import com.qualador.opt.account.R;

public final class SellerLayoutChooseProvinceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView chooseProvinceRecyclerview;

  @NonNull
  public final FrameLayout flCitySelection;

  @NonNull
  public final LetterSortBar letterSortBar;

  @NonNull
  public final AppCompatTextView tvCityName;

  @NonNull
  public final AppCompatTextView tvCountryName;

  @NonNull
  public final AppCompatTextView tvProvinceName;

  private SellerLayoutChooseProvinceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView chooseProvinceRecyclerview, @NonNull FrameLayout flCitySelection,
      @NonNull LetterSortBar letterSortBar, @NonNull AppCompatTextView tvCityName,
      @NonNull AppCompatTextView tvCountryName, @NonNull AppCompatTextView tvProvinceName) {
    this.rootView = rootView;
    this.chooseProvinceRecyclerview = chooseProvinceRecyclerview;
    this.flCitySelection = flCitySelection;
    this.letterSortBar = letterSortBar;
    this.tvCityName = tvCityName;
    this.tvCountryName = tvCountryName;
    this.tvProvinceName = tvProvinceName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerLayoutChooseProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerLayoutChooseProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in addView below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_layout_choose_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerLayoutChooseProvinceBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id;
    missingId: {
      // Each step records its id first so the error path can report exactly which lookup failed;
      // lookups search rootView's descendants only.
      id = R.id.choose_province_recyclerview;
      RecyclerView chooseProvinceRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chooseProvinceRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_city_selection;
      FrameLayout flCitySelection = ViewBindings.findChildViewById(rootView, id);
      if (flCitySelection == null) {
        break missingId;
      }

      id = R.id.letter_sort_bar;
      // Assigning to LetterSortBar casts the found view, so a different class under
      // letter_sort_bar throws ClassCastException rather than reaching the missing-view message.
      LetterSortBar letterSortBar = ViewBindings.findChildViewById(rootView, id);
      if (letterSortBar == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      AppCompatTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      AppCompatTextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_province_name;
      AppCompatTextView tvProvinceName = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed; a different root type
      // throws ClassCastException here.
      return new SellerLayoutChooseProvinceBinding((FrameLayout) rootView,
          chooseProvinceRecyclerview, flCitySelection, letterSortBar, tvCityName, tvCountryName,
          tvProvinceName);
    }
    // Only one view is ever named. For example, if tv_country_name and tv_province_name are both
    // missing, the break at tv_country_name leaves id there, and tv_province_name is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
