/*
 * Gives typed access to the layout_agree_protocol layout: its root LinearLayout and its submit
 * button. A caller either inflates through one of the inflate overloads or passes an already
 * inflated root to bind. Every path ends in bind, which throws when the button is missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAgreeProtocolBinding implements ViewBinding {
    public final OptWrapperButton btnSubmit;
    private final LinearLayout rootView;

    private LayoutAgreeProtocolBinding(LinearLayout rootView, OptWrapperButton btnSubmit) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
    }

    public static LayoutAgreeProtocolBinding bind(View view) {
        int i = R.id.btn_submit;
        OptWrapperButton optWrapperButton = (OptWrapperButton) ViewBindings.findChildViewById(view, i);
        if (optWrapperButton != null) {
            return new LayoutAgreeProtocolBinding((LinearLayout) view, optWrapperButton);
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static LayoutAgreeProtocolBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutAgreeProtocolBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed with attach set to false, so the inflated root gets layout params
        // from the parent. The call still returns that root rather than the parent, which is the
        // view bind expects. When z is true, the parent must be non-null or addView fails.
        View inflate = layoutInflater.inflate(R.layout.layout_agree_protocol, viewGroup, false);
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
