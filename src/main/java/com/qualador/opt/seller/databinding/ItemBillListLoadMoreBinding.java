/*
 * Binds the item_bill_list_load_more layout. The layout has a LinearLayout root that contains the
 * ContentLoadingProgressBar pb_progress. Both inflate overloads pass the new root to bind. bind
 * finds the progress bar and returns the binding, or throws if the progress bar is missing.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBillListLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar pbProgress;

  private ItemBillListLoadMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar pbProgress) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillListLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillListLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below lets the parent shape layout params while
    // attaching stays under attachToParent's control.
    View root = inflater.inflate(R.layout.item_bill_list_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillListLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every exit from this block other than the return leads to the throw, and id records which
    // lookup came back null.
    missingId: {
      id = R.id.pb_progress;
      ContentLoadingProgressBar pbProgress =
          (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // Reached only after the progress bar was found; the root cast fails if the root is not a
      // LinearLayout.
      return new ItemBillListLoadMoreBinding((LinearLayout) rootView, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
