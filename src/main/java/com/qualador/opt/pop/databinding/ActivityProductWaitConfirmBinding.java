/*
 * Binds the activity_product_wait_confirm layout to typed references. The inflate overloads build
 * the view tree and hand its root to bind. bind looks up the tab layout and the pager by id and
 * stores them with the root in an immutable instance. If an id is not found, bind throws
 * NullPointerException naming the first missing id, so callers get either a complete binding or an
 * exception, never a partial one.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.pop.R;
import com.rensalia.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityProductWaitConfirmBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TabLayout slidingTabLayout;

    public final ViewPager unconformedProductsVp;

    private ActivityProductWaitConfirmBinding(LinearLayout rootView,
            TabLayout slidingTabLayout, ViewPager unconformedProductsVp) {
        this.rootView = rootView;
        this.slidingTabLayout = slidingTabLayout;
        this.unconformedProductsVp = unconformedProductsVp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProductWaitConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProductWaitConfirmBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflated root gets layout params for that parent.
        // Attaching is left to the addView below, and with attachToParent true a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.activity_product_wait_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProductWaitConfirmBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.sliding_tab_layout;
            TabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (slidingTabLayout != null) {
                id = R.id.unconformed_products_vp;
                ViewPager unconformedProductsVp = ViewBindings.findChildViewById(rootView, id);
                if (unconformedProductsVp != null) {
                    return new ActivityProductWaitConfirmBinding((LinearLayout) rootView, slidingTabLayout, unconformedProductsVp);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
