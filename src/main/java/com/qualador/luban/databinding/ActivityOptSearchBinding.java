/*
 * Holds typed references to the five child views of the activity_opt_search layout under its
 * LinearLayoutCompat root. Both inflate overloads end in bind, which looks each view up by id in a
 * fixed order and builds the binding only when all five are found. A missing view raises
 * NullPointerException naming that view. The fields are set once in the constructor and never
 * reassigned.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;
import com.qualador.luban.component.search.LubanSearchBar;

public final class ActivityOptSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final LubanSearchBar searchBar;

  @NonNull
  public final TextView tvEmptyTips;

  private ActivityOptSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout flEmpty,
      @NonNull FrameLayout placeholder, @NonNull LubanSearchBar searchBar,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.container = container;
    this.flEmpty = flEmpty;
    this.placeholder = placeholder;
    this.searchBar = searchBar;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOptSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOptSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; attaching happens
    // separately below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opt_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id at the
    // view that was not found. For example, a layout lacking fl_empty leaves id at R.id.fl_empty,
    // after the container lookup has already succeeded.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LubanSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ActivityOptSearchBinding((LinearLayoutCompat) rootView, container, flEmpty,
          placeholder, searchBar, tvEmptyTips);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
