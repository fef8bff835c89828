/*
 * Wraps the cell_mearcht_video_kind layout: a LinearLayout root holding an ImageView kindIcon and
 * a TextView titleTv. inflate builds the tree and passes its root to bind, which finds both views
 * in order and returns them with the root, or throws naming the first id it could not find.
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

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CellMearchtVideoKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kindIcon;

  @NonNull
  public final TextView titleTv;

  private CellMearchtVideoKindBinding(@NonNull LinearLayout rootView, @NonNull ImageView kindIcon,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.kindIcon = kindIcon;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMearchtVideoKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMearchtVideoKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_mearcht_video_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMearchtVideoKindBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kind_icon;
      // The lookup is generic, so the result is cast to ImageView on assignment; a view of another
      // type with this id throws ClassCastException rather than reaching the missing-id message.
      ImageView kindIcon = ViewBindings.findChildViewById(rootView, id);
      if (kindIcon == null) {
        break missingId;
      }

      // title_tv is also used by other cell layouts; each bind searches only beneath its own root,
      // so the shared id does not clash.
      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new CellMearchtVideoKindBinding((LinearLayout) rootView, kindIcon, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
