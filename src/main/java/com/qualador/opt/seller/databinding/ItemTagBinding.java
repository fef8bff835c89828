/*
 * Inflates the item_tag layout and keeps typed references to its root LinearLayout and its single
 * text child. Both inflate overloads end in bind, which looks up the child once and throws if it
 * is absent.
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

public final class ItemTagBinding implements ViewBinding {
    public final TextView itemText;
    private final LinearLayout rootView;

    private ItemTagBinding(LinearLayout rootView, TextView itemText) {
        this.rootView = rootView;
        this.itemText = itemText;
    }

    public static ItemTagBinding bind(View view) {
        int i = R.id.item_text;
        // A null result means the layout has no view with R.id.item_text. bind then throws and
        // never returns a binding whose itemText field is null.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            return new ItemTagBinding((LinearLayout) view, textView);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemTagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_tag, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
