/*
 * Binds the layout_brand_item_filter layout, exposing two required text views. The root
 * LinearLayout is reachable both through getRoot and through llBrandItemFilter. bind looks up the
 * text views in a fixed order, and inflate feeds its freshly inflated root into bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBrandItemFilterBinding implements ViewBinding {

    /**
     * Holds the same object as rootView, so changes made through this field, such as visibility or
     * click listeners, apply to the whole layout.
     */
    public final LinearLayout llBrandItemFilter;
    public final TextView tvBrandModel;

    public final TextView tvItemLevel;

    private final LinearLayout rootView;

    private LayoutBrandItemFilterBinding(LinearLayout rootView, LinearLayout llBrandItemFilter, TextView tvBrandModel, TextView tvItemLevel) {
        this.rootView = rootView;
        this.llBrandItemFilter = llBrandItemFilter;
        this.tvBrandModel = tvBrandModel;
        this.tvItemLevel = tvItemLevel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutBrandItemFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBrandItemFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_brand_item_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBrandItemFilterBinding bind(View rootView) {
        // The root layout doubles as the filter container.
        LinearLayout llBrandItemFilter = (LinearLayout) rootView;
        int i = R.id.tv_brand_model;
        TextView tvBrandModel = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvBrandModel == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The lookups run in order, and the first missing ID is the one reported. If both text
        // views are absent, the message names tv_brand_model.
        i = R.id.tv_item_level;
        TextView tvItemLevel = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvItemLevel == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return new LayoutBrandItemFilterBinding((LinearLayout) rootView, llBrandItemFilter, tvBrandModel, tvItemLevel);
    }
}
