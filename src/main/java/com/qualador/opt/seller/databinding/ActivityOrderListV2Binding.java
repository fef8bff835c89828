/*
 * Binds the activity_order_list_v2 layout, exposing two TextViews, an ImageView with its
 * surrounding LinearLayout, a SlidingTabLayout and a ViewPager. inflate builds the view tree and
 * calls bind. bind looks up the six children in a fixed order and constructs the binding only if
 * all of them are present; otherwise it throws, naming the first absent id. Instances hold only
 * final references and add no behaviour beyond getRoot.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.seller.R;

public final class ActivityOrderListV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final ImageView timeFilterImg;

  @NonNull
  public final LinearLayout timeFilterLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityOrderListV2Binding(@NonNull LinearLayout rootView, @NonNull TextView endTimeTv,
      @NonNull SlidingTabLayout slidingTabLayout, @NonNull TextView startTimeTv,
      @NonNull ImageView timeFilterImg, @NonNull LinearLayout timeFilterLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.slidingTabLayout = slidingTabLayout;
    this.startTimeTv = startTimeTv;
    this.timeFilterImg = timeFilterImg;
    this.timeFilterLayout = timeFilterLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_order_list_v2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.sliding_tab_layout;
      // findChildViewById is generic, so the result is cast to SlidingTabLayout by this
      // assignment; a view with this id but another type throws ClassCastException here instead of
      // giving null.
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_filter_img;
      ImageView timeFilterImg = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterImg == null) {
        break missingId;
      }

      id = R.id.time_filter_layout;
      LinearLayout timeFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFilterLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast is checked only at this point, after every child lookup has succeeded.
      return new ActivityOrderListV2Binding((LinearLayout) rootView, endTimeTv, slidingTabLayout,
          startTimeTv, timeFilterImg, timeFilterLayout, viewPager);
    }
    // Example: if start_time_tv is absent, end_time_tv and sliding_tab_layout were already found
    // and id holds R.id.start_time_tv, so the exception names that resource; time_filter_img and
    // the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
