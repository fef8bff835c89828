/*
 * Binds the stable-sale settlement layout: inflate loads it and bind pulls out five child views.
 * The root LinearLayout doubles as the stableSaleArea field. bind checks the children in a fixed
 * order and throws on the first one that is missing, naming its resource ID.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class LayoutSettleStableSaleBinding implements ViewBinding {
    public final CheckBox cbStableSaleDetail;
    public final ImageView ivStableSaleArrow;
    public final ImageView ivStableSaleHelp;
    public final LinearLayout llStableTime;
    /**
     * Same object as stableSaleArea; bind passes the cast root into both constructor slots.
     */
    private final LinearLayout rootView;
    public final LinearLayout stableSaleArea;
    public final TextView tvStableSale;

    private LayoutSettleStableSaleBinding(LinearLayout rootView, CheckBox cbStableSaleDetail, ImageView ivStableSaleArrow, ImageView ivStableSaleHelp, LinearLayout llStableTime, LinearLayout stableSaleArea, TextView tvStableSale) {
        this.rootView = rootView;
        this.cbStableSaleDetail = cbStableSaleDetail;
        this.ivStableSaleArrow = ivStableSaleArrow;
        this.ivStableSaleHelp = ivStableSaleHelp;
        this.llStableTime = llStableTime;
        this.stableSaleArea = stableSaleArea;
        this.tvStableSale = tvStableSale;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSettleStableSaleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutSettleStableSaleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attach stays false, and
        // addView below does the attaching when it is asked for.
        View root = inflater.inflate(R.layout.layout_settle_stable_sale, parent, false);
        // A true flag with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run cb_stable_sale_detail, iv_stable_sale_arrow, iv_stable_sale_help, ll_stable_time
     * and then tv_stable_sale. id always tracks the one in progress, so the exception names the
     * first that was absent.
     */
    public static LayoutSettleStableSaleBinding bind(View rootView) {
        int id = R.id.cb_stable_sale_detail;
        CheckBox cbStableSaleDetail = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (cbStableSaleDetail != null) {
            id = R.id.iv_stable_sale_arrow;
            ImageView ivStableSaleArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStableSaleArrow != null) {
                id = R.id.iv_stable_sale_help;
                ImageView ivStableSaleHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivStableSaleHelp != null) {
                    id = R.id.ll_stable_time;
                    LinearLayout llStableTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llStableTime != null) {
                        // Taken from the root rather than looked up. It throws ClassCastException
                        // if the layout root is not a LinearLayout, and this only happens once the
                        // four earlier lookups have passed.
                        LinearLayout stableSaleArea = (LinearLayout) rootView;
                        id = R.id.tv_stable_sale;
                        TextView tvStableSale = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvStableSale != null) {
                            return new LayoutSettleStableSaleBinding(stableSaleArea, cbStableSaleDetail, ivStableSaleArrow, ivStableSaleHelp, llStableTime, stableSaleArea, tvStableSale);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
