/*
 * Wraps the logistics-centre layout, a LinearLayout root with a submit OptWrapperButton, a
 * platform container, a bottom bar and a receive-note text. bind resolves the four children in
 * order and throws, naming the first one missing; both inflate overloads end in bind. btn_submit,
 * ll_bottom and tv_receive_note are looked up under the same IDs by the pick-up, pre-site and
 * self-send bindings here.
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

public final class FragmentLogisticsCentreBinding implements ViewBinding {
    public final OptWrapperButton btnSubmit;
    /**
     * Despite the fl prefix, bind casts fl_platform_container to LinearLayout, so the layout must
     * declare it as a LinearLayout or a subclass.
     */
    public final LinearLayout flPlatformContainer;
    public final LinearLayout llBottom;
    private final LinearLayout rootView;
    public final TextView tvReceiveNote;

    private FragmentLogisticsCentreBinding(LinearLayout linearLayout, OptWrapperButton optWrapperButton, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView) {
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

    public static FragmentLogisticsCentreBinding bind(View view) {
        int id = R.id.btn_submit;
        // The cast requires the view under btn_submit to be an OptWrapperButton or a subclass; any
        // other type throws ClassCastException.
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
                        return new FragmentLogisticsCentreBinding((LinearLayout) view, optWrapperButton, linearLayout, linearLayout2, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null. id then holds that lookup's ID, for example
        // R.id.ll_bottom if the button and platform container were found but the bottom bar was
        // not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentLogisticsCentreBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLogisticsCentreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attach is false so the returned view is the layout root itself rather than viewGroup,
        // which bind must be able to cast to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.fragment_logistics_centre, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
