/*
 * Gives typed access to the public_recycler_item_change_api layout: a ConstraintLayout root with
 * one title text view. inflate creates the tree and passes it to bind. bind looks up
 * tv_api_service_title by id. If that view is absent, bind throws NullPointerException with the
 * resource name.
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

public final class PublicRecyclerItemChangeApiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApiServiceTitle;

  private PublicRecyclerItemChangeApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApiServiceTitle) {
    this.rootView = rootView;
    this.tvApiServiceTitle = tvApiServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublicRecyclerItemChangeApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the RecyclerView as parent with attachToParent false returns a detached root that has
   * matching layout params, which is the state RecyclerView needs for item views.
   */
  @NonNull
  public static PublicRecyclerItemChangeApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.public_recycler_item_change_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublicRecyclerItemChangeApiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // The block holds one lookup, so a break there always means tv_api_service_title was not
    // found.
    missingId: {
      id = R.id.tv_api_service_title;
      TextView tvApiServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApiServiceTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PublicRecyclerItemChangeApiBinding((ConstraintLayout) rootView, tvApiServiceTitle);
    }
    // Yields a message like Missing required view with ID: package:id/tv_api_service_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
