/*
 * Binds one progress entry layout: a plain View and two TextViews found under a LinearLayout root.
 * The inflate overloads load R.layout.layout_progress_detail_item and call bind. bind returns a
 * binding only when all three IDs resolve, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutProgressDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view type under this ID; only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTimeDt;

  @NonNull
  public final TextView tvUser;

  private LayoutProgressDetailItemBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TextView tvTimeDt, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.line = line;
    this.tvTimeDt = tvTimeDt;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so that bind gets this layout's root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_progress_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDetailItemBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so the error message can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_time_dt;
      TextView tvTimeDt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDt == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new LayoutProgressDetailItemBinding((LinearLayout) rootView, line, tvTimeDt, tvUser);
    }
    // Example: if tv_time_dt is missing, the block exits with id set to R.id.tv_time_dt, and
    // tv_user is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
