/*
 * Binds the order_detail_more_info_item_desc_layout, a LinearLayout root with one required
 * TextView, taskDescTitle. inflate builds the tree and passes its root to bind. bind finds that
 * view by id and either returns the binding or throws NullPointerException with the id's resource
 * name.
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

public final class OrderDetailMoreInfoItemDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView taskDescTitle;

  private OrderDetailMoreInfoItemDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView taskDescTitle) {
    this.rootView = rootView;
    this.taskDescTitle = taskDescTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching happens in the following addView
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDescLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means task_desc_title was not found.
    missingId: {
      id = R.id.task_desc_title;
      TextView taskDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new OrderDetailMoreInfoItemDescLayoutBinding((LinearLayout) rootView, taskDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
