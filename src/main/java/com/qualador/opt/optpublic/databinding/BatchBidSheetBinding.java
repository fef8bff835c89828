/*
 * Inflates the batch_bid_sheet layout and combines a LuBanButton with two nested bindings for
 * included sections. bind finds first_step_view and next_step_view under the root and hands each
 * to BatchBidFirstStepFragmentBinding.bind and BatchBidNextStepLayoutBinding.bind. Those calls
 * apply their own required-view checks to the nested views. Both sections therefore exist in the
 * view tree at the same time, each reachable through its own binding fields.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.R;

public final class BatchBidSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuBanButton confirmBtn;

  /**
   * Holds a binding, not a view. The section's root is available through firstStepView.getRoot(),
   * and its children through that binding's fields.
   */
  @NonNull
  public final BatchBidFirstStepFragmentBinding firstStepView;

  @NonNull
  public final BatchBidNextStepLayoutBinding nextStepView;

  private BatchBidSheetBinding(@NonNull LinearLayout rootView, @NonNull LuBanButton confirmBtn,
      @NonNull BatchBidFirstStepFragmentBinding firstStepView,
      @NonNull BatchBidNextStepLayoutBinding nextStepView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.firstStepView = firstStepView;
    this.nextStepView = nextStepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchBidSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchBidSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.batch_bid_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchBidSheetBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out and is reported by its id.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      LuBanButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.first_step_view;
      View firstStepView = ViewBindings.findChildViewById(rootView, id);
      if (firstStepView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing child inside the
      // section, naming that child's id. This happens before next_step_view is even looked up. It
      // also requires the found view to be a LinearLayout.
      BatchBidFirstStepFragmentBinding binding_firstStepView = BatchBidFirstStepFragmentBinding.bind(firstStepView);

      id = R.id.next_step_view;
      View nextStepView = ViewBindings.findChildViewById(rootView, id);
      if (nextStepView == null) {
        break missingId;
      }
      // Runs only after the first section has bound completely. A failure here therefore means the
      // first section is valid and the second is not.
      BatchBidNextStepLayoutBinding binding_nextStepView = BatchBidNextStepLayoutBinding.bind(nextStepView);

      // confirm_btn is checked before either section, so a missing button is reported ahead of any
      // problem inside the nested layouts.
      return new BatchBidSheetBinding((LinearLayout) rootView, confirmBtn, binding_firstStepView,
          binding_nextStepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
