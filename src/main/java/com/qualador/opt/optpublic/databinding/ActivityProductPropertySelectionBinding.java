/*
 * Binds the activity_product_property_selection layout, whose root is a LinearLayoutCompat, to
 * twelve public fields for its child views. Both inflate overloads inflate the layout and call
 * bind, which looks up each id in alphabetical order and either throws at the first missing one or
 * builds the binding through the private constructor. Every field, the root included, is set once
 * and never changes afterwards.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.widget.banner.RectangleIndicator;

public final class ActivityProductPropertySelectionBinding implements ViewBinding {
  /**
   * Cast from the view given to bind only after all lookups succeed; a root of another type throws
   * ClassCastException at that point.
   */
  private final LinearLayoutCompat rootView;

  /**
   * Typed as TextView, so the view under btn_reset must be a TextView or a subclass of it, such as
   * Button.
   */
  public final TextView btnReset;

  public final View emptyView;

  /**
   * Held as a plain LinearLayout with no nested binding, so its children are reached only through
   * its own fields or lookups.
   */
  public final LinearLayout includeEmpty;

  /**
   * The layout must use the imported RectangleIndicator class for this id, or the implicit cast in
   * bind fails.
   */
  public final RectangleIndicator indicator;

  public final ImageView ivEmpty;

  public final LinearLayoutCompat llContent;

  public final RecyclerView recyclerViewCodes;

  public final RecyclerView recyclerViewProperty;

  public final TextView tvBottomTitle;

  public final TextView tvEmpty;

  public final TextView tvProductCodeCount;

  public final View viewEmpty;

  /**
   * Private, so the only way to get an instance is through bind; it checks nothing, because bind
   * has already proved every argument non-null.
   */
  private ActivityProductPropertySelectionBinding(LinearLayoutCompat rootView,
      TextView btnReset, View emptyView, LinearLayout includeEmpty,
      RectangleIndicator indicator, ImageView ivEmpty,
      LinearLayoutCompat llContent, RecyclerView recyclerViewCodes,
      RecyclerView recyclerViewProperty, TextView tvBottomTitle,
      TextView tvEmpty, TextView tvProductCodeCount, View viewEmpty) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.emptyView = emptyView;
    this.includeEmpty = includeEmpty;
    this.indicator = indicator;
    this.ivEmpty = ivEmpty;
    this.llContent = llContent;
    this.recyclerViewCodes = recyclerViewCodes;
    this.recyclerViewProperty = recyclerViewProperty;
    this.tvBottomTitle = tvBottomTitle;
    this.tvEmpty = tvEmpty;
    this.tvProductCodeCount = tvProductCodeCount;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent.
   */
  public static ActivityProductPropertySelectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProductPropertySelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs; passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_product_property_selection, parent, false);
    // Requires a non-null parent whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProductPropertySelectionBinding bind(View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing id, which the code
    // after the block reports.
    missingId: {
      // Ids are checked in alphabetical order; if btn_reset and view_empty are both absent, only
      // btn_reset is named in the exception.
      id = R.id.btn_reset;
      // findChildViewById looks among the root's descendants only and never matches the root
      // itself.
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.include_empty;
      LinearLayout includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_codes;
      RecyclerView recyclerViewCodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCodes == null) {
        break missingId;
      }

      id = R.id.recycler_view_property;
      RecyclerView recyclerViewProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProperty == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_product_code_count;
      TextView tvProductCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCodeCount == null) {
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ActivityProductPropertySelectionBinding((LinearLayoutCompat) rootView, btnReset,
          emptyView, includeEmpty, indicator, ivEmpty, llContent, recyclerViewCodes,
          recyclerViewProperty, tvBottomTitle, tvEmpty, tvProductCodeCount, viewEmpty);
    }
    // The numeric id becomes a readable name such as one ending in id/btn_reset before it is
    // joined to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
