/*
 * Binds layout_confirm_sale_platform_price_item to typed final fields: a RelativeLayout root
 * containing an ImageView, two LinearLayouts and four TextViews. Callers obtain an instance
 * through either inflate overload, or by passing an already inflated view to bind. bind looks the
 * seven children up in a fixed order and throws a NullPointerException for the first one absent. A
 * returned binding therefore never holds a null view.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutConfirmSalePlatformPriceItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStableSaleTag;

    @NonNull
    public final LinearLayout llPlatformServiceFee;

    @NonNull
    public final LinearLayout llPriceItem;

    @NonNull
    public final TextView tvDisablePrompt;

    @NonNull
    public final TextView tvPlatformServiceFee;

    @NonNull
    public final TextView tvPriceTag;

    @NonNull
    public final TextView tvPriceText;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private LayoutConfirmSalePlatformPriceItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivStableSaleTag, @NonNull LinearLayout llPlatformServiceFee,
            @NonNull LinearLayout llPriceItem, @NonNull TextView tvDisablePrompt,
            @NonNull TextView tvPlatformServiceFee, @NonNull TextView tvPriceTag,
            @NonNull TextView tvPriceText) {
        this.rootView = rootView;
        this.ivStableSaleTag = ivStableSaleTag;
        this.llPlatformServiceFee = llPlatformServiceFee;
        this.llPriceItem = llPriceItem;
        this.tvDisablePrompt = tvDisablePrompt;
        this.tvPlatformServiceFee = tvPlatformServiceFee;
        this.tvPriceTag = tvPriceTag;
        this.tvPriceText = tvPriceText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutConfirmSalePlatformPriceItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the root's layout params
        // from XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutConfirmSalePlatformPriceItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the inflated layout's own top view only when attachToRoot is false,
        // and bind needs that view. Attaching is done separately below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_confirm_sale_platform_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutConfirmSalePlatformPriceItemBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported by its resource name.
        int id;
        missingId: {
            // Assigning id before each lookup means a break leaves it naming the failing view. For
            // example, if iv_stable_sale_tag and both LinearLayouts are found but
            // tv_disable_prompt is not, the exception names tv_disable_prompt and the last three
            // lookups are skipped.
            id = R.id.iv_stable_sale_tag;
            ImageView ivStableSaleTag = ViewBindings.findChildViewById(rootView, id);
            if (ivStableSaleTag == null) {
                break missingId;
            }

            id = R.id.ll_platform_service_fee;
            LinearLayout llPlatformServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (llPlatformServiceFee == null) {
                break missingId;
            }

            id = R.id.ll_price_item;
            LinearLayout llPriceItem = ViewBindings.findChildViewById(rootView, id);
            if (llPriceItem == null) {
                break missingId;
            }

            id = R.id.tv_disable_prompt;
            TextView tvDisablePrompt = ViewBindings.findChildViewById(rootView, id);
            if (tvDisablePrompt == null) {
                break missingId;
            }

            id = R.id.tv_platform_service_fee;
            TextView tvPlatformServiceFee = ViewBindings.findChildViewById(rootView, id);
            if (tvPlatformServiceFee == null) {
                break missingId;
            }

            id = R.id.tv_price_tag;
            TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTag == null) {
                break missingId;
            }

            id = R.id.tv_price_text;
            TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceText == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all seven lookups succeed. It throws
            // ClassCastException if the bound root has a different type.
            return new LayoutConfirmSalePlatformPriceItemBinding((RelativeLayout) rootView,
                    ivStableSaleTag, llPlatformServiceFee, llPriceItem, tvDisablePrompt,
                    tvPlatformServiceFee, tvPriceTag, tvPriceText);
        }
        // getResourceName gives the package:type/entry form, so the message names the view by its
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
