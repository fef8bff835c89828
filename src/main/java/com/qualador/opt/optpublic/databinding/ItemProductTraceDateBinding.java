/*
 * Binds the divider and date text of the item_product_trace_date layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind. bind resolves the two
 * children in order and returns a binding, or throws naming the first child it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductTraceDateBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * This is a plain View, so whatever widget carries the divider id is accepted without a cast.
     */
    public final View divider;

    public final TextView tvDate;

    private ItemProductTraceDateBinding(ConstraintLayout rootView, View divider, TextView tvDate) {
        this.rootView = rootView;
        this.divider = divider;
        this.tvDate = tvDate;
    }

    public static ItemProductTraceDateBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.divider;
        // No cast is applied, so this lookup fails only when the divider id is absent from the
        // root's descendants.
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.tv_date;
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDate != null) {
                return new ItemProductTraceDateBinding((ConstraintLayout) view, divider, tvDate);
            }
        }
        // If divider is missing, tv_date is never looked up and id still equals R.id.divider. If
        // only tv_date is missing, id equals R.id.tv_date.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemProductTraceDateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemProductTraceDateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only sets the root's layout params here. Attaching is done
        // separately, so bind gets the ConstraintLayout root.
        View inflate = layoutInflater.inflate(R.layout.item_product_trace_date, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
