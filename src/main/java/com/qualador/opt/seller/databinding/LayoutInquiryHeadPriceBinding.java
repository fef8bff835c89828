/*
 * Binds the layout_inquiry_head_price layout, a LinearLayout root holding a switch button, a
 * SellerCouponBar, a coupon frame, a linear layout, seven text views and a plain placeholder view.
 * bind resolves all eleven children by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find, so a returned binding never has a null field. The inflate
 * overloads create the tree, optionally attach it to a parent and hand the root to bind. Callers
 * then use the public final fields directly instead of calling findViewById.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.optpublic.widget.coupon.SellerCouponBar;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInquiryHeadPriceBinding implements ViewBinding {

    public final Button btnSwitchInquiryPrice;
    public final SellerCouponBar couponBar;
    public final FrameLayout flCouponArea;
    public final LinearLayout haveNoCoupon;

    public final TextView tvEmpty;

    public final TextView tvP2Price;

    public final TextView tvReference;

    public final TextView tvReferencePrice;

    public final TextView tvShowRecyclePop;

    public final TextView tvSku;

    /**
     * Typed as plain View, so the view under view_switch_inquiry_price_placeholder is accepted
     * whatever its class. It is the only child here that is never cast.
     */
    public final View viewSwitchInquiryPricePlaceholder;

    /**
     * Returned by getRoot. It holds the same object that bind receives, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    private LayoutInquiryHeadPriceBinding(LinearLayout rootView, Button btnSwitchInquiryPrice, SellerCouponBar couponBar, FrameLayout flCouponArea, LinearLayout haveNoCoupon, TextView tvEmpty, TextView tvP2Price, TextView tvReference, TextView tvReferencePrice, TextView tvShowRecyclePop, TextView tvSku, View viewSwitchInquiryPricePlaceholder) {
        this.rootView = rootView;
        this.btnSwitchInquiryPrice = btnSwitchInquiryPrice;
        this.couponBar = couponBar;
        this.flCouponArea = flCouponArea;
        this.haveNoCoupon = haveNoCoupon;
        this.tvEmpty = tvEmpty;
        this.tvP2Price = tvP2Price;
        this.tvReference = tvReference;
        this.tvReferencePrice = tvReferencePrice;
        this.tvShowRecyclePop = tvShowRecyclePop;
        this.tvSku = tvSku;
        this.viewSwitchInquiryPricePlaceholder = viewSwitchInquiryPricePlaceholder;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutInquiryHeadPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params during inflation, so the returned view is the layout
     * root that bind expects. When attachToParent is true, addView needs a non-null parent.
     */
    public static LayoutInquiryHeadPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_inquiry_head_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eleven lookups run in the order the fields are declared, from the switch button through to
     * the placeholder. Each reassigns i before searching, so the error always names the current
     * ID. For example, if tv_reference exists but tv_reference_price does not, the first seven
     * lookups pass and the eighth throws naming tv_reference_price. The two IDs are separate, and
     * both are required.
     */
    public static LayoutInquiryHeadPriceBinding bind(View rootView) {
        int i = R.id.btn_switch_inquiry_price;
        Button btnSwitchInquiryPrice = (Button) ViewBindings.findChildViewById(rootView, i);
        if (btnSwitchInquiryPrice == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.coupon_bar;
        // The view under coupon_bar must be a SellerCouponBar. A view of another type throws
        // ClassCastException instead of the missing-view exception.
        SellerCouponBar couponBar = (SellerCouponBar) ViewBindings.findChildViewById(rootView, i);
        if (couponBar == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.fl_coupon_area;
        FrameLayout flCouponArea = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flCouponArea == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.have_no_coupon;
        // have_no_coupon must resolve to a LinearLayout. A different view type under that ID fails
        // the cast.
        LinearLayout haveNoCoupon = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (haveNoCoupon == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_empty;
        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvEmpty == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_p2_price;
        TextView tvP2Price = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvP2Price == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_reference;
        TextView tvReference = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvReference == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_reference_price;
        TextView tvReferencePrice = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvReferencePrice == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_show_recycle_pop;
        TextView tvShowRecyclePop = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvShowRecyclePop == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_sku;
        TextView tvSku = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (tvSku == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.view_switch_inquiry_price_placeholder;
        // Because there is no cast, only absence of the view can make this step fail.
        View viewSwitchInquiryPricePlaceholder = ViewBindings.findChildViewById(rootView, i);
        if (viewSwitchInquiryPricePlaceholder == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Reached only after every lookup succeeded. The root must be a LinearLayout, or this cast
        // throws.
        return new LayoutInquiryHeadPriceBinding((LinearLayout) rootView, btnSwitchInquiryPrice, couponBar, flCouponArea, haveNoCoupon, tvEmpty, tvP2Price, tvReference, tvReferencePrice, tvShowRecyclePop, tvSku, viewSwitchInquiryPricePlaceholder);
    }
}
