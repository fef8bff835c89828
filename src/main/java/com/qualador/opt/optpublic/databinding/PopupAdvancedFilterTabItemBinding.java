/*
 * Inflates or binds the advanced-filter tab item layout and exposes its tab label and
 * TagFlowLayout as typed fields. Both inflate methods end in bind, so every binding goes through
 * the same id lookup. bind either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PopupAdvancedFilterTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout tflItems;

  @NonNull
  public final TextView tvTab;

  private PopupAdvancedFilterTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout tflItems, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tflItems = tflItems;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdvancedFilterTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvancedFilterTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false builds layout params from parent but leaves attaching to
    // the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_advanced_filter_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvancedFilterTabItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.tfl_items;
      TagFlowLayout tflItems = ViewBindings.findChildViewById(rootView, id);
      if (tflItems == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PopupAdvancedFilterTabItemBinding((LinearLayout) rootView, tflItems, tvTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
