/*
 * Wraps the item_message_view_pager layout, whose root is a TextView with no children to look up.
 * inflate produces the TextView and passes it to bind, which checks it is not null and wraps it.
 * getRoot returns the same TextView.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualador.opt.optpublic.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemMessageViewPagerBinding implements ViewBinding {

    private final TextView rootView;

    private ItemMessageViewPagerBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static ItemMessageViewPagerBinding bind(View view) {
        // With no child lookups to fail, the only check is on the view itself. A null argument
        // throws NullPointerException with the message "rootView".
        Objects.requireNonNull(view, "rootView");
        // A non-null view that is not a TextView throws ClassCastException here.
        return new ItemMessageViewPagerBinding((TextView) view);
    }

    public static ItemMessageViewPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemMessageViewPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_message_view_pager, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Both inflate paths end here, so the returned binding always wraps the freshly inflated
        // TextView.
        return bind(inflate);
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
