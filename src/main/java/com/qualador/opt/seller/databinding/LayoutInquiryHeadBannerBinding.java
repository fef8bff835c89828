/*
 * Binds the layout_inquiry_head_banner layout. Its FrameLayout root doubles as the activity banner
 * container and holds two required custom bars. bind reuses the root for the banner field, then
 * finds the stable sale bar and the task bar by ID, throwing on the first one missing. The inflate
 * overloads inflate the layout, optionally attach it and delegate to bind.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.optpublic.widget.stablesale.StableSaleBar;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutInquiryHeadBannerBinding implements ViewBinding {

    /**
     * The same object as rootView, so getRoot() and flActivityBanner give one view. Adding
     * children through either one adds them to the layout's root.
     */
    public final FrameLayout flActivityBanner;
    public final StableSaleBar llStableSaleBar;

    public final SellerTaskBar taskBar;

    private final FrameLayout rootView;

    private LayoutInquiryHeadBannerBinding(FrameLayout rootView, FrameLayout flActivityBanner, StableSaleBar llStableSaleBar, SellerTaskBar taskBar) {
        this.rootView = rootView;
        this.flActivityBanner = flActivityBanner;
        this.llStableSaleBar = llStableSaleBar;
        this.taskBar = taskBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutInquiryHeadBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutInquiryHeadBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_inquiry_head_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutInquiryHeadBannerBinding bind(View rootView) {
        // The root layout doubles as the activity banner container.
        FrameLayout flActivityBanner = (FrameLayout) rootView;
        // The stable sale bar is searched before the task bar. If both are missing, the exception
        // names ll_stable_sale_bar.
        int i = R.id.ll_stable_sale_bar;
        StableSaleBar llStableSaleBar = (StableSaleBar) ViewBindings.findChildViewById(rootView, i);
        if (llStableSaleBar == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.task_bar;
        SellerTaskBar taskBar = (SellerTaskBar) ViewBindings.findChildViewById(rootView, i);
        if (taskBar == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root is passed twice, once as rootView and once as flActivityBanner, so both fields
        // refer to one view.
        return new LayoutInquiryHeadBannerBinding((FrameLayout) rootView, flActivityBanner, llStableSaleBar, taskBar);
    }
}
