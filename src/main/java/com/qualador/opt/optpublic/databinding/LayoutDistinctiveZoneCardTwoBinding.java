/*
 * Holds typed references to the views of the layout_distinctive_zone_card_two layout, whose root
 * is a LinearLayout. Callers either inflate the layout through an inflate overload, which ends in
 * bind, or pass an already inflated root to bind directly. bind resolves four child views by id in
 * a fixed order and builds the binding only when all of them are present; otherwise it throws,
 * naming the first missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDistinctiveZoneCardTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking up a child,
   * and that cast throws ClassCastException for a root that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout llDistinctiveZoneCardTwo;

  @NonNull
  public final TextView tvDistinctiveZoneCardTwoDescription;

  /**
   * The view under this id must be an ImageView or a subclass, because the result of the generic
   * lookup in bind is cast to this type and any other type fails there with ClassCastException.
   */
  @NonNull
  public final ImageView tvDistinctiveZoneCardTwoIcon;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvDistinctiveZoneCardTwoName;

  @NonNull
  public final TextView tvDistinctiveZoneCardTwoStatus;

  private LayoutDistinctiveZoneCardTwoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistinctiveZoneCardTwo,
      @NonNull TextView tvDistinctiveZoneCardTwoDescription,
      @NonNull ImageView tvDistinctiveZoneCardTwoIcon,
      @NonNull TextView tvDistinctiveZoneCardTwoName,
      @NonNull TextView tvDistinctiveZoneCardTwoStatus) {
    this.rootView = rootView;
    this.llDistinctiveZoneCardTwo = llDistinctiveZoneCardTwo;
    this.tvDistinctiveZoneCardTwoDescription = tvDistinctiveZoneCardTwoDescription;
    this.tvDistinctiveZoneCardTwoIcon = tvDistinctiveZoneCardTwoIcon;
    this.tvDistinctiveZoneCardTwoName = tvDistinctiveZoneCardTwoName;
    this.tvDistinctiveZoneCardTwoStatus = tvDistinctiveZoneCardTwoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistinctiveZoneCardTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDistinctiveZoneCardTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so parent only supplies the
    // root's layout params; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.layout_distinctive_zone_card_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDistinctiveZoneCardTwoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed; the return at its end is reached only when every view was found.
    missingId: {
      LinearLayout llDistinctiveZoneCardTwo = (LinearLayout) rootView;

      id = R.id.tv_distinctive_zone_card_two_description;
      TextView tvDistinctiveZoneCardTwoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardTwoDescription == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_two_icon;
      ImageView tvDistinctiveZoneCardTwoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardTwoIcon == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_two_name;
      TextView tvDistinctiveZoneCardTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardTwoName == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_two_status;
      TextView tvDistinctiveZoneCardTwoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardTwoStatus == null) {
        break missingId;
      }

      return new LayoutDistinctiveZoneCardTwoBinding((LinearLayout) rootView,
          llDistinctiveZoneCardTwo, tvDistinctiveZoneCardTwoDescription, tvDistinctiveZoneCardTwoIcon, tvDistinctiveZoneCardTwoName,
          tvDistinctiveZoneCardTwoStatus);
    }
    // Example: if tv_distinctive_zone_card_two_icon is absent, the checks stop there, id holds
    // that id, and the message ends with its resource name; the name and status lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
