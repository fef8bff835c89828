/*
 * Binds the jd_pay_first_check_layout layout, a FrameLayout root holding a progress bar and three
 * LinearLayoutCompat sections. inflate builds the tree, optionally attaches it, and calls bind.
 * bind looks up four children by id and reuses the root itself as flFirstCheckContainer. If any of
 * the four lookups fails, bind throws a NullPointerException naming that id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JdPayFirstCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar checkProgressBar;

  /**
   * Same object as rootView, because the container is the root FrameLayout itself.
   */
  @NonNull
  public final FrameLayout flFirstCheckContainer;

  @NonNull
  public final LinearLayoutCompat llOrderClose;

  @NonNull
  public final LinearLayoutCompat llOrderPayInDeal;

  @NonNull
  public final LinearLayoutCompat llOrderSucceed;

  /**
   * Only bind calls this, with all five views present, so no field is ever null.
   */
  private JdPayFirstCheckLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar checkProgressBar, @NonNull FrameLayout flFirstCheckContainer,
      @NonNull LinearLayoutCompat llOrderClose, @NonNull LinearLayoutCompat llOrderPayInDeal,
      @NonNull LinearLayoutCompat llOrderSucceed) {
    this.rootView = rootView;
    this.checkProgressBar = checkProgressBar;
    this.flFirstCheckContainer = flFirstCheckContainer;
    this.llOrderClose = llOrderClose;
    this.llOrderPayInDeal = llOrderPayInDeal;
    this.llOrderSucceed = llOrderSucceed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JdPayFirstCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JdPayFirstCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation hands bind this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.jd_pay_first_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JdPayFirstCheckLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked before the sections, so an absent progress bar is reported ahead of them.
      id = R.id.check_progress_bar;
      ProgressBar checkProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (checkProgressBar == null) {
        break missingId;
      }

      // Comes from the root with no lookup and no id assignment, so it cannot trigger the error.
      // id keeps the progress bar's id until the next lookup overwrites it.
      FrameLayout flFirstCheckContainer = (FrameLayout) rootView;

      id = R.id.ll_order_close;
      LinearLayoutCompat llOrderClose = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llOrderClose == null) {
        break missingId;
      }

      id = R.id.ll_order_pay_in_deal;
      LinearLayoutCompat llOrderPayInDeal = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llOrderPayInDeal == null) {
        break missingId;
      }

      id = R.id.ll_order_succeed;
      LinearLayoutCompat llOrderSucceed = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llOrderSucceed == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as flFirstCheckContainer. Both casts
      // require a FrameLayout.
      return new JdPayFirstCheckLayoutBinding((FrameLayout) rootView, checkProgressBar,
          flFirstCheckContainer, llOrderClose, llOrderPayInDeal, llOrderSucceed);
    }
    // For example, an absent ll_order_succeed makes the message end in :id/ll_order_succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
