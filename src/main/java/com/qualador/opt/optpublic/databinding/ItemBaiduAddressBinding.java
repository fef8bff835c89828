/*
 * Binds the two AppCompatTextView children, tv_address and tv_name, of the item_baidu_address
 * layout, whose root is a ConstraintLayout. inflate builds the view tree and hands its root to
 * bind. bind finds each child by id and wraps them, or throws naming the first child it could not
 * find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBaiduAddressBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView tvAddress;

    public final AppCompatTextView tvName;

    private ItemBaiduAddressBinding(ConstraintLayout rootView, AppCompatTextView tvAddress, AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvAddress = tvAddress;
        this.tvName = tvName;
    }

    /**
     * tv_address is checked before tv_name, so a layout without both reports tv_address. A view
     * not cast-compatible with AppCompatTextView throws ClassCastException.
     */
    public static ItemBaiduAddressBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.tv_address;
        AppCompatTextView tvAddress = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (tvAddress != null) {
            id = R.id.tv_name;
            AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvName != null) {
                return new ItemBaiduAddressBinding((ConstraintLayout) view, tvAddress, tvName);
            }
        }
        // At this point id holds whichever lookup returned null: R.id.tv_address if the first one
        // failed, R.id.tv_name if the second did.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBaiduAddressBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the root's layout_ attributes are not applied and the view stays
        // detached until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    public static ItemBaiduAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_baidu_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs whether or not the view was attached, so both paths validate the same
        // children.
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
