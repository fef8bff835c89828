/*
 * Wraps the logistics layout: a LinearLayout root containing a FrameLayout container and a tips
 * row with its text view. The inflate overloads inflate the layout and then call bind, which looks
 * up the three children in order and throws, naming the first missing ID. The fields are set once
 * in the constructor and never change.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class FragmentLogisticsBinding implements ViewBinding {
    public final FrameLayout flChildContainer;
    public final LinearLayoutCompat llTipsLogistics;
    private final LinearLayout rootView;
    public final AppCompatTextView tvTipsLogistics;

    private FragmentLogisticsBinding(LinearLayout linearLayout, FrameLayout frameLayout, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.flChildContainer = frameLayout;
        this.llTipsLogistics = linearLayoutCompat;
        this.tvTipsLogistics = appCompatTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLogisticsBinding bind(View view) {
        // Starting id at the first lookup's ID means a missing fl_child_container is reported even
        // though no other lookup has run.
        int id = R.id.fl_child_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_child_container);
        if (frameLayout != null) {
            id = R.id.ll_tips_logistics;
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.ll_tips_logistics);
            if (linearLayoutCompat != null) {
                id = R.id.tv_tips_logistics;
                // The casts assume tv_tips_logistics is an AppCompatTextView and ll_tips_logistics
                // a LinearLayoutCompat; a plain TextView or LinearLayout under those IDs throws
                // ClassCastException rather than the NullPointerException below.
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_tips_logistics);
                if (appCompatTextView != null) {
                    return new FragmentLogisticsBinding((LinearLayout) view, frameLayout, linearLayoutCompat, appCompatTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentLogisticsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogisticsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach true would return viewGroup instead of the new view; passing false
        // and adding the view manually keeps bind's argument the inflated root itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_logistics, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
