/*
 * Binds popup_advanced_filter_select_items, a FrameLayout root wrapping one CheckedTextView, so
 * callers can reach that view without searching by id. inflate reads the layout and passes its
 * root to bind, which builds the holder or throws.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PopupAdvancedFilterSelectItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView tvTag;

  private PopupAdvancedFilterSelectItemsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returned as FrameLayout, the type bind casts rootView to.
    return rootView;
  }

  @NonNull
  public static PopupAdvancedFilterSelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdvancedFilterSelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params; the view is added to it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_advanced_filter_select_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdvancedFilterSelectItemsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set for the error message.
    int id;
    missingId: {
      id = R.id.tv_tag;
      // Typed as CheckedTextView, so a view of another type under tv_tag fails the cast at this
      // assignment.
      CheckedTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new PopupAdvancedFilterSelectItemsBinding((FrameLayout) rootView, tvTag);
    }
    // tv_tag is the only lookup, so any message thrown from here names tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
