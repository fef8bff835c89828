/*
 * Wraps the inquiry layout: a RelativeLayout root with a filter LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, two CheckedTextViews and three TextViews. Callers either inflate through an
 * inflate overload or call bind on an existing view. bind resolves all eight children in a fixed
 * order and builds the instance only when every one is found; otherwise it throws. Instances hold
 * only view references and no other state.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentInquiryBinding implements ViewBinding {
    public final LinearLayout llBrandStatusItemFilter;
    public final RecyclerView recyclerview;
    private final RelativeLayout rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvBrandCount;
    public final CheckedTextView tvCategory;
    public final CheckedTextView tvLevel;
    public final TextView tvProductCount;
    public final TextView tvTotalValue;

    /**
     * Parameters arrive in the order bind resolves them. The two CheckedTextViews and the three
     * TextViews share types, so swapping arguments would still compile but wire the wrong view,
     * for example tv_level into tvCategory.
     */
    private FragmentInquiryBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, CheckedTextView checkedTextView, CheckedTextView checkedTextView2, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.llBrandStatusItemFilter = linearLayout;
        this.recyclerview = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.tvBrandCount = textView;
        this.tvCategory = checkedTextView;
        this.tvLevel = checkedTextView2;
        this.tvProductCount = textView2;
        this.tvTotalValue = textView3;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInquiryBinding bind(View view) {
        // Each nested check advances id before its lookup, so only the first missing view is
        // reported even when several are absent: if tv_category and tv_level are both missing, the
        // chain stops at tv_category and the message names that one.
        int id = R.id.ll_brand_status_item_filter;
        // findChildViewById returns null instead of throwing when no view under the root has the
        // ID, and that null drives each check here.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_brand_status_item_filter);
        if (linearLayout != null) {
            id = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                if (swipeRefreshLayout != null) {
                    id = R.id.tv_brand_count;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_brand_count);
                    if (textView != null) {
                        id = R.id.tv_category;
                        CheckedTextView checkedTextView = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.tv_category);
                        if (checkedTextView != null) {
                            id = R.id.tv_level;
                            CheckedTextView checkedTextView2 = (CheckedTextView) ViewBindings.findChildViewById(view, R.id.tv_level);
                            if (checkedTextView2 != null) {
                                id = R.id.tv_product_count;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_product_count);
                                if (textView2 != null) {
                                    id = R.id.tv_total_value;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_value);
                                    if (textView3 != null) {
                                        // Reached only after all eight lookups succeed; the root
                                        // is the passed view cast to RelativeLayout, so any other
                                        // root type throws ClassCastException.
                                        return new FragmentInquiryBinding((RelativeLayout) view, linearLayout, recyclerView, swipeRefreshLayout, textView, checkedTextView, checkedTextView2, textView2, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/entry form, ending in
        // id/tv_total_value when only the last lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentInquiryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInquiryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false lets viewGroup contribute layout params while leaving
        // attachment to the branch below.
        View inflate = layoutInflater.inflate(R.layout.fragment_inquiry, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it;
        // the one-argument overload passes null with false and never reaches this.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
