/*
 * Inflates or binds the layout R.layout.jd_pay_loading_check_layout and exposes its views as
 * public final fields, so callers reach each view without their own findViewById calls. Both
 * inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * passes them to the private constructor. The first id that cannot be found stops the lookups and
 * is thrown as a NullPointerException naming that id. The root must be a FrameLayout, and it is
 * exposed twice: through getRoot and as flCheckContainer.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JdPayLoadingCheckLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final Button btnBackOrder;

  public final ProgressBar checkProgressBar;

  public final TextView checkTimeCounter;

  /**
   * Not looked up by id: bind casts the root itself into this field, because the child lookup
   * never examines the root view.
   */
  public final FrameLayout flCheckContainer;

  public final LinearLayoutCompat llPayInDeal;

  public final LinearLayoutCompat llPaySucceed;

  public final TextView tvAmountSucceed;

  public final TextView tvCounterTips;

  public final TextView tvProcessLeftTime;

  public final TextView tvProcessTips;

  public final TextView tvSucceedSecondBack;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a non-null view.
   */
  private JdPayLoadingCheckLayoutBinding(FrameLayout rootView, Button btnBackOrder,
      ProgressBar checkProgressBar, TextView checkTimeCounter,
      FrameLayout flCheckContainer, LinearLayoutCompat llPayInDeal,
      LinearLayoutCompat llPaySucceed, TextView tvAmountSucceed,
      TextView tvCounterTips, TextView tvProcessLeftTime,
      TextView tvProcessTips, TextView tvSucceedSecondBack) {
    this.rootView = rootView;
    this.btnBackOrder = btnBackOrder;
    this.checkProgressBar = checkProgressBar;
    this.checkTimeCounter = checkTimeCounter;
    this.flCheckContainer = flCheckContainer;
    this.llPayInDeal = llPayInDeal;
    this.llPaySucceed = llPaySucceed;
    this.tvAmountSucceed = tvAmountSucceed;
    this.tvCounterTips = tvCounterTips;
    this.tvProcessLeftTime = tvProcessLeftTime;
    this.tvProcessTips = tvProcessTips;
    this.tvSucceedSecondBack = tvSucceedSecondBack;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built without layout params from a container and stays
   * detached until the caller adds it.
   */
  public static JdPayLoadingCheckLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdPayLoadingCheckLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.jd_pay_loading_check_layout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdPayLoadingCheckLayoutBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // findChildViewById scans only the root's children and their subtrees and returns null when
    // nothing matches. Each null breaks to the error path below; for example, a missing
    // check_progress_bar leaves id at that value and the later ids are never looked up.
    missingId: {
      id = R.id.btn_back_order;
      // The result is cast to the inferred Button type; a view of another class under this id
      // throws ClassCastException instead of reaching the error path.
      Button btnBackOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnBackOrder == null) {
        break missingId;
      }

      id = R.id.check_progress_bar;
      ProgressBar checkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkProgressBar == null) {
        break missingId;
      }

      id = R.id.check_time_counter;
      TextView checkTimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (checkTimeCounter == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first three
      // lookups have already run.
      FrameLayout flCheckContainer = (FrameLayout) rootView;

      id = R.id.ll_pay_in_deal;
      LinearLayoutCompat llPayInDeal = ViewBindings.findChildViewById(rootView, id);
      if (llPayInDeal == null) {
        break missingId;
      }

      id = R.id.ll_pay_succeed;
      LinearLayoutCompat llPaySucceed = ViewBindings.findChildViewById(rootView, id);
      if (llPaySucceed == null) {
        break missingId;
      }

      id = R.id.tv_amount_succeed;
      TextView tvAmountSucceed = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSucceed == null) {
        break missingId;
      }

      id = R.id.tv_counter_tips;
      TextView tvCounterTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterTips == null) {
        break missingId;
      }

      id = R.id.tv_process_left_time;
      TextView tvProcessLeftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessLeftTime == null) {
        break missingId;
      }

      id = R.id.tv_process_tips;
      TextView tvProcessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessTips == null) {
        break missingId;
      }

      id = R.id.tv_succeed_second_back;
      TextView tvSucceedSecondBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSucceedSecondBack == null) {
        break missingId;
      }

      return new JdPayLoadingCheckLayoutBinding((FrameLayout) rootView, btnBackOrder,
          checkProgressBar, checkTimeCounter, flCheckContainer, llPayInDeal, llPaySucceed,
          tvAmountSucceed, tvCounterTips, tvProcessLeftTime, tvProcessTips, tvSucceedSecondBack);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
