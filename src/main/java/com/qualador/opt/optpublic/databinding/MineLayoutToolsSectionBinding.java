/*
 * Binds the tools section layout, a FrameLayout root holding one RecyclerView exposed as rvTools.
 * inflate creates the view tree and passes its root to bind. bind requires the RecyclerView to be
 * present under the root and throws with its id name when it is not.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MineLayoutToolsSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTools;

  private MineLayoutToolsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvTools) {
    this.rootView = rootView;
    this.rvTools = rvTools;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutToolsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutToolsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the section root; when requested, attaching is done by
    // addView, so bind never receives the parent.
    View root = inflater.inflate(R.layout.mine_layout_tools_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutToolsSectionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // There is only one lookup, so if the break is taken, id can only be R.id.rv_tools.
      id = R.id.rv_tools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      return new MineLayoutToolsSectionBinding((FrameLayout) rootView, rvTools);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
