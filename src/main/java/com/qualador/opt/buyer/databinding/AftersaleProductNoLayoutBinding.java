/*
 * Wraps the aftersale_product_no_layout view tree so callers get typed, non-null references to its
 * linear layouts and text views instead of repeated id lookups. Callers either pass a
 * LayoutInflater to one of the inflate overloads, which inflate the layout and hand the root to
 * bind, or pass an existing root straight to bind. bind resolves every child id in a fixed order.
 * It then either builds the binding or throws, naming the first id it could not find. All fields
 * are final, so a binding never changes after construction.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class AftersaleProductNoLayoutBinding implements ViewBinding {
    /**
     * The top LinearLayout of the layout, returned by getRoot. aftersaleReturnProductNo points to
     * this same object because bind passes the root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by a child lookup: bind casts rootView itself into this field, so it is identical
     * to getRoot().
     */
    @NonNull
    public final LinearLayout aftersaleReturnProductNo;

    @NonNull
    public final TextView buyerOrderProductNo;

    @NonNull
    public final TextView buyerOrderProductNoContentTitle;

    @NonNull
    public final TextView buyerProductImei;

    @NonNull
    public final TextView buyerProductImeiTitle;

    @NonNull
    public final TextView buyerProductSealingBagNo;

    @NonNull
    public final TextView buyerProductSealingBagNoTitle;

    @NonNull
    public final LinearLayout llBuyerProductImei;

    @NonNull
    public final LinearLayout llBuyerProductNo;

    @NonNull
    public final LinearLayout llBuyerProductSealingBagNo;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling here.
     */
    private AftersaleProductNoLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout aftersaleReturnProductNo, @NonNull TextView buyerOrderProductNo,
            @NonNull TextView buyerOrderProductNoContentTitle, @NonNull TextView buyerProductImei,
            @NonNull TextView buyerProductImeiTitle, @NonNull TextView buyerProductSealingBagNo,
            @NonNull TextView buyerProductSealingBagNoTitle,
            @NonNull LinearLayout llBuyerProductImei, @NonNull LinearLayout llBuyerProductNo,
            @NonNull LinearLayout llBuyerProductSealingBagNo) {
        this.rootView = rootView;
        this.aftersaleReturnProductNo = aftersaleReturnProductNo;
        this.buyerOrderProductNo = buyerOrderProductNo;
        this.buyerOrderProductNoContentTitle = buyerOrderProductNoContentTitle;
        this.buyerProductImei = buyerProductImei;
        this.buyerProductImeiTitle = buyerProductImeiTitle;
        this.buyerProductSealingBagNo = buyerProductSealingBagNo;
        this.buyerProductSealingBagNoTitle = buyerProductSealingBagNoTitle;
        this.llBuyerProductImei = llBuyerProductImei;
        this.llBuyerProductNo = llBuyerProductNo;
        this.llBuyerProductSealingBagNo = llBuyerProductSealingBagNo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AftersaleProductNoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AftersaleProductNoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent is still passed so it can supply
        // layout params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.aftersale_product_no_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AftersaleProductNoLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root itself fills this field through an unchecked cast, so a layout whose root
            // is not a LinearLayout fails here with ClassCastException rather than through the
            // missing-id path.
            LinearLayout aftersaleReturnProductNo = (LinearLayout) rootView;

            // Lookups run in this order and stop at the first miss. For example, if
            // buyer_order_product_no exists but buyer_order_product_no_content_title does not, id
            // holds the title's id at the break and that name is reported.
            id = R.id.buyer_order_product_no;
            TextView buyerOrderProductNo = ViewBindings.findChildViewById(rootView, id);
            if (buyerOrderProductNo == null) {
                break missingId;
            }

            id = R.id.buyer_order_product_no_content_title;
            TextView buyerOrderProductNoContentTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyerOrderProductNoContentTitle == null) {
                break missingId;
            }

            id = R.id.buyer_product_imei;
            TextView buyerProductImei = ViewBindings.findChildViewById(rootView, id);
            if (buyerProductImei == null) {
                break missingId;
            }

            id = R.id.buyer_product_imei_title;
            TextView buyerProductImeiTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyerProductImeiTitle == null) {
                break missingId;
            }

            id = R.id.buyer_product_sealing_bag_no;
            TextView buyerProductSealingBagNo = ViewBindings.findChildViewById(rootView, id);
            if (buyerProductSealingBagNo == null) {
                break missingId;
            }

            id = R.id.buyer_product_sealing_bag_no_title;
            TextView buyerProductSealingBagNoTitle = ViewBindings.findChildViewById(rootView, id);
            if (buyerProductSealingBagNoTitle == null) {
                break missingId;
            }

            id = R.id.ll_buyer_product_imei;
            LinearLayout llBuyerProductImei = ViewBindings.findChildViewById(rootView, id);
            if (llBuyerProductImei == null) {
                break missingId;
            }

            id = R.id.ll_buyer_product_no;
            LinearLayout llBuyerProductNo = ViewBindings.findChildViewById(rootView, id);
            if (llBuyerProductNo == null) {
                break missingId;
            }

            id = R.id.ll_buyer_product_sealing_bag_no;
            LinearLayout llBuyerProductSealingBagNo = ViewBindings.findChildViewById(rootView, id);
            if (llBuyerProductSealingBagNo == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded, so every @NonNull field receives a
            // real view.
            return new AftersaleProductNoLayoutBinding((LinearLayout) rootView,
                    aftersaleReturnProductNo, buyerOrderProductNo, buyerOrderProductNoContentTitle,
                    buyerProductImei, buyerProductImeiTitle, buyerProductSealingBagNo,
                    buyerProductSealingBagNoTitle, llBuyerProductImei, llBuyerProductNo,
                    llBuyerProductSealingBagNo);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, and the failure surfaces as a NullPointerException carrying that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
