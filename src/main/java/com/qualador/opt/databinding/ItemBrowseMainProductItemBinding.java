/*
 * Binds the item_browse_main_product_item layout, a ConstraintLayout root with four required
 * AppCompatTextView children. Inflation and direct binding both go through bind. bind looks up
 * tv_inventory_number, tv_level_product_name, tv_price and tv_sku_name in that order and throws
 * naming the first one that is absent.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind through the private constructor. Each field is non-null because
 * bind throws before construction if any lookup fails.
 */
public final class ItemBrowseMainProductItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView tvInventoryNumber;

    @NonNull
    public final AppCompatTextView tvLevelProductName;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvSkuName;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemBrowseMainProductItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvInventoryNumber,
            @NonNull AppCompatTextView tvLevelProductName, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvSkuName) {
        this.rootView = rootView;
        this.tvInventoryNumber = tvInventoryNumber;
        this.tvLevelProductName = tvLevelProductName;
        this.tvPrice = tvPrice;
        this.tvSkuName = tvSkuName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBrowseMainProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBrowseMainProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching applies its layout parameters but keeps the item root
        // as the returned view. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_browse_main_product_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBrowseMainProductItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Example: if only tv_price is missing, the first two lookups succeed and the break leaves
        // id as R.id.tv_price. tv_sku_name is then never looked up.
        missingId: {
            id = R.id.tv_inventory_number;
            AppCompatTextView tvInventoryNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInventoryNumber == null) {
                break missingId;
            }

            id = R.id.tv_level_product_name;
            AppCompatTextView tvLevelProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelProductName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_sku_name;
            AppCompatTextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkuName == null) {
                break missingId;
            }

            // The ConstraintLayout cast throws ClassCastException when the root is another type,
            // even after all four children were found.
            return new ItemBrowseMainProductItemBinding((ConstraintLayout) rootView,
                    tvInventoryNumber, tvLevelProductName, tvPrice, tvSkuName);
        }
        // Resolves the failed id to its full resource name, so the message identifies which of the
        // four views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
