/*
 * Binds the activity_search_filter layout, whose root is a LinearLayout, to six public fields
 * covering a back icon, a search area and a tab layout paired with a ViewPager. Both inflate
 * overloads inflate the layout unattached, add it to the parent on request and then call bind.
 * bind tries each id in alphabetical order and either throws naming the first missing id or passes
 * every view to the private constructor.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.optpublic.R;
import com.rensalia.tablayout.TabLayout;

public final class ActivitySearchFilterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; a root of another type fails with ClassCastException in bind
   * after all lookups succeed.
   */
  private final LinearLayout rootView;

  public final FrameLayout flSearch;

  public final ImageView ivBack;

  public final LinearLayout llSearch;

  /**
   * Must be an instance of the imported TabLayout class, so using a different TabLayout class in
   * the layout makes the implicit cast in bind throw.
   */
  public final TabLayout tabProductList;

  public final TextView tvSearch;

  public final ViewPager vpProductList;

  /**
   * Private, reached only from bind once every lookup has returned a view, so no argument is null.
   */
  private ActivitySearchFilterBinding(LinearLayout rootView, FrameLayout flSearch,
      ImageView ivBack, LinearLayout llSearch, TabLayout tabProductList,
      TextView tvSearch, ViewPager vpProductList) {
    this.rootView = rootView;
    this.flSearch = flSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tabProductList = tabProductList;
    this.tvSearch = tvSearch;
    this.vpProductList = vpProductList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with no attachment, so the root receives no layout params from a parent.
   */
  public static ActivitySearchFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout's root, not parent; the parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_search_filter, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchFilterBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out with id left at the failing id.
    missingId: {
      // Checked alphabetically; if both fl_search and vp_product_list are missing, fl_search is
      // the one reported.
      id = R.id.fl_search;
      // findChildViewById searches below the root only, never the root itself.
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tab_product_list;
      TabLayout tabProductList = ViewBindings.findChildViewById(rootView, id);
      if (tabProductList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_product_list;
      ViewPager vpProductList = ViewBindings.findChildViewById(rootView, id);
      if (vpProductList == null) {
        break missingId;
      }

      return new ActivitySearchFilterBinding((LinearLayout) rootView, flSearch, ivBack, llSearch,
          tabProductList, tvSearch, vpProductList);
    }
    // Turns the failing numeric id into a name such as one ending in id/tv_search for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
