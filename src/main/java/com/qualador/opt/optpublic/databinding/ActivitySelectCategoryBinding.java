/*
 * Holds typed references to the views of the activity_select_category layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up five child views by id and
 * calls the private constructor only after every lookup succeeds. Any instance therefore has all
 * its public fields set, and a missing view stops construction with an exception.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.categoryfilter.ui.SearchHelperFilterView;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchHelperFilterView categoryFilter;

  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final TextView tvSearchHelper;

  @NonNull
  public final LuBanButton tvSearchNext;

  private ActivitySelectCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SearchHelperFilterView categoryFilter, @NonNull TextView etSearch,
      @NonNull FrameLayout flSearch, @NonNull TextView tvSearchHelper,
      @NonNull LuBanButton tvSearchNext) {
    this.rootView = rootView;
    this.categoryFilter = categoryFilter;
    this.etSearch = etSearch;
    this.flSearch = flSearch;
    this.tvSearchHelper = tvSearchHelper;
    this.tvSearchNext = tvSearchNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params; the root
   * is then added by hand when attachToParent is true. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block and skips the constructor. Lookups run in field
    // order, so if both category_filter and et_search are absent, only category_filter is
    // reported.
    missingId: {
      id = R.id.category_filter;
      SearchHelperFilterView categoryFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilter == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_helper;
      TextView tvSearchHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHelper == null) {
        break missingId;
      }

      id = R.id.tv_search_next;
      LuBanButton tvSearchNext = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ActivitySelectCategoryBinding((LinearLayout) rootView, categoryFilter, etSearch,
          flSearch, tvSearchHelper, tvSearchNext);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
