/*
 * Holds typed references to one profit configuration row: a LinearLayout root with nine children
 * in three groups of high, low and rate. Each group has an EditText for the value, a mark TextView
 * and a name TextView. inflate builds the tree from the layout resource and passes its root to
 * bind, and bind can also be used on an existing view. bind looks up all nine children in a fixed
 * order and throws on the first one missing, so an instance exists only when every field is
 * non-null.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfitConfigureListItemBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; all nine fields below are found among its
     * descendants.
     */
    private final LinearLayout rootView;

    /**
     * Editable field of the high group; its label and mark are the two TextViews that follow.
     */
    public final EditText profitProfitHighCount;

    public final TextView profitProfitHighCountMark;

    public final TextView profitProfitHighName;

    /**
     * Editable field of the low group, paired with profitProfitLowCountMark and
     * profitProfitLowName.
     */
    public final EditText profitProfitLowCount;

    public final TextView profitProfitLowCountMark;

    public final TextView profitProfitLowName;

    /**
     * Editable field of the rate group, paired with profitRateMark and profitRateName.
     */
    public final EditText profitRate;

    public final TextView profitRateMark;

    public final TextView profitRateName;

    private ProfitConfigureListItemBinding(LinearLayout rootView,
                                           EditText profitProfitHighCount,
                                           TextView profitProfitHighCountMark,
                                           TextView profitProfitHighName,
                                           EditText profitProfitLowCount,
                                           TextView profitProfitLowCountMark,
                                           TextView profitProfitLowName, EditText profitRate,
                                           TextView profitRateMark, TextView profitRateName) {
        this.rootView = rootView;
        this.profitProfitHighCount = profitProfitHighCount;
        this.profitProfitHighCountMark = profitProfitHighCountMark;
        this.profitProfitHighName = profitProfitHighName;
        this.profitProfitLowCount = profitProfitLowCount;
        this.profitProfitLowCountMark = profitProfitLowCountMark;
        this.profitProfitLowName = profitProfitLowName;
        this.profitRate = profitRate;
        this.profitRateMark = profitRateMark;
        this.profitRateName = profitRateName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ProfitConfigureListItemBinding inflate(LayoutInflater inflater) {
        // Null parent and no attachment: the root's layout_ attributes are not resolved, and the
        // caller places the returned view.
        return inflate(inflater, null, false);
    }

    public static ProfitConfigureListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so the call returns the row's own root; the optional addView below
        // attaches it and requires a non-null parent.
        View root = inflater.inflate(R.layout.profit_configure_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfitConfigureListItemBinding bind(View rootView) {
        int id;
        // The lookups run high count, high mark, high name, low count, low mark, low name, rate,
        // rate mark, rate name. Each nested check is reached only if the ones before it succeeded,
        // and id always names the lookup in progress.
        missingId: {
            id = R.id.profit_profitHigh_count;
            EditText profitProfitHighCount = ViewBindings.findChildViewById(rootView, id);
            if (profitProfitHighCount != null) {
                id = R.id.profit_profitHigh_count_mark;
                TextView profitProfitHighCountMark = ViewBindings.findChildViewById(rootView, id);
                if (profitProfitHighCountMark != null) {
                    id = R.id.profit_profitHigh_name;
                    TextView profitProfitHighName = ViewBindings.findChildViewById(rootView, id);
                    if (profitProfitHighName != null) {
                        id = R.id.profit_profitLow_count;
                        EditText profitProfitLowCount = ViewBindings.findChildViewById(rootView, id);
                        if (profitProfitLowCount != null) {
                            id = R.id.profit_profitLow_count_mark;
                            TextView profitProfitLowCountMark = ViewBindings.findChildViewById(rootView, id);
                            if (profitProfitLowCountMark != null) {
                                id = R.id.profit_profitLow_name;
                                TextView profitProfitLowName = ViewBindings.findChildViewById(rootView, id);
                                if (profitProfitLowName != null) {
                                    // Example: if the six high and low views exist but profit_rate
                                    // does not, id equals profit_rate when the break runs. The
                                    // rate mark and name are never looked up, even if they are
                                    // also missing.
                                    id = R.id.profit_rate;
                                    EditText profitRate = ViewBindings.findChildViewById(rootView, id);
                                    if (profitRate != null) {
                                        id = R.id.profit_rate_mark;
                                        TextView profitRateMark = ViewBindings.findChildViewById(rootView, id);
                                        if (profitRateMark != null) {
                                            id = R.id.profit_rate_name;
                                            TextView profitRateName = ViewBindings.findChildViewById(rootView, id);
                                            if (profitRateName != null) {
                                                // The cast requires the layout root to be a
                                                // LinearLayout; any other type throws
                                                // ClassCastException here, after all nine lookups
                                                // have passed.
                                                return new ProfitConfigureListItemBinding((LinearLayout) rootView,
                                                        profitProfitHighCount, profitProfitHighCountMark,
                                                        profitProfitHighName, profitProfitLowCount,
                                                        profitProfitLowCountMark, profitProfitLowName, profitRate,
                                                        profitRateMark, profitRateName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The exception names only the first missing identifier in the order above, in
        // package:id/entry form, for example ending in id/profit_rate for the case traced earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
