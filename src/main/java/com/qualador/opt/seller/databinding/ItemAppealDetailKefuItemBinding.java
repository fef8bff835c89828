/*
 * Binds the item_appeal_detail_kefu_item layout. The inflate methods build the view tree and pass
 * its root to bind. bind looks up the tv_contact_kefu TextView and stores it with the LinearLayout
 * root in final fields. A caller can either inflate new views or bind a root it already holds.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAppealDetailKefuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContactKefu;

  private ItemAppealDetailKefuItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContactKefu) {
    this.rootView = rootView;
    this.tvContactKefu = tvContactKefu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealDetailKefuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppealDetailKefuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal_detail_kefu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealDetailKefuItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // ID being looked up, so the error names that view.
    missingId: {
      id = R.id.tv_contact_kefu;
      TextView tvContactKefu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContactKefu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemAppealDetailKefuItemBinding((LinearLayout) rootView, tvContactKefu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
