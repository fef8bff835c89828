/*
 * Gives typed access to the publish_value_added_service layout, whose ConstraintLayout root holds
 * three text views. inflate builds the tree and passes it to bind. bind takes the root itself as
 * clValueAddedService and looks up the texts by id. If a text is missing, bind throws
 * NullPointerException naming that text's resource.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class PublishValueAddedServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the cast root.
   */
  @NonNull
  public final ConstraintLayout clValueAddedService;

  @NonNull
  public final TextView tvTitleRenewalRepair;

  @NonNull
  public final TextView tvTitleValueAdded;

  @NonNull
  public final TextView tvValueAddedLink;

  private PublishValueAddedServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clValueAddedService,
      @NonNull TextView tvTitleRenewalRepair, @NonNull TextView tvTitleValueAdded,
      @NonNull TextView tvValueAddedLink) {
    this.rootView = rootView;
    this.clValueAddedService = clValueAddedService;
    this.tvTitleRenewalRepair = tvTitleRenewalRepair;
    this.tvTitleValueAdded = tvTitleValueAdded;
    this.tvValueAddedLink = tvValueAddedLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishValueAddedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent-based layout params. It is added to parent afterwards only if
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_value_added_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishValueAddedServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout clValueAddedService = (ConstraintLayout) rootView;

      // The lookups go tv_title_renewal_repair, tv_title_value_added, tv_value_added_link. If
      // tv_title_value_added is missing, id keeps R.id.tv_title_value_added and the link text is
      // skipped.
      id = R.id.tv_title_renewal_repair;
      TextView tvTitleRenewalRepair = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRenewalRepair == null) {
        break missingId;
      }

      id = R.id.tv_title_value_added;
      TextView tvTitleValueAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValueAdded == null) {
        break missingId;
      }

      id = R.id.tv_value_added_link;
      TextView tvValueAddedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvValueAddedLink == null) {
        break missingId;
      }

      // All three texts were found. The second cast of the same root cannot fail after the first
      // one succeeded.
      return new PublishValueAddedServiceBinding((ConstraintLayout) rootView, clValueAddedService,
          tvTitleRenewalRepair, tvTitleValueAdded, tvValueAddedLink);
    }
    // Names the failing view, for example package:id/tv_value_added_link, in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
