/*
 * Binds a small record-item layout with two text views under a FrameLayout root. Both inflate
 * overloads inflate the layout and then call bind, which looks up tv_name and tv_time in that
 * order. bind throws naming the first of them that is absent.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class OptProductDetailStableRecordItemBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView tvName;
    public final TextView tvTime;

    private OptProductDetailStableRecordItemBinding(FrameLayout rootView, TextView tvName, TextView tvTime) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static OptProductDetailStableRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptProductDetailStableRecordItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the parent only supplies layout params, and addView below
        // attaches when it is asked to.
        View root = inflater.inflate(R.layout.opt_product_detail_stable_record_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If tv_name is missing, tv_time is never looked up and the message names tv_name. The root is
     * cast to FrameLayout only after both views are found.
     */
    public static OptProductDetailStableRecordItemBinding bind(View rootView) {
        int id = R.id.tv_name;
        TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvName != null) {
            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTime != null) {
                return new OptProductDetailStableRecordItemBinding((FrameLayout) rootView, tvName, tvTime);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
