/*
 * Binds the item_select_imei layout, a LinearLayout root containing a TextView. inflate builds and
 * optionally attaches the tree, then calls bind. bind reuses the root itself as the container and
 * looks up only reason_tv, throwing a NullPointerException naming it if it is not found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectImeiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because the container is the layout's root.
   */
  @NonNull
  public final LinearLayout containerLl;

  @NonNull
  public final TextView reasonTv;

  private ItemSelectImeiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLl,
      @NonNull TextView reasonTv) {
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
  public static ItemSelectImeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectImeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_select_imei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectImeiBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken directly from the root with no lookup, so this step can never break out of the
      // block. It only requires the root to be a LinearLayout.
      LinearLayout containerLl = (LinearLayout) rootView;

      // Because this is the only lookup, a failed bind always reports reason_tv.
      id = R.id.reason_tv;
      TextView reasonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as containerLl.
      return new ItemSelectImeiBinding((LinearLayout) rootView, containerLl, reasonTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
