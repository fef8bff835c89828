/*
 * Provides a holder for the item_return_fee_item layout, a ConstraintLayout root with the
 * TextViews tv_fee and tv_name, filled by bind either after inflate creates the tree or on a tree
 * that already exists.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

/**
 * Instances exist only after bind confirms both children, so tvFee and tvName can be used without
 * null checks.
 */
public final class ItemReturnFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvName;

  private ItemReturnFeeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFee,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvFee = tvFee;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after the
   * detached inflation.
   */
  @NonNull
  public static ItemReturnFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_return_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnFeeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here with id set to the missing view's ID; with tv_fee present
    // and tv_name absent, the error names tv_name.
    missingId: {
      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemReturnFeeItemBinding((ConstraintLayout) rootView, tvFee, tvName);
    }
    // Reached only through a break; converts the numeric ID into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
