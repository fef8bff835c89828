/*
 * Holds typed references to the activity_batch_daipai layout, whose FrameLayout root is also
 * exposed as flBatchDaipaiContainer. bind looks up two edit texts, an inner FrameLayout and a text
 * view by ID, and takes the container from the root by cast. Only those four children can be
 * reported missing. The first absent child ends binding with a NullPointerException naming its ID.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.seller.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBatchDaipaiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  /**
   * Refers to the same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout flBatchDaipaiContainer;

  @NonNull
  public final FrameLayout flBusinessScope;

  @NonNull
  public final TextView tvPrice;

  private ActivityBatchDaipaiBinding(@NonNull FrameLayout rootView, @NonNull EditText etNum,
      @NonNull EditText etPrice, @NonNull FrameLayout flBatchDaipaiContainer,
      @NonNull FrameLayout flBusinessScope, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.flBatchDaipaiContainer = flBatchDaipaiContainer;
    this.flBusinessScope = flBusinessScope;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchDaipaiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchDaipaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only, and attaching is done by addView below. A null parent
    // with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_batch_daipai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchDaipaiBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being tried, so a break reports it. With et_price missing, the message names
    // et_price and nothing after it is looked up.
    missingId: {
      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup. A root that is not a FrameLayout
      // throws ClassCastException here, before fl_business_scope is checked.
      FrameLayout flBatchDaipaiContainer = (FrameLayout) rootView;

      id = R.id.fl_business_scope;
      FrameLayout flBusinessScope = ViewBindings.findChildViewById(rootView, id);
      if (flBusinessScope == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and flBatchDaipaiContainer refer to
      // one view.
      return new ActivityBatchDaipaiBinding((FrameLayout) rootView, etNum, etPrice,
          flBatchDaipaiContainer, flBusinessScope, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
