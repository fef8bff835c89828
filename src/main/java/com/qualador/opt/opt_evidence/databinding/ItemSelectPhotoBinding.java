/*
 * Binds a layout rooted in a LinearLayout to two text views with the IDs tv_pick_album and
 * tv_take_pic. inflate builds the tree without attaching it, adds it to parent only when asked,
 * and delegates to bind, which throws if either view is absent.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.opt_evidence.R;

public final class ItemSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPickAlbum;

  @NonNull
  public final TextView tvTakePic;

  private ItemSelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPickAlbum,
      @NonNull TextView tvTakePic) {
    this.rootView = rootView;
    this.tvPickAlbum = tvPickAlbum;
    this.tvTakePic = tvTakePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pick_album;
      TextView tvPickAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPickAlbum == null) {
        break missingId;
      }

      id = R.id.tv_take_pic;
      TextView tvTakePic = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePic == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The root is cast to LinearLayout, so
      // binding a view of any other type throws ClassCastException instead of the missing-view
      // error.
      return new ItemSelectPhotoBinding((LinearLayout) rootView, tvPickAlbum, tvTakePic);
    }
    // getResourceName turns the numeric ID left in id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
