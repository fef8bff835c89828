/*
 * Wraps an inflated category-content layout, a LinearLayout root holding two RecyclerViews and a
 * SwipeRefreshLayout, so callers reach those views through final fields instead of repeated
 * lookups. Both inflate overloads inflate the layout and hand the result to bind. bind resolves
 * each child by ID and is the only place instances are built; the private constructor just stores
 * the references.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentDaipaiCategoryContentBinding implements ViewBinding {
    /**
     * Not looked up: bind casts the view it was given, so the layout's root must be a LinearLayout
     * or the cast throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final RecyclerView detailCategoryRecyclerView;
    public final RecyclerView subCategoryRecyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentDaipaiCategoryContentBinding(LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = linearLayout;
        this.detailCategoryRecyclerView = recyclerView;
        this.subCategoryRecyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentDaipaiCategoryContentBinding bind(View view) {
        // id always holds the ID being searched, so when a lookup returns null the exception below
        // names that view; with both RecyclerViews present but the swipe layout absent, id is
        // R.id.swipe_refresh_layout at the throw.
        int id = R.id.detail_category_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.detail_category_recycler_view);
        if (recyclerView != null) {
            id = R.id.sub_category_recycler_view;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sub_category_recycler_view);
            if (recyclerView2 != null) {
                id = R.id.swipe_refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                if (swipeRefreshLayout != null) {
                    return new FragmentDaipaiCategoryContentBinding((LinearLayout) view, recyclerView, recyclerView2, swipeRefreshLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentDaipaiCategoryContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentDaipaiCategoryContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; false lets viewGroup supply only layout
        // params, and the view is added by hand below.
        View inflate = layoutInflater.inflate(R.layout.fragment_daipai_category_content, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
