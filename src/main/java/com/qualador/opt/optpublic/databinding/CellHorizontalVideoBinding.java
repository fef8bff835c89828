/*
 * Wraps the cell_horizontal_video layout in typed fields: inflate builds the view tree and passes
 * its root to bind, which looks up four required descendants and returns an instance holding them.
 * The discover view is wrapped in turn by CellLearningVideoCoverBinding.bind, so this class holds
 * that nested binding rather than a plain view. Instances come only from inflate or bind, since
 * the constructor is private.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellHorizontalVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Nested binding over the discover view, giving access to its status and videoFlag children.
   */
  @NonNull
  public final CellLearningVideoCoverBinding discover;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView titleTv;

  private CellHorizontalVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull CellLearningVideoCoverBinding discover,
      @NonNull ImageView imageview, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.discover = discover;
    this.imageview = imageview;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHorizontalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built, and attaching is done by the next
    // step; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.cell_horizontal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHorizontalVideoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discover;
      View discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }
      // If discover lacks one of its own required views, this nested call throws naming that inner
      // id before imageview is checked.
      CellLearningVideoCoverBinding binding_discover = CellLearningVideoCoverBinding.bind(discover);

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CellHorizontalVideoBinding((LinearLayout) rootView, container, binding_discover,
          imageview, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
