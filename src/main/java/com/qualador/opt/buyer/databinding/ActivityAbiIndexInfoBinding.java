/*
 * Holds typed references to the views of the activity_abi_index_info layout, so callers can reach
 * them without repeated id lookups. An instance comes from either inflate overload, which inflates
 * the layout and passes its root to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the instance only
 * when every lookup succeeds. The first missing id stops the search and throws a
 * NullPointerException naming that id, and the root must be a LinearLayout because bind casts it
 * without a check.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.buyer.R;
import com.qualador.opt.optpublic.widget.DisDraggableSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.rensalia.tablayout.TabLayout;

public final class ActivityAbiIndexInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout abiAppbar;

  @NonNull
  public final DisDraggableSwitch abiIndexAutoBidStateSb;

  @NonNull
  public final DisDraggableSwitch abiIndexDarkBidStateSb;

  @NonNull
  public final TextView abiIndexQuestionIcon;

  @NonNull
  public final TabLayout abiIndexTl;

  @NonNull
  public final ViewPager abiIndexViewpager;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ActivityAbiIndexInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout abiAppbar, @NonNull DisDraggableSwitch abiIndexAutoBidStateSb,
      @NonNull DisDraggableSwitch abiIndexDarkBidStateSb, @NonNull TextView abiIndexQuestionIcon,
      @NonNull TabLayout abiIndexTl, @NonNull ViewPager abiIndexViewpager) {
    this.rootView = rootView;
    this.abiAppbar = abiAppbar;
    this.abiIndexAutoBidStateSb = abiIndexAutoBidStateSb;
    this.abiIndexDarkBidStateSb = abiIndexDarkBidStateSb;
    this.abiIndexQuestionIcon = abiIndexQuestionIcon;
    this.abiIndexTl = abiIndexTl;
    this.abiIndexViewpager = abiIndexViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbiIndexInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbiIndexInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params; attaching
    // is done separately by addView when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_abi_index_info, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbiIndexInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break skips the return and leaves id holding the lookup that failed,
    // which the code after the block reports. For example, if abi_index_tl is absent, the first
    // four lookups succeed, id becomes R.id.abi_index_tl, and the exception names that resource.
    missingId: {
      id = R.id.abi_appbar;
      AppBarLayout abiAppbar = ViewBindings.findChildViewById(rootView, id);
      if (abiAppbar == null) {
        break missingId;
      }

      id = R.id.abi_index_auto_bid_state_sb;
      DisDraggableSwitch abiIndexAutoBidStateSb = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexAutoBidStateSb == null) {
        break missingId;
      }

      id = R.id.abi_index_dark_bid_state_sb;
      DisDraggableSwitch abiIndexDarkBidStateSb = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexDarkBidStateSb == null) {
        break missingId;
      }

      id = R.id.abi_index_question_icon;
      TextView abiIndexQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexQuestionIcon == null) {
        break missingId;
      }

      id = R.id.abi_index_tl;
      TabLayout abiIndexTl = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexTl == null) {
        break missingId;
      }

      id = R.id.abi_index_viewpager;
      ViewPager abiIndexViewpager = ViewBindings.findChildViewById(rootView, id);
      if (abiIndexViewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityAbiIndexInfoBinding((LinearLayout) rootView, abiAppbar,
          abiIndexAutoBidStateSb, abiIndexDarkBidStateSb, abiIndexQuestionIcon, abiIndexTl,
          abiIndexViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
