/*
 * Holds typed references to one appeal attribute row: an error ImageView, two TextViews and a
 * CheckBox inside a RelativeLayout root. inflate builds the tree from the layout resource and
 * delegates to bind, which can also wrap an existing view. bind finds the four children in a fixed
 * order and throws on the first one missing. It takes the wrapper from the root view itself, so
 * the wrapper field and getRoot always return the same object.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductAppealAttrItemLayoutBinding implements ViewBinding {
    /**
     * The inflated root; the same object as productAppealAttrWrapper.
     */
    private final RelativeLayout rootView;

    public final ImageView productAppealAttrError;

    public final TextView productAppealAttrProductCheckName;

    public final CheckBox productAppealAttrProductNameCheck;

    public final TextView productAppealAttrProductNameCheckTitle;

    /**
     * Not a separate child: bind assigns the root view here, so changing it also changes what
     * getRoot returns.
     */
    public final RelativeLayout productAppealAttrWrapper;

    private ProductAppealAttrItemLayoutBinding(RelativeLayout rootView,
                                               ImageView productAppealAttrError,
                                               TextView productAppealAttrProductCheckName,
                                               CheckBox productAppealAttrProductNameCheck,
                                               TextView productAppealAttrProductNameCheckTitle,
                                               RelativeLayout productAppealAttrWrapper) {
        this.rootView = rootView;
        this.productAppealAttrError = productAppealAttrError;
        this.productAppealAttrProductCheckName = productAppealAttrProductCheckName;
        this.productAppealAttrProductNameCheck = productAppealAttrProductNameCheck;
        this.productAppealAttrProductNameCheckTitle = productAppealAttrProductNameCheckTitle;
        this.productAppealAttrWrapper = productAppealAttrWrapper;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ProductAppealAttrItemLayoutBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment: the root's layout_ attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    public static ProductAppealAttrItemLayoutBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the layout root and not parent. The manual
        // addView below then attaches it, which needs parent to be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.product_appeal_attr_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductAppealAttrItemLayoutBinding bind(View rootView) {
        int id;
        RelativeLayout productAppealAttrWrapper;
        // The order here is error, check name, name check, check title. id is reassigned before
        // each lookup, so whichever lookup returns null first decides the identifier named in the
        // exception.
        missingId: {
            id = R.id.product_appeal_attr_error;
            ImageView productAppealAttrError = ViewBindings.findChildViewById(rootView, id);
            if (productAppealAttrError != null) {
                id = R.id.product_appeal_attr_product_check_name;
                TextView productAppealAttrProductCheckName = ViewBindings.findChildViewById(rootView, id);
                if (productAppealAttrProductCheckName != null) {
                    id = R.id.product_appeal_attr_product_name_check;
                    CheckBox productAppealAttrProductNameCheck = ViewBindings.findChildViewById(rootView, id);
                    if (productAppealAttrProductNameCheck != null) {
                        id = R.id.product_appeal_attr_product_name_check_title;
                        TextView productAppealAttrProductNameCheckTitle = ViewBindings.findChildViewById(rootView, id);
                        if (productAppealAttrProductNameCheckTitle != null) {
                            // The wrapper comes from the root rather than from findChildViewById,
                            // because that call searches only the root's children and would not
                            // match the root. The cast throws ClassCastException if the layout
                            // root is not a RelativeLayout.
                            productAppealAttrWrapper = (RelativeLayout) rootView;

                            return new ProductAppealAttrItemLayoutBinding((RelativeLayout) rootView,
                                    productAppealAttrError, productAppealAttrProductCheckName,
                                    productAppealAttrProductNameCheck, productAppealAttrProductNameCheckTitle,
                                    productAppealAttrWrapper);
                        }
                    }
                }
            }
            break missingId;
        }
        // If product_appeal_attr_product_name_check is the first missing view, the message ends
        // with package:id/product_appeal_attr_product_name_check, even if the title view after it
        // is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
