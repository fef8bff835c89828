/*
 * Binds the cover image, inner item layout and title text of the item_learning_video layout, whose
 * root is a CardView. The inflate overloads build the tree and pass its root to bind. bind finds
 * each child in turn and returns a binding with all three set, or throws naming the first absent
 * id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLearningVideoBinding implements ViewBinding {

    /**
     * This is typed as CardView, so getRoot returns the card directly. bind casts the passed view
     * to CardView, so any other root type throws ClassCastException.
     */
    private final CardView rootView;

    public final ImageView cover;

    public final LinearLayout item;

    public final TextView titleTv;

    private ItemLearningVideoBinding(CardView rootView, ImageView cover, LinearLayout item, TextView titleTv) {
        this.rootView = rootView;
        this.cover = cover;
        this.item = item;
        this.titleTv = titleTv;
    }

    public static ItemLearningVideoBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported
        int id = R.id.cover;
        ImageView cover = (ImageView) ViewBindings.findChildViewById(view, id);
        if (cover != null) {
            id = R.id.item;
            // item is resolved among the root's descendants, so it is a nested LinearLayout, not
            // the root. A same-id view that is not a LinearLayout would make this cast throw.
            LinearLayout item = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (item != null) {
                id = R.id.title_tv;
                TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleTv != null) {
                    return new ItemLearningVideoBinding((CardView) view, cover, item, titleTv);
                }
            }
        }
        // When cover is missing, id was never reassigned, so it still holds R.id.cover. When
        // title_tv is missing, it holds R.id.title_tv.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemLearningVideoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemLearningVideoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but without attaching lets bind receive the CardView root,
        // while the parent still shapes its layout params.
        View inflate = layoutInflater.inflate(R.layout.item_learning_video, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
