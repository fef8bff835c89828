/*
 * Wraps the pre-site logistics layout: a LinearLayout root with a submit OptWrapperButton, a
 * bottom bar and a receive-note text. Unlike the centre, pick-up and self-send bindings, it has no
 * platform container. bind resolves the three children in order and throws, naming the first
 * missing ID; both inflate overloads finish in bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class FragmentLogisticsPreSiteBinding implements ViewBinding {
    public final OptWrapperButton btnSubmit;
    public final LinearLayout llBottom;
    private final LinearLayout rootView;
    public final TextView tvReceiveNote;

    private FragmentLogisticsPreSiteBinding(LinearLayout linearLayout, OptWrapperButton optWrapperButton, LinearLayout linearLayout2, TextView textView) {
        this.rootView = linearLayout;
        this.btnSubmit = optWrapperButton;
        this.llBottom = linearLayout2;
        this.tvReceiveNote = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLogisticsPreSiteBinding bind(View view) {
        // Lookup order is btn_submit, ll_bottom, tv_receive_note, and id tracks it, so a missing
        // ll_bottom yields a message ending id/ll_bottom.
        int id = R.id.btn_submit;
        OptWrapperButton optWrapperButton = (OptWrapperButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (optWrapperButton != null) {
            id = R.id.ll_bottom;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
            if (linearLayout != null) {
                id = R.id.tv_receive_note;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_receive_note);
                if (textView != null) {
                    // Casting view assumes the root is a LinearLayout; any other root type throws
                    // ClassCastException here even when every child was found.
                    return new FragmentLogisticsPreSiteBinding((LinearLayout) view, optWrapperButton, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentLogisticsPreSiteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogisticsPreSiteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_logistics_pre_site, viewGroup, false);
        if (attachToParent) {
            // viewGroup must not be null when attachToParent is true, because addView is called on
            // it directly.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
