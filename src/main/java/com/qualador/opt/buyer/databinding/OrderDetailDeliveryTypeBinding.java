/*
 * Holds the two TextViews of the order_detail_delivery_type layout under its LinearLayout root.
 * inflate builds the view tree and passes it to bind. bind looks up each child by id in a fixed
 * order and either returns a filled binding or throws. Nothing is cached between calls, so each
 * call creates a new holder over the given views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 订单明细运送方式
 */
public final class OrderDetailDeliveryTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView deliveryDescTv;

    public final TextView deliveryTypeTv;

    private OrderDetailDeliveryTypeBinding(LinearLayout rootView,
            TextView deliveryDescTv, TextView deliveryTypeTv) {
        this.rootView = rootView;
        this.deliveryDescTv = deliveryDescTv;
        this.deliveryTypeTv = deliveryTypeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The lookup order is delivery_desc_tv, then delivery_type_tv. If both are missing, only
     * delivery_desc_tv is reported, because the first null breaks straight out of the block.
     */
    public static OrderDetailDeliveryTypeBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.delivery_desc_tv;
            TextView deliveryDescTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryDescTv == null) {
                break missingId;
            }

            id = R.id.delivery_type_tv;
            TextView deliveryTypeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deliveryTypeTv == null) {
                break missingId;
            }

            return new OrderDetailDeliveryTypeBinding((LinearLayout) rootView, deliveryDescTv,
                    deliveryTypeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderDetailDeliveryTypeBinding inflate(LayoutInflater inflater) {
        // A null parent means the root is inflated without any parent layout params.
        return inflate(inflater, null, false);
    }

    public static OrderDetailDeliveryTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_delivery_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
