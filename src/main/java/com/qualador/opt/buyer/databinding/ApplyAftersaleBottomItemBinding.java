/*
 * Binds apply_aftersale_bottom_item, a LinearLayout row with one TextView. inflate builds the view
 * tree and passes the root to bind, which checks that the text view exists and throws naming its
 * id when it does not.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;

public final class ApplyAftersaleBottomItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the root to both fields.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView tvItem;

    private ApplyAftersaleBottomItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llItem, @NonNull TextView tvItem) {
        this.rootView = rootView;
        this.llItem = llItem;
        this.tvItem = tvItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApplyAftersaleBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApplyAftersaleBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while the inflater is told not to attach lets layout params come from
        // parent. Attachment, if asked for, happens through addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.apply_aftersale_bottom_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ApplyAftersaleBottomItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the failure message below can resolve it to a name.
        int id;
        missingId: {
            // Cast without a lookup; a root that is not a LinearLayout throws ClassCastException
            // before any id check.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.tv_item;
            TextView tvItem = ViewBindings.findChildViewById(rootView, id);
            if (tvItem == null) {
                break missingId;
            }

            return new ApplyAftersaleBottomItemBinding((LinearLayout) rootView, llItem, tvItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
