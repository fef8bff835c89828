/*
 * Binds the layout_choose_province layout, whose FrameLayout root holds a recycler view, a nested
 * frame layout, a LetterSortBar and three AppCompatTextViews. bind searches for all six children
 * in a fixed order and throws as soon as one is missing, naming its resource ID. Both inflate
 * overloads produce the root and pass it straight to bind. After that, callers read the views from
 * the public final fields without further lookups.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.widget.LetterSortBar;
import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChooseProvinceBinding implements ViewBinding {

    public final RecyclerView chooseProvinceRecyclerview;
    /**
     * This is a child container found by its own ID, distinct from rootView, even though both are
     * FrameLayouts.
     */
    public final FrameLayout flCitySelection;
    public final LetterSortBar letterSortBar;
    public final AppCompatTextView tvCityName;
    public final AppCompatTextView tvCountryName;

    public final AppCompatTextView tvProvinceName;

    /**
     * Returned by getRoot and typed as FrameLayout, because bind casts the view it receives to
     * that type.
     */
    private final FrameLayout rootView;

    private LayoutChooseProvinceBinding(FrameLayout rootView, RecyclerView chooseProvinceRecyclerview, FrameLayout flCitySelection, LetterSortBar letterSortBar, AppCompatTextView tvCityName, AppCompatTextView tvCountryName, AppCompatTextView tvProvinceName) {
        this.rootView = rootView;
        this.chooseProvinceRecyclerview = chooseProvinceRecyclerview;
        this.flCitySelection = flCitySelection;
        this.letterSortBar = letterSortBar;
        this.tvCityName = tvCityName;
        this.tvCountryName = tvCountryName;
        this.tvProvinceName = tvProvinceName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutChooseProvinceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated against the parent without attaching, so the returned view is the
     * layout's own root. addView then attaches it when requested, and in that case a null parent
     * throws.
     */
    public static LayoutChooseProvinceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_choose_province, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six required IDs are checked in the order recycler view, city selection frame, letter sort
     * bar, city, country and province text. The variable i is updated before each lookup, so it
     * always holds the ID currently being searched. For example, if only tv_country_name is
     * missing, the first four lookups succeed and the exception names tv_country_name, without
     * tv_province_name ever being searched.
     */
    public static LayoutChooseProvinceBinding bind(View rootView) {
        int i = R.id.choose_province_recyclerview;
        RecyclerView chooseProvinceRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (chooseProvinceRecyclerview == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.fl_city_selection;
        FrameLayout flCitySelection = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flCitySelection == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.letter_sort_bar;
        // A view found under letter_sort_bar must really be a LetterSortBar. A different type
        // throws ClassCastException, not the missing-view NullPointerException.
        LetterSortBar letterSortBar = (LetterSortBar) ViewBindings.findChildViewById(rootView, i);
        if (letterSortBar == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_city_name;
        AppCompatTextView tvCityName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (tvCityName == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_country_name;
        AppCompatTextView tvCountryName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (tvCountryName == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        i = R.id.tv_province_name;
        AppCompatTextView tvProvinceName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
        if (tvProvinceName == null) {
            String resourceName = rootView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Reached only when all six lookups returned non-null. The root must be a FrameLayout, or
        // this cast throws.
        return new LayoutChooseProvinceBinding((FrameLayout) rootView, chooseProvinceRecyclerview, flCitySelection, letterSortBar, tvCityName, tvCountryName, tvProvinceName);
    }
}
