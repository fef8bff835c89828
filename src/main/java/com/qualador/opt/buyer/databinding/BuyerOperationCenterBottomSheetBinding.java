/*
 * Wraps the operation-center bottom sheet layout, a LinearLayout root holding one RecyclerView.
 * The inflate overloads inflate the layout and pass the view to bind, which requires the
 * recyclerView child and throws with its resource name when it is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyerOperationCenterBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private BuyerOperationCenterBottomSheetBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BuyerOperationCenterBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BuyerOperationCenterBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time and is added explicitly
    // afterwards. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.buyer_operation_center_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BuyerOperationCenterBottomSheetBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BuyerOperationCenterBottomSheetBinding((LinearLayout) rootView, recyclerView);
    }
    // Only one id is checked, so this message can only ever name recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
