/*
 * Wraps the cell_vertical_video layout: a RelativeLayout root holding a container, a discover view
 * and an image. bind resolves them in that order, wrapping discover with
 * CellLearningVideoCoverBinding.bind, and returns them together; inflate builds the tree and calls
 * bind. It mirrors CellHorizontalVideoBinding without the title text and with a RelativeLayout
 * root instead of a LinearLayout.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellVerticalVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Nested binding for discover; its own status and videoFlag views are read through this field.
   */
  @NonNull
  public final CellLearningVideoCoverBinding discover;

  @NonNull
  public final ImageView imageview;

  private CellVerticalVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull CellLearningVideoCoverBinding discover,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.container = container;
    this.discover = discover;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_vertical_video, parent, false);
    // Runs only when attachToParent is true, and then a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVerticalVideoBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discover;
      // Looked up as a plain View because its type is checked by the nested bind, which casts it
      // to RelativeLayout.
      View discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }
      CellLearningVideoCoverBinding binding_discover = CellLearningVideoCoverBinding.bind(discover);

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root cast differs from CellHorizontalVideoBinding: here a LinearLayout root would fail
      // with ClassCastException.
      return new CellVerticalVideoBinding((RelativeLayout) rootView, container, binding_discover,
          imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
