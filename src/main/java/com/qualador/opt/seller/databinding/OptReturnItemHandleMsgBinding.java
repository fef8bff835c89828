/*
 * Binds the return-item handling-message layout, eleven child views under a LinearLayout root.
 * inflate loads the layout and calls bind. bind looks each child up in a fixed order and builds
 * the binding only when all eleven are present. The first missing one makes it throw with that
 * resource's name. OptReturnItemLayoutBinding.bind calls bind here on the view it found for
 * return_item_handle_msg, so a failure here also stops that outer bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class OptReturnItemHandleMsgBinding implements ViewBinding {
    public final ImageView ivApplyArrow;
    public final ImageView ivArrow;
    /**
     * Typed as a plain View because the lookup result is not cast, so its concrete class in the
     * layout can change without touching this binding.
     */
    public final View lineAftersale;
    public final LinearLayout llAfterSale;
    public final LinearLayout llApply;
    public final LinearLayout llReturnGoodsPrice;
    /**
     * The layout root itself; unlike some sibling bindings, this root has no public field of its
     * own.
     */
    private final LinearLayout rootView;
    public final TextView tvAfterSaleReason;
    public final TextView tvApplyStatus;
    public final TextView tvReason;
    public final TextView tvReturnGoodsPrice;
    public final TextView tvReturnPrice;

    private OptReturnItemHandleMsgBinding(LinearLayout rootView, ImageView ivApplyArrow, ImageView ivArrow, View lineAftersale, LinearLayout llAfterSale, LinearLayout llApply, LinearLayout llReturnGoodsPrice, TextView tvAfterSaleReason, TextView tvApplyStatus, TextView tvReason, TextView tvReturnGoodsPrice, TextView tvReturnPrice) {
        this.rootView = rootView;
        this.ivApplyArrow = ivApplyArrow;
        this.ivArrow = ivArrow;
        this.lineAftersale = lineAftersale;
        this.llAfterSale = llAfterSale;
        this.llApply = llApply;
        this.llReturnGoodsPrice = llReturnGoodsPrice;
        this.tvAfterSaleReason = tvAfterSaleReason;
        this.tvApplyStatus = tvApplyStatus;
        this.tvReason = tvReason;
        this.tvReturnGoodsPrice = tvReturnGoodsPrice;
        this.tvReturnPrice = tvReturnPrice;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static OptReturnItemHandleMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptReturnItemHandleMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach is false so inflate returns the new root; attaching, when asked for, happens
        // through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.opt_return_item_handle_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The eleven lookups are nested, so each runs only after all earlier ones succeed. id is
     * reassigned just before each lookup. For example, if tv_reason is absent, the first seven
     * views have been found, id equals R.id.tv_reason, and the exception names tv_reason.
     * tv_return_goods_price and tv_return_price are not checked.
     */
    public static OptReturnItemHandleMsgBinding bind(View rootView) {
        int id = R.id.iv_apply_arrow;
        ImageView ivApplyArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivApplyArrow != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.line_aftersale;
                // No cast is applied here, unlike the other lookups, so any view type carrying
                // this ID is accepted.
                View lineAftersale = ViewBindings.findChildViewById(rootView, id);
                if (lineAftersale != null) {
                    id = R.id.ll_after_sale;
                    LinearLayout llAfterSale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llAfterSale != null) {
                        id = R.id.ll_apply;
                        LinearLayout llApply = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (llApply != null) {
                            id = R.id.ll_return_goods_price;
                            LinearLayout llReturnGoodsPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (llReturnGoodsPrice != null) {
                                id = R.id.tv_after_sale_reason;
                                TextView tvAfterSaleReason = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvAfterSaleReason != null) {
                                    id = R.id.tv_apply_status;
                                    TextView tvApplyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvApplyStatus != null) {
                                        id = R.id.tv_reason;
                                        TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvReason != null) {
                                            id = R.id.tv_return_goods_price;
                                            TextView tvReturnGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvReturnGoodsPrice != null) {
                                                id = R.id.tv_return_price;
                                                TextView tvReturnPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvReturnPrice != null) {
                                                    // The root is cast only on success. A root that is
                                                    // not a LinearLayout throws ClassCastException
                                                    // rather than the missing-view error.
                                                    return new OptReturnItemHandleMsgBinding((LinearLayout) rootView, ivApplyArrow, ivArrow, lineAftersale, llAfterSale, llApply, llReturnGoodsPrice, tvAfterSaleReason, tvApplyStatus, tvReason, tvReturnGoodsPrice, tvReturnPrice);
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
        // Reached whenever any lookup returns null; id holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
