/*
 * Binds the coupon tag image and the four coupon text views of the item_home_coupon layout, whose
 * root is a LinearLayoutCompat. The three-argument inflate inflates the layout, optionally adds it
 * to a parent, and passes the root to bind. bind looks the five children up one after another and
 * builds the binding only when all are present, otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeCouponBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    public final ImageView ivCouponTag;

    public final TextView tvCouponCondition;

    public final TextView tvCouponName;

    public final TextView tvCouponPrice;

    public final TextView tvCouponTime;

    private ItemHomeCouponBinding(LinearLayoutCompat rootView, ImageView ivCouponTag, TextView tvCouponCondition, TextView tvCouponName, TextView tvCouponPrice, TextView tvCouponTime) {
        this.rootView = rootView;
        this.ivCouponTag = ivCouponTag;
        this.tvCouponCondition = tvCouponCondition;
        this.tvCouponName = tvCouponName;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponTime = tvCouponTime;
    }

    /**
     * The order of checks is iv_coupon_tag, tv_coupon_condition, tv_coupon_name, tv_coupon_price,
     * tv_coupon_time. The first null decides the reported id, so later children are never looked
     * up after a miss.
     */
    public static ItemHomeCouponBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.iv_coupon_tag;
        // The cast is unchecked until it runs: if iv_coupon_tag is not an ImageView, this throws
        // ClassCastException rather than the missing-view error.
        ImageView ivCouponTag = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivCouponTag != null) {
            id = R.id.tv_coupon_condition;
            TextView tvCouponCondition = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCouponCondition != null) {
                id = R.id.tv_coupon_name;
                TextView tvCouponName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvCouponName != null) {
                    id = R.id.tv_coupon_price;
                    TextView tvCouponPrice = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCouponPrice != null) {
                        id = R.id.tv_coupon_time;
                        TextView tvCouponTime = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvCouponTime != null) {
                            // The root cast to LinearLayoutCompat happens only here, after all
                            // five children are found.
                            return new ItemHomeCouponBinding((LinearLayoutCompat) view, ivCouponTag, tvCouponCondition, tvCouponName, tvCouponPrice, tvCouponTime);
                        }
                    }
                }
            }
        }
        // For example, if only tv_coupon_time is missing, four lookups succeed, id ends as
        // R.id.tv_coupon_time, and its full resource name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemHomeCouponBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHomeCouponBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the returned view as the layout's root, which bind needs. With true,
        // the inflater would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.item_home_coupon, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true fails here with NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
