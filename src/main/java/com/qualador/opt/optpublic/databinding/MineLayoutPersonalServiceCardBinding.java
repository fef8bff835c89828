/*
 * Binds the personal service card, a RecyclerView and a title TextView inside a FrameLayout root,
 * to public fields. inflate creates the layout and passes its root to bind. bind fetches the two
 * children by id and throws with the missing id's name if either is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineLayoutPersonalServiceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvPersonalService;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutPersonalServiceCardBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvPersonalService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPersonalService = rvPersonalService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutPersonalServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutPersonalServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_personal_service_card, parent, false);
    if (attachToParent) {
      // A parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutPersonalServiceCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_personal_service is checked before tv_title, so when both are missing the exception
      // names rv_personal_service.
      id = R.id.rv_personal_service;
      RecyclerView rvPersonalService = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with any other root type fails here with
      // ClassCastException.
      return new MineLayoutPersonalServiceCardBinding((FrameLayout) rootView, rvPersonalService,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
