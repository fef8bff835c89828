/*
 * Gives typed access to the buy-list item layout: a CardView root holding a delete ImageView and
 * four TextViews. Both inflate overloads build R.layout.layout_matches_buy_list_item and pass the
 * root to bind. bind looks up the five children in a fixed order and either returns a binding
 * whose fields are all set or throws, naming the first missing id. The constructor is private, so
 * bind is the only way to get an instance.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutMatchesBuyListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvSkuName;

    @NonNull
    public final TextView tvValid;

    private LayoutMatchesBuyListItemBinding(@NonNull CardView rootView,
        @NonNull ImageView ivDelete, @NonNull TextView tvFlag, @NonNull TextView tvProductName,
        @NonNull TextView tvSkuName, @NonNull TextView tvValid) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvFlag = tvFlag;
        this.tvProductName = tvProductName;
        this.tvSkuName = tvSkuName;
        this.tvValid = tvValid;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchesBuyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchesBuyListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only, and attaching is left to the
        // addView below. addView needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_matches_buy_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchesBuyListItemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // With iv_delete present but tv_flag and tv_valid missing, the block exits at tv_flag with
        // id set to R.id.tv_flag, so tv_valid is never checked.
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_flag;
            TextView tvFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvFlag == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            id = R.id.tv_valid;
            TextView tvValid = ViewBindings.findChildViewById(rootView, id);
            if (tvValid == null) {
                break missingId;
            }

            // The CardView cast throws ClassCastException if bind is given a root of another type.
            return new LayoutMatchesBuyListItemBinding((CardView) rootView, ivDelete, tvFlag,
                    tvProductName, tvSkuName, tvValid);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
