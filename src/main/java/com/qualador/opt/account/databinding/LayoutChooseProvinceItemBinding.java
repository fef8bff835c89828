/*
 * Gives typed access to the views of layout_choose_province_item: a LinearLayout root that doubles
 * as llProvince, and two TextViews beneath it. inflate builds the view tree and hands it to bind,
 * or callers pass an existing tree to bind directly; in both cases bind resolves every field once.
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

import com.qualador.opt.account.R;

public final class LayoutChooseProvinceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProvince;

  @NonNull
  public final TextView tvProvinceC;

  @NonNull
  public final TextView tvProvinceItem;

  private LayoutChooseProvinceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProvince, @NonNull TextView tvProvinceC,
      @NonNull TextView tvProvinceItem) {
    this.rootView = rootView;
    this.llProvince = llProvince;
    this.tvProvinceC = tvProvinceC;
    this.tvProvinceItem = tvProvinceItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseProvinceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseProvinceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters; attaching
    // happens in addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_province_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseProvinceItemBinding bind(@NonNull View rootView) {
    // id of the view currently being looked up, reported if it is missing
    int id;
    missingId: {
      // This cast runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout llProvince = (LinearLayout) rootView;

      id = R.id.tv_province_c;
      TextView tvProvinceC = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceC == null) {
        break missingId;
      }

      id = R.id.tv_province_item;
      TextView tvProvinceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProvinceItem == null) {
        break missingId;
      }

      return new LayoutChooseProvinceItemBinding((LinearLayout) rootView, llProvince, tvProvinceC,
          tvProvinceItem);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a
    // missing tv_province_item is reported even when tv_province_c was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
