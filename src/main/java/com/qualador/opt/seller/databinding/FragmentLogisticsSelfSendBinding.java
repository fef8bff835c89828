/*
 * Wraps the self-send logistics layout, which has the same four children and types as the centre
 * binding: submit button, platform container, bottom bar and receive-note text. bind looks them up
 * in order and throws NullPointerException naming the first missing ID. The inflate overloads
 * inflate fragment_logistics_self_send and hand its root to bind, so every path ends with the same
 * checks.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class FragmentLogisticsSelfSendBinding implements ViewBinding {
    public final OptWrapperButton btnSubmit;
    /**
     * bind casts fl_platform_container to LinearLayout, matching the centre and pick-up bindings.
     */
    public final LinearLayout flPlatformContainer;
    public final LinearLayout llBottom;
    private final LinearLayout rootView;
    public final TextView tvReceiveNote;

    private FragmentLogisticsSelfSendBinding(LinearLayout linearLayout, OptWrapperButton optWrapperButton, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
        this.rootView = linearLayout;
        this.btnSubmit = optWrapperButton;
        this.flPlatformContainer = linearLayout2;
        this.llBottom = linearLayout3;
        this.tvReceiveNote = textView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each ID is assigned to id before its lookup so the throw below can report which view was
     * missing; with four lookups, a null at the third leaves id as R.id.ll_bottom.
     */
    public static FragmentLogisticsSelfSendBinding bind(View view) {
        int id = R.id.btn_submit;
        OptWrapperButton optWrapperButton = (OptWrapperButton) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (optWrapperButton != null) {
            id = R.id.fl_platform_container;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.fl_platform_container);
            if (linearLayout != null) {
                id = R.id.ll_bottom;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom);
                if (linearLayout2 != null) {
                    id = R.id.tv_receive_note;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_receive_note);
                    if (textView != null) {
                        return new FragmentLogisticsSelfSendBinding((LinearLayout) view, optWrapperButton, linearLayout, linearLayout2, textView);
                    }
                }
            }
        }
        // Only a failed lookup reaches this line, since a full match returns from inside the
        // innermost check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentLogisticsSelfSendBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogisticsSelfSendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false, then calling addView, keeps the inflated root as the value bind casts,
        // and the one-argument overload skips attachment entirely.
        View inflate = layoutInflater.inflate(R.layout.fragment_logistics_self_send, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
