/*
 * Binds the hot product list layout: a LinearLayout root holding two RadioButtons inside a
 * RadioGroup and a ToggleableRecyclerView, each exposed as a final field. Both inflate overloads
 * load the layout and hand its root to bind. bind resolves each child once by ID and throws if one
 * is absent, so every field of a constructed binding is non-null.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.ToggleableRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHotProductListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to LinearLayout, so a layout whose root
   * is another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHighLevel;

  @NonNull
  public final RadioButton rbLowLevel;

  @NonNull
  public final RadioGroup rgLevels;

  @NonNull
  public final ToggleableRecyclerView rvHot;

  private LayoutHotProductListBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHighLevel, @NonNull RadioButton rbLowLevel,
      @NonNull RadioGroup rgLevels, @NonNull ToggleableRecyclerView rvHot) {
    this.rootView = rootView;
    this.rbHighLevel = rbHighLevel;
    this.rbLowLevel = rbLowLevel;
    this.rgLevels = rgLevels;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attach stays false.
    // Inflating with attach set returns the parent rather than the root that bind needs.
    View root = inflater.inflate(R.layout.layout_hot_product_list, parent, false);
    // attachToParent true with a null parent fails with NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rb_high_level;
      RadioButton rbHighLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbHighLevel == null) {
        break missingId;
      }

      id = R.id.rb_low_level;
      RadioButton rbLowLevel = ViewBindings.findChildViewById(rootView, id);
      if (rbLowLevel == null) {
        break missingId;
      }

      id = R.id.rg_levels;
      RadioGroup rgLevels = ViewBindings.findChildViewById(rootView, id);
      if (rgLevels == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      ToggleableRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      return new LayoutHotProductListBinding((LinearLayout) rootView, rbHighLevel, rbLowLevel,
          rgLevels, rvHot);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if both
    // buttons are found but rg_levels is not, the name ends in id/rg_levels.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
