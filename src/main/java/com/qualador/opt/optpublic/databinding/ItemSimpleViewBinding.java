/*
 * Binds the item_simple_view layout, whose root is itself the only bound view, a TextView. inflate
 * builds and optionally attaches the view. bind checks it for null, casts it, and stores it both
 * as the root and as textView.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSimpleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, because the layout consists of a single TextView.
   */
  @NonNull
  public final TextView textView;

  private ItemSimpleViewBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the TextView itself, which bind needs to cast.
    View root = inflater.inflate(R.layout.item_simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleViewBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only failure path besides the cast. The
    // exception message is the literal text rootView, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ItemSimpleViewBinding((TextView) rootView, textView);
  }
}
