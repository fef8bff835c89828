/*
 * Binds the layout_filter_state_bar_item layout, a LinearLayout root with a count TextView and a
 * name CheckedTextView, to typed fields. inflate creates the tree and calls bind, which looks up
 * the two children by id in order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterStateBarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStateCount;

  /**
   * Must be a CheckedTextView or a subclass in the layout, because the result of the generic
   * lookup in bind is cast to this type.
   */
  @NonNull
  public final CheckedTextView tvStateName;

  private LayoutFilterStateBarItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvStateCount, @NonNull CheckedTextView tvStateName) {
    this.rootView = rootView;
    this.tvStateCount = tvStateCount;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterStateBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterStateBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only provides layout params; attachment happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_state_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterStateBarItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // tv_state_count is looked up before tv_state_name, so if both are missing the message names
      // tv_state_count.
      id = R.id.tv_state_count;
      TextView tvStateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStateCount == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      CheckedTextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      return new LayoutFilterStateBarItemBinding((LinearLayout) rootView, tvStateCount, tvStateName
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
