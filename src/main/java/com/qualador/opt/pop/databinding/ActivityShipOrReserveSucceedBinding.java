/*
 * Binds the activity_ship_or_reserve_succeed layout, whose root is a LinearLayout, to one object
 * holding the root and 23 typed child views. The two inflate overloads build the tree and forward
 * its root to bind, and bind can also be called directly on a tree that already exists. bind
 * checks the 23 ids in a fixed nested order. It either returns a binding whose fields are all
 * non-null or throws a NullPointerException naming the first id in that order that was not found.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable holders: all 24 fields are final and set once by the private
 * constructor, so a binding cannot be pointed at another tree.
 */
public final class ActivityShipOrReserveSucceedBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the passed root to that class.
     */
    private final LinearLayout rootView;

    /**
     * addressLayout through llPickupTime, apart from divider, are LinearLayouts, so each of their
     * ids must be on a LinearLayout or a subclass, or the cast in bind throws ClassCastException.
     */
    public final LinearLayout addressLayout;

    public final LinearLayout contentInfo;

    public final LinearLayout deliveryCompany;

    public final LinearLayout deliveryNo;

    /**
     * A plain View, so the divider id can sit on a view of any class.
     */
    public final View divider;

    public final LinearLayout llInsuredCost;

    public final LinearLayout llLogisticsCost;

    public final LinearLayout llOtherInfo;

    public final LinearLayout llPickupTime;

    /**
     * The only ImageView in this binding; the p_delivery_ ids are looked up like all others, from
     * the same root.
     */
    public final ImageView pDeliveryIvShipReserveComplete;

    public final TextView pDeliveryShipReserveComplete;

    public final TextView pDeliveryTvShipReserveSucceed;

    /**
     * resultInfo is the last LinearLayout field; every field after it is a TextView.
     */
    public final LinearLayout resultInfo;

    public final TextView tvDeliveryPickupTime;

    public final TextView tvDetail;

    public final TextView tvInsuredCost;

    public final TextView tvLogisticName;

    public final TextView tvLogisticNo;

    public final TextView tvLogisticsCost;

    public final TextView tvShippingAddress;

    public final TextView tvShippingReceiver;

    public final TextView tvShippingTel;

    public final TextView tvTips;

    /**
     * Takes the root followed by the 23 children in the same order that bind looks them up.
     * Because several parameters share a type, swapping two adjacent TextView arguments would
     * compile and bind the wrong views.
     */
    private ActivityShipOrReserveSucceedBinding(LinearLayout rootView,
            LinearLayout addressLayout, LinearLayout contentInfo,
            LinearLayout deliveryCompany, LinearLayout deliveryNo,
            View divider, LinearLayout llInsuredCost,
            LinearLayout llLogisticsCost, LinearLayout llOtherInfo,
            LinearLayout llPickupTime, ImageView pDeliveryIvShipReserveComplete,
            TextView pDeliveryShipReserveComplete,
            TextView pDeliveryTvShipReserveSucceed, LinearLayout resultInfo,
            TextView tvDeliveryPickupTime, TextView tvDetail,
            TextView tvInsuredCost, TextView tvLogisticName,
            TextView tvLogisticNo, TextView tvLogisticsCost,
            TextView tvShippingAddress, TextView tvShippingReceiver,
            TextView tvShippingTel, TextView tvTips) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.contentInfo = contentInfo;
        this.deliveryCompany = deliveryCompany;
        this.deliveryNo = deliveryNo;
        this.divider = divider;
        this.llInsuredCost = llInsuredCost;
        this.llLogisticsCost = llLogisticsCost;
        this.llOtherInfo = llOtherInfo;
        this.llPickupTime = llPickupTime;
        this.pDeliveryIvShipReserveComplete = pDeliveryIvShipReserveComplete;
        this.pDeliveryShipReserveComplete = pDeliveryShipReserveComplete;
        this.pDeliveryTvShipReserveSucceed = pDeliveryTvShipReserveSucceed;
        this.resultInfo = resultInfo;
        this.tvDeliveryPickupTime = tvDeliveryPickupTime;
        this.tvDetail = tvDetail;
        this.tvInsuredCost = tvInsuredCost;
        this.tvLogisticName = tvLogisticName;
        this.tvLogisticNo = tvLogisticNo;
        this.tvLogisticsCost = tvLogisticsCost;
        this.tvShippingAddress = tvShippingAddress;
        this.tvShippingReceiver = tvShippingReceiver;
        this.tvShippingTel = tvShippingTel;
        this.tvTips = tvTips;
    }

    /**
     * Returns the LinearLayout root; the covariant return lets callers skip a cast from View.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attaching; the result's root has no parent until the
     * caller adds it somewhere.
     */
    public static ActivityShipOrReserveSucceedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityShipOrReserveSucceedBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than the parent,
        // which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_ship_or_reserve_succeed, parent, false);
        // parent must be non-null on this path, or addView throws NullPointerException before any
        // lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs rootView to be a LinearLayout containing all 23 ids. A view whose id matches but is
     * the root itself is not found, since the lookups search only beneath the root.
     */
    public static ActivityShipOrReserveSucceedBinding bind(View rootView) {
        // Kept outside the block so the failing id survives the break and can be named in the
        // exception.
        int id;
        // Labelled block used as a forward jump: break leaves it straight for the error path
        // below.
        missingId:
        {
            // Lookup order follows the nesting, address_layout first and tv_tips last. With only
            // tv_delivery_pickup_time and tv_tips absent, the message names
            // tv_delivery_pickup_time.
            id = R.id.address_layout;
            // The generic findChildViewById infers LinearLayout from the assignment, so a found
            // view of an unrelated class throws ClassCastException here instead of returning null.
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout != null) {
                id = R.id.content_info;
                LinearLayout contentInfo = ViewBindings.findChildViewById(rootView, id);
                if (contentInfo != null) {
                    id = R.id.delivery_company;
                    LinearLayout deliveryCompany = ViewBindings.findChildViewById(rootView, id);
                    if (deliveryCompany != null) {
                        id = R.id.delivery_no;
                        LinearLayout deliveryNo = ViewBindings.findChildViewById(rootView, id);
                        if (deliveryNo != null) {
                            id = R.id.divider;
                            View divider = ViewBindings.findChildViewById(rootView, id);
                            // A failed lookup at this depth skips the 18 after it.
                            if (divider != null) {
                                id = R.id.ll_insured_cost;
                                LinearLayout llInsuredCost = ViewBindings.findChildViewById(rootView, id);
                                if (llInsuredCost != null) {
                                    id = R.id.ll_logistics_cost;
                                    LinearLayout llLogisticsCost = ViewBindings.findChildViewById(rootView, id);
                                    if (llLogisticsCost != null) {
                                        id = R.id.ll_other_info;
                                        LinearLayout llOtherInfo = ViewBindings.findChildViewById(rootView, id);
                                        if (llOtherInfo != null) {
                                            id = R.id.ll_pickup_time;
                                            LinearLayout llPickupTime = ViewBindings.findChildViewById(rootView, id);
                                            if (llPickupTime != null) {
                                                id = R.id.p_delivery_iv_ship_reserve_complete;
                                                ImageView pDeliveryIvShipReserveComplete = ViewBindings.findChildViewById(rootView, id);
                                                if (pDeliveryIvShipReserveComplete != null) {
                                                    id = R.id.p_delivery_ship_reserve_complete;
                                                    TextView pDeliveryShipReserveComplete = ViewBindings.findChildViewById(rootView, id);
                                                    if (pDeliveryShipReserveComplete != null) {
                                                        id = R.id.p_delivery_tv_ship_reserve_succeed;
                                                        TextView pDeliveryTvShipReserveSucceed = ViewBindings.findChildViewById(rootView, id);
                                                        if (pDeliveryTvShipReserveSucceed != null) {
                                                            id = R.id.result_info;
                                                            LinearLayout resultInfo = ViewBindings.findChildViewById(rootView, id);
                                                            if (resultInfo != null) {
                                                                id = R.id.tv_delivery_pickup_time;
                                                                TextView tvDeliveryPickupTime = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvDeliveryPickupTime != null) {
                                                                    id = R.id.tv_detail;
                                                                    TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvDetail != null) {
                                                                        id = R.id.tv_insured_cost;
                                                                        TextView tvInsuredCost = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvInsuredCost != null) {
                                                                            id = R.id.tv_logistic_name;
                                                                            TextView tvLogisticName = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvLogisticName != null) {
                                                                                id = R.id.tv_logistic_no;
                                                                                TextView tvLogisticNo = ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvLogisticNo != null) {
                                                                                    id = R.id.tv_logistics_cost;
                                                                                    TextView tvLogisticsCost = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvLogisticsCost != null) {
                                                                                        id = R.id.tv_shipping_address;
                                                                                        TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvShippingAddress != null) {
                                                                                            id = R.id.tv_shipping_receiver;
                                                                                            TextView tvShippingReceiver = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvShippingReceiver != null) {
                                                                                                id = R.id.tv_shipping_tel;
                                                                                                TextView tvShippingTel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvShippingTel != null) {
                                                                                                    id = R.id.tv_tips;
                                                                                                    TextView tvTips = ViewBindings.findChildViewById(rootView, id);
                                                                                                    // tv_tips is the last check, and only its success
                                                                                                    // leads to the constructor call.
                                                                                                    if (tvTips != null) {
                                                                                                        // Built only after all 23 lookups succeed; the
                                                                                                        // LinearLayout cast of rootView comes at this point,
                                                                                                        // after the ids are checked.
                                                                                                        return new ActivityShipOrReserveSucceedBinding((LinearLayout) rootView, addressLayout, contentInfo, deliveryCompany, deliveryNo, divider, llInsuredCost, llLogisticsCost, llOtherInfo, llPickupTime, pDeliveryIvShipReserveComplete, pDeliveryShipReserveComplete, pDeliveryTvShipReserveSucceed, resultInfo, tvDeliveryPickupTime, tvDetail, tvInsuredCost, tvLogisticName, tvLogisticNo, tvLogisticsCost, tvShippingAddress, tvShippingReceiver, tvShippingTel, tvTips);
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
                    }
                }
            }
            // Reached only on a null lookup: the one successful path returns above, so no binding
            // is created with a missing field.
            break missingId;
        }
        // The label's scope ends with its block, so this String local of the same name is legal.
        // getResourceName turns the int id into a name such as one ending in id/tv_tips.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException although no null was dereferenced, so callers
        // must catch that type to handle a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
