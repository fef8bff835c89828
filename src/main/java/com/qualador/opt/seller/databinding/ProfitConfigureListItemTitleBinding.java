/*
 * Holds typed references to a profit range title row: a LinearLayout root that also serves as
 * llProfitRangeTitle, plus one TextView, profit_point_range. inflate builds the view from the
 * layout resource and passes it to bind. bind takes the title layout from the root itself and
 * looks up only the single child. If that child is missing, bind throws, naming it.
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

public final class ProfitConfigureListItemTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same object as rootView, so it and getRoot always return one view.
     */
    public final LinearLayout llProfitRangeTitle;

    public final TextView profitPointRange;

    private ProfitConfigureListItemTitleBinding(LinearLayout rootView,
                                                LinearLayout llProfitRangeTitle,
                                                TextView profitPointRange) {
        this.rootView = rootView;
        this.llProfitRangeTitle = llProfitRangeTitle;
        this.profitPointRange = profitPointRange;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfitConfigureListItemTitleBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout_ attributes are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    public static ProfitConfigureListItemTitleBinding inflate(LayoutInflater inflater,
                                                              ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the result; addView attaches it only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.profit_configure_list_item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfitConfigureListItemTitleBinding bind(View rootView) {
        // Taken from the root rather than looked up, because findChildViewById searches only the
        // root's children. The cast throws ClassCastException if the root is not a LinearLayout.
        LinearLayout llProfitRangeTitle = (LinearLayout) rootView;

        // With a single required child, a plain null check replaces the labeled block the
        // multi-view bindings use.
        int id = R.id.profit_point_range;
        TextView profitPointRange = ViewBindings.findChildViewById(rootView, id);
        if (profitPointRange == null) {
            // The message ends with package:id/profit_point_range, the only view this method can
            // report.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ProfitConfigureListItemTitleBinding((LinearLayout) rootView, llProfitRangeTitle,
                profitPointRange);
    }
}
