/*
 * Wraps the tablayout_item_tv_layout layout, whose whole tree is one TextView. That same view is
 * exposed both through getRoot and through the tablayoutItemTvId field. inflate builds the view
 * and passes it to bind, which checks it for null and casts it, with no child lookups.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;

public final class TablayoutItemTvLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same object as rootView, so a change made through either one affects the single
   * text view.
   */
  @NonNull
  public final TextView tablayoutItemTvId;

  private TablayoutItemTvLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView tablayoutItemTvId) {
    this.rootView = rootView;
    this.tablayoutItemTvId = tablayoutItemTvId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutItemTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutItemTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The returned view is the TextView itself, attached below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_item_tv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutItemTvLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the bound text view.
    TextView tvRoot = (TextView) rootView;

    // The same view fills both constructor slots. The cast above throws ClassCastException unless
    // the root is a TextView.
    return new TablayoutItemTvLayoutBinding(tvRoot, tvRoot);
  }
}
