/*
 * Binds layout_distinctive_zone_card_three, a LinearLayout root holding three TextViews and one
 * ImageView. The root is stored twice, as rootView and as llDistinctiveZoneCardThree. inflate
 * produces the root and passes it to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class LayoutDistinctiveZoneCardThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root here rather than looking it up.
   */
  @NonNull
  public final LinearLayout llDistinctiveZoneCardThree;

  @NonNull
  public final TextView tvDistinctiveZoneCardThreeDescription;

  /**
   * Typed ImageView. bind assigns the result of findChildViewById to that type, so a view of
   * another class under this id fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tvDistinctiveZoneCardThreeIcon;

  @NonNull
  public final TextView tvDistinctiveZoneCardThreeName;

  @NonNull
  public final TextView tvDistinctiveZoneCardThreeStatus;

  private LayoutDistinctiveZoneCardThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDistinctiveZoneCardThree,
      @NonNull TextView tvDistinctiveZoneCardThreeDescription,
      @NonNull ImageView tvDistinctiveZoneCardThreeIcon,
      @NonNull TextView tvDistinctiveZoneCardThreeName,
      @NonNull TextView tvDistinctiveZoneCardThreeStatus) {
    this.rootView = rootView;
    this.llDistinctiveZoneCardThree = llDistinctiveZoneCardThree;
    this.tvDistinctiveZoneCardThreeDescription = tvDistinctiveZoneCardThreeDescription;
    this.tvDistinctiveZoneCardThreeIcon = tvDistinctiveZoneCardThreeIcon;
    this.tvDistinctiveZoneCardThreeName = tvDistinctiveZoneCardThreeName;
    this.tvDistinctiveZoneCardThreeStatus = tvDistinctiveZoneCardThreeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistinctiveZoneCardThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDistinctiveZoneCardThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the card's root rather than parent, and bind
    // receives the view it expects.
    View root = inflater.inflate(R.layout.layout_distinctive_zone_card_three, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose children contain the four ids below.
   */
  @NonNull
  public static LayoutDistinctiveZoneCardThreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first step has no lookup and cannot break, so id is set by a lookup before any break
    // reaches the throw. For example, if tv_distinctive_zone_card_three_name is missing, the
    // description and icon lookups succeed and the break runs with id set to that name's id. The
    // status view is never looked up.
    missingId: {
      // findChildViewById does not match rootView itself, so the root is taken directly. A root
      // that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout llDistinctiveZoneCardThree = (LinearLayout) rootView;

      id = R.id.tv_distinctive_zone_card_three_description;
      TextView tvDistinctiveZoneCardThreeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardThreeDescription == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_three_icon;
      ImageView tvDistinctiveZoneCardThreeIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardThreeIcon == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_three_name;
      TextView tvDistinctiveZoneCardThreeName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardThreeName == null) {
        break missingId;
      }

      id = R.id.tv_distinctive_zone_card_three_status;
      TextView tvDistinctiveZoneCardThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDistinctiveZoneCardThreeStatus == null) {
        break missingId;
      }

      // Reached only after all four child lookups return non-null. The root is passed twice, for
      // rootView and for llDistinctiveZoneCardThree.
      return new LayoutDistinctiveZoneCardThreeBinding((LinearLayout) rootView,
          llDistinctiveZoneCardThree, tvDistinctiveZoneCardThreeDescription,
          tvDistinctiveZoneCardThreeIcon, tvDistinctiveZoneCardThreeName,
          tvDistinctiveZoneCardThreeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
