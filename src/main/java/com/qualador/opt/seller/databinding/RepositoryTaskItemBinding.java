/*
 * Binds repository_task_item, a FrameLayout root holding one SellerTaskBar. inflate creates the
 * tree and bind finds the taskbar by id. If it is absent, bind throws a NullPointerException
 * carrying the id's resource name.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.widget.dealtask.SellerTaskBar;
import com.qualador.opt.seller.R;

public final class RepositoryTaskItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SellerTaskBar taskbar;

  private RepositoryTaskItemBinding(@NonNull FrameLayout rootView,
      @NonNull SellerTaskBar taskbar) {
    this.rootView = rootView;
    this.taskbar = taskbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepositoryTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepositoryTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.repository_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepositoryTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the only break, so it is definitely assigned at the throw below. On success
    // the block returns and the throw is skipped.
    missingId: {
      id = R.id.taskbar;
      SellerTaskBar taskbar = ViewBindings.findChildViewById(rootView, id);
      if (taskbar == null) {
        break missingId;
      }

      // The root cast runs after the lookup. So a root that is not a FrameLayout fails with
      // ClassCastException only once the taskbar was found.
      return new RepositoryTaskItemBinding((FrameLayout) rootView, taskbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
