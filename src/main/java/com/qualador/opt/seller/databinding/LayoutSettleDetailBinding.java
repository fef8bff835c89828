/*
 * Wraps an inflated settlement-detail layout and exposes its eleven views as typed fields. Callers
 * either inflate the layout through one of the two inflate overloads, which both end in bind, or
 * pass an existing view tree straight to bind. bind looks up each child by ID in a fixed order and
 * only builds the binding when every one is found. Otherwise it throws and names the first ID that
 * was missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * Holds direct references to the views, so callers reach them without calling findViewById again.
 * Every field is final and is set only by the private constructor that bind calls.
 */
public final class LayoutSettleDetailBinding implements ViewBinding {
    public final LinearLayout clSellWayContent;
    public final TextView finalSellCount;
    public final FrameLayout flPremiumRate;
    public final LinearLayout llSetterAmountMoney;
    public final LinearLayout llSettleCountDetail;
    public final LinearLayout llSettleDetail;
    /**
     * The outermost LinearLayout of the layout. bind passes the same object here and as
     * llSettleDetail, so both fields point to one view.
     */
    private final LinearLayout rootView;
    public final RecyclerView rvFeeDetailContainer;
    public final TextView sellerSetterAmountMoney;
    public final CheckBox showDetail;
    public final TextView tvSellWay;
    public final TextView tvStableSalePrompt;

    private LayoutSettleDetailBinding(LinearLayout rootView, LinearLayout clSellWayContent, TextView finalSellCount, FrameLayout flPremiumRate, LinearLayout llSetterAmountMoney, LinearLayout llSettleCountDetail, LinearLayout llSettleDetail, RecyclerView rvFeeDetailContainer, TextView sellerSetterAmountMoney, CheckBox showDetail, TextView tvSellWay, TextView tvStableSalePrompt) {
        this.rootView = rootView;
        this.clSellWayContent = clSellWayContent;
        this.finalSellCount = finalSellCount;
        this.flPremiumRate = flPremiumRate;
        this.llSetterAmountMoney = llSetterAmountMoney;
        this.llSettleCountDetail = llSettleCountDetail;
        this.llSettleDetail = llSettleDetail;
        this.rvFeeDetailContainer = rvFeeDetailContainer;
        this.sellerSetterAmountMoney = sellerSetterAmountMoney;
        this.showDetail = showDetail;
        this.tvSellWay = tvSellWay;
        this.tvStableSalePrompt = tvStableSalePrompt;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent and does not attach. Layout params from the XML root are therefore
     * not resolved against any container.
     */
    public static LayoutSettleDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSettleDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so that the root is returned rather than the
        // parent; attaching, if asked for, is done by hand below.
        View root = inflater.inflate(R.layout.layout_settle_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. The one-argument overload passes false, so it never reaches this
        // call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup only runs after every earlier lookup has returned non-null. id is reassigned
     * before each lookup, so when the chain falls through it still holds the ID that failed. For
     * example, if final_sell_count is absent, the message names that resource and the later
     * lookups never run.
     */
    public static LayoutSettleDetailBinding bind(View rootView) {
        int id = R.id.cl_sell_way_content;
        LinearLayout clSellWayContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (clSellWayContent != null) {
            id = R.id.final_sell_count;
            TextView finalSellCount = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (finalSellCount != null) {
                id = R.id.fl_premium_rate;
                FrameLayout flPremiumRate = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flPremiumRate != null) {
                    id = R.id.ll_setter_amount_money;
                    LinearLayout llSetterAmountMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llSetterAmountMoney != null) {
                        id = R.id.ll_settle_count_detail;
                        LinearLayout llSettleCountDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llSettleCountDetail != null) {
                            // The root itself is the llSettleDetail view, so it is cast rather
                            // than searched for and gets no id of its own. A root that is not a
                            // LinearLayout throws ClassCastException here, after the first five
                            // lookups have succeeded.
                            LinearLayout llSettleDetail = (LinearLayout) rootView;
                            id = R.id.rv_fee_detail_container;
                            RecyclerView rvFeeDetailContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (rvFeeDetailContainer != null) {
                                id = R.id.seller_setter_amount_money;
                                TextView sellerSetterAmountMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (sellerSetterAmountMoney != null) {
                                    id = R.id.show_detail;
                                    CheckBox showDetail = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (showDetail != null) {
                                        id = R.id.tv_sell_way;
                                        TextView tvSellWay = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvSellWay != null) {
                                            id = R.id.tv_stable_sale_prompt;
                                            TextView tvStableSalePrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvStableSalePrompt != null) {
                                                // llSettleDetail is passed twice, once as rootView
                                                // and once as its own field.
                                                return new LayoutSettleDetailBinding(llSettleDetail, clSellWayContent, finalSellCount, flPremiumRate, llSetterAmountMoney, llSettleCountDetail, llSettleDetail, rvFeeDetailContainer, sellerSetterAmountMoney, showDetail, tvSellWay, tvStableSalePrompt);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
