/*
 * Binds a layout rooted in a LinearLayout to one PjtDivider and three text views, so callers can
 * fill the item without looking views up themselves. inflate creates the view tree detached from
 * any parent, optionally adds it to the given parent, and passes it to bind. bind resolves each
 * child by ID and fails with the resource name of the first one it cannot find.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;
import com.qualador.opt.optpublic.widget.PjtDivider;

public final class ItemRemarkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PjtDivider divider;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvProductNumber;

  @NonNull
  public final TextView tvRemarkStamp;

  private ItemRemarkInfoBinding(@NonNull LinearLayout rootView, @NonNull PjtDivider divider,
      @NonNull TextView tvIndex, @NonNull TextView tvProductNumber,
      @NonNull TextView tvRemarkStamp) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvIndex = tvIndex;
    this.tvProductNumber = tvProductNumber;
    this.tvRemarkStamp = tvRemarkStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemarkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemarkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root without
    // adding it. When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_remark_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemarkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves id holding the
    // first missing view. For example, if divider is found but tv_index is not, the message names
    // tv_index and the last two lookups never run.
    missingId: {
      id = R.id.divider;
      PjtDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_product_number;
      TextView tvProductNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark_stamp;
      TextView tvRemarkStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkStamp == null) {
        break missingId;
      }

      return new ItemRemarkInfoBinding((LinearLayout) rootView, divider, tvIndex, tvProductNumber,
          tvRemarkStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
