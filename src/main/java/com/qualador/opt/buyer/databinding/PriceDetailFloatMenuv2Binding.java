/*
 * Wraps the price_detail_float_menuv2 layout, whose root is a BubbleLayout holding two
 * RecyclerViews, and gives typed access to those views. Callers either inflate the layout, which
 * passes the new root on to bind, or call bind on a root that is already inflated. bind looks up
 * each child by id in a fixed order, stops at the first one it cannot find, and only builds the
 * object once both are found, so a returned instance always has every view set.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.pjt.bubbleview.BubbleLayout;

/**
 * Inflate and bind entry PriceDetailFloatMenuv2Binding from resource layout file R.layout.price_detail_float_menuv2
 */
@SuppressWarnings("unused")
public final class PriceDetailFloatMenuv2Binding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; bind casts the given view to BubbleLayout after
   * finding both lists, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final RecyclerView titleRecyclerView;

  /**
   * Private, so bind is the only caller and every field is non-null once the object exists.
   */
  private PriceDetailFloatMenuv2Binding(@NonNull BubbleLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull RecyclerView titleRecyclerView) {
    this.rootView = rootView;
    this.contentRecyclerView = contentRecyclerView;
    this.titleRecyclerView = titleRecyclerView;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceDetailFloatMenuv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceDetailFloatMenuv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater take layout parameters from parent
    // without adding the view to it; the add happens below only on request, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.price_detail_float_menuv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceDetailFloatMenuv2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers children in order; each break leaves id holding the one that was
    // not found, which the error below reports.
    missingId: {
      id = R.id.content_recycler_view;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_recycler_view;
      RecyclerView titleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (titleRecyclerView == null) {
        break missingId;
      }

      return new PriceDetailFloatMenuv2Binding((BubbleLayout) rootView, contentRecyclerView,
          titleRecyclerView);
    }
    // getResourceName gives the full package:type/entry name, so if only the title list is absent
    // the message ends in id/title_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
