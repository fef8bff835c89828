/*
 * Holds typed references to the views of the activity_imei_scanner layout. These are a
 * ConstraintLayout root, a page container frame, a bottom bar, two indicator boxes, and a radio
 * group with scan and take buttons. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every child by ID and either builds the binding or throws, naming the first
 * missing ID.
 */
package com.qualador.opt.imeiscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.imeiscanner.R;

public final class ActivityImeiScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout boxIndicatorScan;

  @NonNull
  public final FrameLayout boxIndicatorTakePic;

  @NonNull
  public final FrameLayout containerPage;

  /**
   * pageContainer is the root view itself, not a child, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout pageContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbScan;

  @NonNull
  public final RadioButton rbTake;

  private ActivityImeiScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomBar, @NonNull FrameLayout boxIndicatorScan,
      @NonNull FrameLayout boxIndicatorTakePic, @NonNull FrameLayout containerPage,
      @NonNull ConstraintLayout pageContainer, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbScan, @NonNull RadioButton rbTake) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.boxIndicatorScan = boxIndicatorScan;
    this.boxIndicatorTakePic = boxIndicatorTakePic;
    this.containerPage = containerPage;
    this.pageContainer = pageContainer;
    this.radioGroup = radioGroup;
    this.rbScan = rbScan;
    this.rbTake = rbTake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImeiScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and without attaching, so the root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImeiScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given here but attach is false, so the parent only shapes the root's layout
    // parameters. Attaching, when requested, happens explicitly below. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_imei_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImeiScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching. When a lookup fails, the break leaves id
    // holding exactly that view's ID. For example, if bottom_bar is found but box_indicator_scan
    // is not, the exception below names box_indicator_scan.
    missingId: {
      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.box_indicator_scan;
      FrameLayout boxIndicatorScan = ViewBindings.findChildViewById(rootView, id);
      if (boxIndicatorScan == null) {
        break missingId;
      }

      id = R.id.box_indicator_take_pic;
      FrameLayout boxIndicatorTakePic = ViewBindings.findChildViewById(rootView, id);
      if (boxIndicatorTakePic == null) {
        break missingId;
      }

      id = R.id.container_page;
      FrameLayout containerPage = ViewBindings.findChildViewById(rootView, id);
      if (containerPage == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      ConstraintLayout pageContainer = (ConstraintLayout) rootView;

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_scan;
      RadioButton rbScan = ViewBindings.findChildViewById(rootView, id);
      if (rbScan == null) {
        break missingId;
      }

      id = R.id.rb_take;
      RadioButton rbTake = ViewBindings.findChildViewById(rootView, id);
      if (rbTake == null) {
        break missingId;
      }

      return new ActivityImeiScannerBinding((ConstraintLayout) rootView, bottomBar,
          boxIndicatorScan, boxIndicatorTakePic, containerPage, pageContainer, radioGroup, rbScan,
          rbTake);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a binding is never returned with an absent view, which is what lets every
    // field be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
