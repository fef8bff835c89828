/*
 * Wraps the pick-up logistics layout: the same submit button, platform container, bottom bar and
 * receive-note text as the centre and self-send bindings, plus an InsuredPriceView and an
 * ll_insured_price LinearLayout. bind checks six children in order and builds the instance only
 * when all are present. The inflate overloads inflate fragment_logistics_pick_up and pass its root
 * to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.InsuredPriceView;
import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class FragmentLogisticsPickUpBinding implements ViewBinding {
    public final OptWrapperButton btnSubmit;
    public final LinearLayout flPlatformContainer;
    /**
     * Typed as InsuredPriceView, so bind's cast throws ClassCastException if insured_price is some
     * other view type.
     */
    public final InsuredPriceView insuredPrice;
    public final LinearLayout llBottom;
    public final LinearLayout llInsuredPrice;
    private final LinearLayout rootView;
    public final TextView tvReceiveNote;

    /**
     * Constructor order differs from field order: linearLayout3 is ll_bottom and linearLayout4 is
     * ll_insured_price. This matches bind's call, where its local linearLayout2 is the bottom bar
     * and linearLayout3 the insured-price row.
     */
    private FragmentLogisticsPickUpBinding(LinearLayout linearLayout, OptWrapperButton optWrapperButton, LinearLayout linearLayout2, InsuredPriceView insuredPriceView, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView) {
        this.rootView = linearLayout;
        this.btnSubmit = optWrapperButton;
        this.flPlatformContainer = linearLayout2;
        this.insuredPrice = insuredPriceView;
        this.llBottom = linearLayout3;
        this.llInsuredPrice = linearLayout4;
        this.tvReceiveNote = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentLogisticsPickUpBinding bind(View view) {
        int id = R.id.btn_submit;
        OptWrapperButton optWrapperButton = (OptWrapperButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (optWrapperButton != null) {
            id = R.id.fl_platform_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fl_platform_container);
            if (linearLayout != null) {
                // The insured-price lookup sits between the platform container and the bottom bar,
                // so if it is absent the exception names insured_price and ll_bottom is never
                // searched.
                id = R.id.insured_price;
                InsuredPriceView insuredPriceView = (InsuredPriceView) ViewBindings.findChildViewById(view, R.id.insured_price);
                if (insuredPriceView != null) {
                    id = R.id.ll_bottom;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
                    if (linearLayout2 != null) {
                        id = R.id.ll_insured_price;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_insured_price);
                        if (linearLayout3 != null) {
                            id = R.id.tv_receive_note;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_receive_note);
                            if (textView != null) {
                                return new FragmentLogisticsPickUpBinding((LinearLayout) view, optWrapperButton, linearLayout, insuredPriceView, linearLayout2, linearLayout3, textView);
                            }
                        }
                    }
                }
            }
        }
        // The message names only the first missing view; a layout lacking both ll_bottom and
        // tv_receive_note reports ll_bottom.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentLogisticsPickUpBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has no ViewGroup to build layout params from, so the root's
        // layout_ attributes are not applied until the view is added with its own params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogisticsPickUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_logistics_pick_up, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
