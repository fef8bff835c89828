/*
 * Binds the order_package_category_level_filter_layout2 layout: a FrameLayout root wrapping one
 * FilterGroupStateBar, exposed as filterStateBar. Both inflate overloads lead into bind, so the
 * same lookup and check run whether the view was inflated here or elsewhere. Each call returns a
 * new holder over the given views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.categoryfilter.widget.FilterGroupStateBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 订单分组分类筛选布局
 */
public final class OrderPackageCategoryLevelFilterLayout2Binding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Must be a FilterGroupStateBar or a subclass of it. Any other class with id filter_state_bar
     * fails the cast in bind with ClassCastException.
     */
    public final FilterGroupStateBar filterStateBar;

    private OrderPackageCategoryLevelFilterLayout2Binding(FrameLayout rootView,
            FilterGroupStateBar filterStateBar) {
        this.rootView = rootView;
        this.filterStateBar = filterStateBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * filter_state_bar is the only required child. A null from ViewBindings.findChildViewById makes bind throw
     * NullPointerException with the resource name instead of returning a binding.
     */
    public static OrderPackageCategoryLevelFilterLayout2Binding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.filter_state_bar;
            FilterGroupStateBar filterStateBar = (FilterGroupStateBar) ViewBindings.findChildViewById(rootView, id);
            if (filterStateBar == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, and a different root class throws
            // ClassCastException here.
            return new OrderPackageCategoryLevelFilterLayout2Binding((FrameLayout) rootView,
                    filterStateBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderPackageCategoryLevelFilterLayout2Binding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderPackageCategoryLevelFilterLayout2Binding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root. With attachToParent true,
        // parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.order_package_category_level_filter_layout2, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
