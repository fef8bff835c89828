/*
 * Binds the layout_bidding_detail_title layout, whose root is a RelativeLayout holding one
 * required title text view. inflate creates the tree and may attach it to a parent. bind checks
 * that the title exists, then casts the root.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBiddingDetailTitleBinding implements ViewBinding {

    public final TextView tvBiddingTitle;

    private final RelativeLayout rootView;

    private LayoutBiddingDetailTitleBinding(RelativeLayout rootView, TextView tvBiddingTitle) {
        this.rootView = rootView;
        this.tvBiddingTitle = tvBiddingTitle;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static LayoutBiddingDetailTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBiddingDetailTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. Attachment is done separately, so bind
        // receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.layout_bidding_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBiddingDetailTitleBinding bind(View rootView) {
        int i = R.id.tv_bidding_title;
        TextView tvBiddingTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
        // A missing title stops binding with a NullPointerException naming tv_bidding_title. No
        // partially filled binding is ever created.
        if (tvBiddingTitle == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The view given to bind must be a RelativeLayout, otherwise this cast throws.
        return new LayoutBiddingDetailTitleBinding((RelativeLayout) rootView, tvBiddingTitle);
    }
}
