/*
 * Binds the unpack video layout to typed fields for a PictureDragList and a RecyclerView; its
 * LinearLayout root also serves as llRecordVideo. The inflate overloads load the layout and call
 * bind. bind looks up the two children by ID and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.luban.draglayout.picture.PictureDragList;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOrderPackageBuyerUnpackVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordVideo;

  @NonNull
  public final PictureDragList picturePreview;

  @NonNull
  public final RecyclerView videoRcv;

  private LayoutOrderPackageBuyerUnpackVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecordVideo, @NonNull PictureDragList picturePreview,
      @NonNull RecyclerView videoRcv) {
    this.rootView = rootView;
    this.llRecordVideo = llRecordVideo;
    this.picturePreview = picturePreview;
    this.videoRcv = videoRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderPackageBuyerUnpackVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderPackageBuyerUnpackVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that the returned view is this layout's root. Any attaching
    // happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_package_buyer_unpack_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderPackageBuyerUnpackVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made here because the root itself fills this field. llRecordVideo and
      // rootView are therefore the same object, and the cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout llRecordVideo = (LinearLayout) rootView;

      id = R.id.picturePreview;
      PictureDragList picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.video_rcv;
      RecyclerView videoRcv = ViewBindings.findChildViewById(rootView, id);
      if (videoRcv == null) {
        break missingId;
      }

      return new LayoutOrderPackageBuyerUnpackVideoBinding((LinearLayout) rootView, llRecordVideo,
          picturePreview, videoRcv);
    }
    // Reached only through a break. At that point id holds R.id.picturePreview or R.id.video_rcv,
    // whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
