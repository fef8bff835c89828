/*
 * Binds the empty list placeholder layout, whose LinearLayout root doubles as the placeholder
 * container and holds one required text view. inflate builds the tree and delegates to bind. bind
 * is the sole caller of the private constructor and throws NullPointerException naming the id when
 * the text view is absent.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.pop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopEmptyListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object that getRoot returns, only kept under its own name.
   */
  @NonNull
  public final LinearLayout llEmptyPlaceholder;

  @NonNull
  public final TextView tvNoData;

  private PopEmptyListPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyPlaceholder, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.llEmptyPlaceholder = llEmptyPlaceholder;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEmptyListPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root returned is this layout's own; attaching is done below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_empty_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView up front, so a root that is not a LinearLayout throws ClassCastException before
   * any lookup; the root is cast directly rather than searched for, because the child lookup
   * covers only its descendants.
   */
  @NonNull
  public static PopEmptyListPlaceholderBinding bind(@NonNull View rootView) {
    // The root itself is the placeholder layout; its text child is required.
    LinearLayout llEmptyPlaceholder = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when tv_no_data exists; the root is passed twice, once as the root and once
      // as the placeholder field.
      return new PopEmptyListPlaceholderBinding((LinearLayout) rootView, llEmptyPlaceholder,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
