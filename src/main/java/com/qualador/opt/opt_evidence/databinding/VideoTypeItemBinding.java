/*
 * Inflates the video_type_item layout, a SleLinearLayout holding one TextView, and exposes that
 * TextView as typeTv. inflate delegates to bind, which finds the view by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class VideoTypeItemBinding implements ViewBinding {
  @NonNull
  private final SleLinearLayout rootView;

  @NonNull
  public final TextView typeTv;

  private VideoTypeItemBinding(@NonNull SleLinearLayout rootView, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public SleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent layout params apply; attaching happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set first so the error path below can name it.
      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SleLinearLayout.
      return new VideoTypeItemBinding((SleLinearLayout) rootView, typeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
