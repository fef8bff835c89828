/*
 * Binds the message_tab_recommend_video_layout layout, a LinearLayout containing a content
 * TextView and an ImageView. Inflating builds the tree, attaches it only on request, and passes
 * the root to bind. bind resolves both children by id and either returns the binding or throws
 * NullPointerException naming the first id it could not find. Callers use the public fields
 * instead of searching the tree themselves.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class MessageTabRecommendVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * Resolved from R.id.tag. The field name matches that id and is a separate field from the tag
   * data that Android views carry.
   */
  @NonNull
  public final ImageView tag;

  private MessageTabRecommendVideoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull ImageView tag) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.tag = tag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTabRecommendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither parent nor attaching, the returned root has not yet been placed in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTabRecommendVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the return value as the layout root, so bind searches the
    // inflated tree and not parent.
    View root = inflater.inflate(R.layout.message_tab_recommend_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTabRecommendVideoLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, breaks out with id holding that view's id.
    int id;
    missingId: {
      id = R.id.content_tv;
      // content_tv is resolved first; if it is absent, the tag lookup never runs and the error
      // names content_tv.
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast to LinearLayout follows both successful lookups, so a root of another type fails
      // with ClassCastException and not with the missing-view message.
      return new MessageTabRecommendVideoLayoutBinding((LinearLayout) rootView, contentTv, tag);
    }
    // Example: content_tv found, tag missing, gives id equal to R.id.tag, and the message reports
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
