/*
 * Binds one entry of the order_detail_price_list_item layout: a FrameLayout root holding title,
 * price and extra-info TextViews. inflate builds the row and passes it to bind. bind resolves the
 * three texts by id and returns a holder whose public fields give direct access to them. Each call
 * yields a fresh instance.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 订单明细-价格清单
 */
public final class OrderDetailPriceListItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView extraInfoTv;

    public final TextView priceTv;

    public final TextView titleTv;

    private OrderDetailPriceListItemBinding(FrameLayout rootView,
            TextView extraInfoTv, TextView priceTv, TextView titleTv) {
        this.rootView = rootView;
        this.extraInfoTv = extraInfoTv;
        this.priceTv = priceTv;
        this.titleTv = titleTv;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The checks run extra_info_tv, price_tv, then title_tv. So a row missing both price_tv and
     * title_tv reports price_tv. Each break leaves id pointing at the lookup that failed, and the
     * message below resolves that id.
     */
    public static OrderDetailPriceListItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.extra_info_tv;
            TextView extraInfoTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (extraInfoTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new OrderDetailPriceListItemBinding((FrameLayout) rootView, extraInfoTv,
                    priceTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static OrderDetailPriceListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OrderDetailPriceListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_price_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
