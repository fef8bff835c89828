/*
 * Binds layout_bubble_v2, a FrameLayout root holding a single BubbleTextView, to a typed field.
 * inflate creates the tree and hands it to bind. bind returns a binding only when balloon_text is
 * found beneath the root, and otherwise throws a NullPointerException with that id's resource
 * name.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.pjt.bubbleview.BubbleTextView;

public final class LayoutBubbleV2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BubbleTextView balloonText;

    private LayoutBubbleV2Binding(@NonNull FrameLayout rootView,
            @NonNull BubbleTextView balloonText) {
        this.rootView = rootView;
        this.balloonText = balloonText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBubbleV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBubbleV2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true the root is added
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.layout_bubble_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBubbleV2Binding bind(@NonNull View rootView) {
        // A missing required child is reported by its resource name.
        int id;
        missingId: {
            id = R.id.balloon_text;
            // The search covers only descendants of the root, so a root that itself carried the
            // balloon_text id would not satisfy it.
            BubbleTextView balloonText = ViewBindings.findChildViewById(rootView, id);
            if (balloonText == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new LayoutBubbleV2Binding((FrameLayout) rootView, balloonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
