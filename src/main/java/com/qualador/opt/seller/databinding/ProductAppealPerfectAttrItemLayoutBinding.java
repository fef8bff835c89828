/*
 * Holds typed references to a perfect-attribute row: a LinearLayout root with a content TextView
 * and a title TextView. inflate builds the view tree from the layout resource and hands the root
 * to bind, and bind can also wrap a view that already exists. bind checks content before title and
 * throws on the first one absent, so the three fields are non-null in every instance it returns.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductAppealPerfectAttrItemLayoutBinding implements ViewBinding {
    /**
     * The inflated root handed back by getRoot.
     */
    private final LinearLayout rootView;

    public final TextView productAppealPerfectAttrContent;

    public final TextView productAppealPerfectAttrTitle;

    private ProductAppealPerfectAttrItemLayoutBinding(LinearLayout rootView,
                                                      TextView productAppealPerfectAttrContent,
                                                      TextView productAppealPerfectAttrTitle) {
        this.rootView = rootView;
        this.productAppealPerfectAttrContent = productAppealPerfectAttrContent;
        this.productAppealPerfectAttrTitle = productAppealPerfectAttrTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProductAppealPerfectAttrItemLayoutBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root's layout_ attributes are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    public static ProductAppealPerfectAttrItemLayoutBinding inflate(LayoutInflater inflater,
                                                                    ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot keeps the layout root as the return value. Attaching is
        // done explicitly below and needs a non-null parent when requested.
        View root = inflater.inflate(R.layout.product_appeal_perfect_attr_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductAppealPerfectAttrItemLayoutBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so on a null result the break leaves it naming the view
        // that was missing.
        missingId: {
            id = R.id.product_appeal_perfect_attr_content;
            TextView productAppealPerfectAttrContent = ViewBindings.findChildViewById(rootView, id);
            if (productAppealPerfectAttrContent != null) {
                id = R.id.product_appeal_perfect_attr_title;
                TextView productAppealPerfectAttrTitle = ViewBindings.findChildViewById(rootView, id);
                if (productAppealPerfectAttrTitle != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    return new ProductAppealPerfectAttrItemLayoutBinding((LinearLayout) rootView,
                            productAppealPerfectAttrContent, productAppealPerfectAttrTitle);
                }
            }
            break missingId;
        }
        // If product_appeal_perfect_attr_content is missing, the title is never checked and the
        // message ends with package:id/product_appeal_perfect_attr_content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
