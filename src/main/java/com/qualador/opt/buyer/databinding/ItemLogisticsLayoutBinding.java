/*
 * Holds typed references to the root ConstraintLayout and the four required child views of the
 * item_logistics_layout layout, so callers read fields instead of searching the tree again. Either
 * inflate overload builds the view tree and passes it to bind, which looks up each child by id and
 * stops at the first one it cannot find. bind can also wrap a view inflated elsewhere. All fields
 * are final and set once in the private constructor, so a binding keeps pointing at the same
 * views.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLogisticsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineMark;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvLogisticsLocation;

  @NonNull
  public final TextView tvTime;

  private ItemLogisticsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View lineMark,
      @NonNull View lineView, @NonNull TextView tvLogisticsLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineMark = lineMark;
    this.lineView = lineView;
    this.tvLogisticsLocation = tvLogisticsLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not applied against any
   * container and the view stays detached.
   */
  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand only when asked,
   * while the parent still supplies layout params. With attachToParent true the parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ItemLogisticsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are missing the message names only the
    // first. For example, with line_view and tv_time both absent the reported id is line_view.
    missingId: {
      id = R.id.line_mark;
      View lineMark = ViewBindings.findChildViewById(rootView, id);
      if (lineMark == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_logistics_location;
      TextView tvLogisticsLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and this happens
      // only after all four lookups succeed.
      return new ItemLogisticsLayoutBinding((ConstraintLayout) rootView, lineMark, lineView,
          tvLogisticsLocation, tvTime);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
