/*
 * Binds the layout_change_return_method layout, whose root is a LinearLayoutCompat holding a
 * confirm button, a tab layout and a view pager. bind requires all three children, checks them in
 * declaration order and reports the first missing ID. The inflate overloads supply bind with a
 * freshly inflated root, attaching it to a parent only on request.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.luban.button.LuBanButton;
import com.qualador.luban.widget.LuBanTabLayout;
import com.qualador.opt.optpublic.widget.PjtViewPager;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChangeReturnMethodBinding implements ViewBinding {

    public final LuBanButton btnConfirm;
    public final LuBanTabLayout tabLayout;
    public final PjtViewPager viewPager;
    private final LinearLayoutCompat rootView;

    private LayoutChangeReturnMethodBinding(LinearLayoutCompat rootView, LuBanButton btnConfirm, LuBanTabLayout tabLayout, PjtViewPager viewPager) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static LayoutChangeReturnMethodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null, since addView is called on it. With
     * false, the parent may be null and only affects the layout params the root receives.
     */
    public static LayoutChangeReturnMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_change_return_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order button, tab layout, view pager, and each failure throws at once.
     * For example, if both tab_layout and view_pager are missing, the message names tab_layout,
     * because view_pager is never searched.
     */
    public static LayoutChangeReturnMethodBinding bind(View rootView) {
        int i = R.id.btn_confirm;
        LuBanButton btnConfirm = (LuBanButton) ViewBindings.findChildViewById(rootView, i);
        if (btnConfirm == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tab_layout;
        // The cast assumes the view with ID tab_layout is a LuBanTabLayout. A view of another type
        // under that ID throws ClassCastException rather than the missing-view exception.
        LuBanTabLayout tabLayout = (LuBanTabLayout) ViewBindings.findChildViewById(rootView, i);
        if (tabLayout == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.view_pager;
        PjtViewPager viewPager = (PjtViewPager) ViewBindings.findChildViewById(rootView, i);
        if (viewPager == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The view given to bind must be the layout's LinearLayoutCompat root, or this cast
        // throws.
        return new LayoutChangeReturnMethodBinding((LinearLayoutCompat) rootView, btnConfirm, tabLayout, viewPager);
    }
}
