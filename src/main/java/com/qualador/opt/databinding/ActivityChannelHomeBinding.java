/*
 * Binds activity_channel_home, whose root is a RelativeLayout. bind finds two FrameLayouts, then a
 * view with id line that it wraps through HorizontalLineBinding, then three CheckRadioButtons, and
 * builds the binding from them. The root is exposed twice, as the private rootView and as the
 * public rlRoot, both set from the same cast of rootView. Any missing child ends bind with a
 * NullPointerException naming its id, and inflate always goes through bind.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.CheckRadioButton;
import com.qualador.opt.R;
import com.qualador.opt.optpublic.databinding.HorizontalLineBinding;

public final class ActivityChannelHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Holds a nested binding rather than a View; bind builds it from the child with id line.
   */
  @NonNull
  public final HorizontalLineBinding line;

  @NonNull
  public final CheckRadioButton rBtnChannelChoice;

  @NonNull
  public final CheckRadioButton rBtnChannelMessage;

  @NonNull
  public final CheckRadioButton rBtnChannelMine;

  /**
   * The same object that getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  private ActivityChannelHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout frameContainer,
      @NonNull HorizontalLineBinding line, @NonNull CheckRadioButton rBtnChannelChoice,
      @NonNull CheckRadioButton rBtnChannelMessage, @NonNull CheckRadioButton rBtnChannelMine,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.frameContainer = frameContainer;
    this.line = line;
    this.rBtnChannelChoice = rBtnChannelChoice;
    this.rBtnChannelMessage = rBtnChannelMessage;
    this.rBtnChannelMine = rBtnChannelMine;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChannelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChannelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the RelativeLayout root rather than parent, which the casts
    // in bind need; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_channel_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChannelHomeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The child is first found as a plain View and null-checked, so a missing line view is
      // reported under the id line before HorizontalLineBinding.bind is ever called.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Called before the three button lookups, so it runs even when a later button turns out to
      // be missing and bind then throws.
      HorizontalLineBinding binding_line = HorizontalLineBinding.bind(line);

      id = R.id.rBtn_channel_choice;
      CheckRadioButton rBtnChannelChoice = ViewBindings.findChildViewById(rootView, id);
      if (rBtnChannelChoice == null) {
        break missingId;
      }

      id = R.id.rBtn_channel_message;
      CheckRadioButton rBtnChannelMessage = ViewBindings.findChildViewById(rootView, id);
      if (rBtnChannelMessage == null) {
        break missingId;
      }

      id = R.id.rBtn_channel_mine;
      CheckRadioButton rBtnChannelMine = ViewBindings.findChildViewById(rootView, id);
      if (rBtnChannelMine == null) {
        break missingId;
      }

      // rlRoot needs no lookup: the cast makes it the root itself. The same cast is repeated for
      // the rootView argument below, so a root that is not a RelativeLayout fails here first.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ActivityChannelHomeBinding((RelativeLayout) rootView, flBottom, frameContainer,
          binding_line, rBtnChannelChoice, rBtnChannelMessage, rBtnChannelMine, rlRoot);
    }
    // Reached only through a break, so id is always the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
