/*
 * Binds the item_select_imei1 layout: a LinearLayout root with one TextView, reason_tv. bind
 * exposes the root both through getRoot and as containerLl. It then looks up the text view and
 * throws, naming its ID, if the view is absent.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;

public final class ItemSelectImei1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView reasonTv;

  private ItemSelectImei1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLl, @NonNull TextView reasonTv) {
    this.rootView = rootView;
    this.containerLl = containerLl;
    this.reasonTv = reasonTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImei1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImei1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the root is added to it after
    // inflating.
    View root = inflater.inflate(R.layout.item_select_imei1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImei1Binding bind(@NonNull View rootView) {
    // containerLl is the root itself, cast before any lookup. A root that is not a LinearLayout
    // therefore fails with ClassCastException before the missing-view check runs.
    LinearLayout containerLl = (LinearLayout) rootView;

    int id;
    // The labelled block gives this single lookup the same failure path as bindings with many
    // views.
    missingId: {
      id = R.id.reason_tv;
      TextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // Both the private root and containerLl refer to the same LinearLayout instance.
      return new ItemSelectImei1Binding((LinearLayout) rootView, containerLl, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
