/*
 * Wraps layout_category_filter_base, whose root is itself a CategoryFilterView, so no child
 * lookups are needed. bind checks the view for null and casts it. rootView and
 * baseCategoryFilterView then hold the same object, so getRoot and the public field are
 * interchangeable.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualador.luban.categoryfilter.CategoryFilterView;
import com.qualador.opt.optpublic.R;

public final class LayoutCategoryFilterBaseBinding implements ViewBinding {
    @NonNull
    private final CategoryFilterView rootView;

    @NonNull
    public final CategoryFilterView baseCategoryFilterView;

    private LayoutCategoryFilterBaseBinding(@NonNull CategoryFilterView rootView,
            @NonNull CategoryFilterView baseCategoryFilterView) {
        this.rootView = rootView;
        this.baseCategoryFilterView = baseCategoryFilterView;
    }

    @Override
    @NonNull
    public CategoryFilterView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCategoryFilterBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCategoryFilterBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent requires a non-null parent, since the root is added by the
        // explicit addView call below rather than by the inflater.
        View root = inflater.inflate(R.layout.layout_category_filter_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCategoryFilterBaseBinding bind(@NonNull View rootView) {
        // Besides the cast, this is the only failure: a null view throws at once with the message
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a CategoryFilterView.
        CategoryFilterView categoryFilterView = (CategoryFilterView) rootView;

        return new LayoutCategoryFilterBaseBinding((CategoryFilterView) rootView, categoryFilterView);
    }
}
