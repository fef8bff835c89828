/*
 * Binds the views of layout_base_confirm_sale_info to typed final fields: a LinearLayout root
 * holding a FrameLayout, a LinearLayout and four TextViews. Both inflate overloads end in bind.
 * bind looks each child up by id in a fixed order and either returns a fully populated instance or
 * throws. A returned binding therefore never has a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutBaseConfirmSaleInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBanner;

    @NonNull
    public final LinearLayout llEdit;

    @NonNull
    public final TextView tvImeiNo;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductNo;

    @NonNull
    public final TextView tvSku;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutBaseConfirmSaleInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBanner, @NonNull LinearLayout llEdit, @NonNull TextView tvImeiNo,
            @NonNull TextView tvProductName, @NonNull TextView tvProductNo,
            @NonNull TextView tvSku) {
        this.rootView = rootView;
        this.flBanner = flBanner;
        this.llEdit = llEdit;
        this.tvImeiNo = tvImeiNo;
        this.tvProductName = tvProductName;
        this.tvProductNo = tvProductNo;
        this.tvSku = tvSku;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseConfirmSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no view group to build the root's layout params
        // from. The root's own layout_width and layout_height are not applied until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseConfirmSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that layout params are generated from it; attaching is
        // always left to the next step. A true attachToParent with a null parent fails on addView
        // with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_base_confirm_sale_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseConfirmSaleInfoBinding bind(@NonNull View rootView) {
        // The first required child that is missing is reported by its resource name.
        int id;
        missingId: {
            // The id is assigned before each lookup so that after any break it still names the
            // view that failed. For example, if fl_banner and ll_edit are found but tv_imei_no is
            // not, the message ends with the resource name of tv_imei_no, and the later three are
            // never looked up.
            id = R.id.fl_banner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            id = R.id.ll_edit;
            LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
            if (llEdit == null) {
                break missingId;
            }

            id = R.id.tv_imei_no;
            TextView tvImeiNo = ViewBindings.findChildViewById(rootView, id);
            if (tvImeiNo == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_no;
            TextView tvProductNo = ViewBindings.findChildViewById(rootView, id);
            if (tvProductNo == null) {
                break missingId;
            }

            id = R.id.tv_sku;
            TextView tvSku = ViewBindings.findChildViewById(rootView, id);
            if (tvSku == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new LayoutBaseConfirmSaleInfoBinding((LinearLayout) rootView, flBanner, llEdit,
                    tvImeiNo, tvProductName, tvProductNo, tvSku);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
