/*
 * Binds the three text views named cancel, no and yes from the is_three_in_one layout, whose root
 * is a LinearLayout. The inflate overloads inflate that layout and pass its root to bind, which
 * either returns a binding with every field set or throws naming the first view it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IsThreeInOneBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TextView cancel;

    public final TextView no;

    public final TextView yes;

    private IsThreeInOneBinding(LinearLayout rootView, TextView cancel, TextView no, TextView yes) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.no = no;
        this.yes = yes;
    }

    /**
     * Lookups run in the order cancel, no, yes. If both no and yes are missing, only no is
     * reported, because the chain stops at the first null.
     */
    public static IsThreeInOneBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(view, id);
        if (cancel != null) {
            id = R.id.no;
            TextView no = (TextView) ViewBindings.findChildViewById(view, id);
            if (no != null) {
                id = R.id.yes;
                TextView yes = (TextView) ViewBindings.findChildViewById(view, id);
                if (yes != null) {
                    return new IsThreeInOneBinding((LinearLayout) view, cancel, no, yes);
                }
            }
        }
        // getResourceName gives the full name of the id, in the form package:type/entry, and that
        // name is appended to the message. An id that has no resource entry would make this call
        // throw instead.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static IsThreeInOneBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static IsThreeInOneBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout_ attributes become layout params.
        // Attaching happens below, so bind always sees the inflated root.
        View inflate = layoutInflater.inflate(R.layout.is_three_in_one, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
