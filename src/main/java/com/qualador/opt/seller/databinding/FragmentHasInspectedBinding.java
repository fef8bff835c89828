/*
 * Wraps the has-inspected layout, whose root LinearLayout is also exposed as
 * llHasInspectedContent. bind does no child lookup, and both inflate overloads inflate the layout
 * and pass it to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.qualador.opt.seller.R;

import java.util.Objects;

public final class FragmentHasInspectedBinding implements ViewBinding {
    public final LinearLayout llHasInspectedContent;
    private final LinearLayout rootView;

    private FragmentHasInspectedBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.llHasInspectedContent = linearLayout2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHasInspectedBinding bind(View view) {
        // A null view fails here with a NullPointerException carrying "rootView", before the cast;
        // a view that is not a LinearLayout fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        LinearLayout linearLayout = (LinearLayout) view;
        // The same object fills both fields, so llHasInspectedContent and getRoot() return one
        // view.
        return new FragmentHasInspectedBinding(linearLayout, linearLayout);
    }

    public static FragmentHasInspectedBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHasInspectedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_has_inspected, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
