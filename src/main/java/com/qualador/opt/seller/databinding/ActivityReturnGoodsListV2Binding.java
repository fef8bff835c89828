/*
 * Binds the activity_return_goods_list_v2 layout, exposing a tab strip and a ViewPager through
 * typed fields. inflate creates the tree and may attach it to a parent; bind then resolves both
 * ids and either builds the binding or throws a NullPointerException naming the first id that is
 * not found.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.seller.R;
import com.rensalia.tablayout.TabLayout;

public final class ActivityReturnGoodsListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityReturnGoodsListV2Binding(@NonNull LinearLayout rootView,
      @NonNull TabLayout slidingTabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnGoodsListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnGoodsListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching; a non-null parent only shapes the root's layout params.
    // The attach step that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_return_goods_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnGoodsListV2Binding bind(@NonNull View rootView) {
    // Kept outside the block so that the failed id survives the break for the error message.
    int id;
    missingId: {
      // The id sliding_tab_layout must resolve here to the com.rensalia.tablayout TabLayout. The
      // expected type comes from this layout file, not from the id name.
      id = R.id.sliding_tab_layout;
      TabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      // Checked only after sliding_tab_layout is found, so a layout missing both views reports
      // sliding_tab_layout.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityReturnGoodsListV2Binding((LinearLayout) rootView, slidingTabLayout,
          viewPager);
    }
    // getResourceName turns the int id into the readable package:id/entry string used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
