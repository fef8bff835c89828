/*
 * Inflates or wraps the fragment_seller_profit_configure layout and exposes its bottom save row,
 * the save TextView and the content RecyclerView under a RelativeLayout root. Both inflate
 * overloads produce an unattached tree, optionally add it to the parent, and pass it to bind. bind
 * resolves the three children in a fixed order and throws on the first one that is missing. A
 * returned binding therefore always has every field set.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentSellerProfitConfigureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBottomSave;

  @NonNull
  public final TextView profitConfigureSave;

  @NonNull
  public final RecyclerView rvProfitContent;

  private FragmentSellerProfitConfigureBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBottomSave, @NonNull TextView profitConfigureSave,
      @NonNull RecyclerView rvProfitContent) {
    this.rootView = rootView;
    this.llBottomSave = llBottomSave;
    this.profitConfigureSave = profitConfigureSave;
    this.rvProfitContent = rvProfitContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellerProfitConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellerProfitConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; it must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_seller_profit_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellerProfitConfigureBinding bind(@NonNull View rootView) {

    // Each lookup throws as soon as it fails, so the lookups run in order ll_bottom_save,
    // profit_configure_save, rv_profit_content. The first missing one is reported, and any later
    // ones are never looked up.
    int id = R.id.ll_bottom_save;
    LinearLayout llBottomSave = ViewBindings.findChildViewById(rootView, id);
    if (llBottomSave == null) {
      final String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    id = R.id.profit_configure_save;
    // The save view is searched from rootView rather than from llBottomSave, so binding succeeds
    // wherever it sits under the root.
    TextView profitConfigureSave = ViewBindings.findChildViewById(rootView, id);
    if (profitConfigureSave == null) {
      final String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    id = R.id.rv_profit_content;
    RecyclerView rvProfitContent = ViewBindings.findChildViewById(rootView, id);
    if (rvProfitContent == null) {
      final String resName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    // The cast requires a RelativeLayout root; another root type throws ClassCastException here.
    return new FragmentSellerProfitConfigureBinding((RelativeLayout) rootView, llBottomSave,
        profitConfigureSave, rvProfitContent);
  }
}
