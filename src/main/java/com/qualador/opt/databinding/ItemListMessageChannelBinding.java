/*
 * Holds typed references to the five children of the item_list_message_channel layout: four text
 * views and a plain View under viewRedPoint. The inflate overloads create the tree from the layout
 * resource and delegate to bind. bind resolves each child by ID in a fixed order and builds the
 * holder only when every lookup succeeds. The constructor is private and only bind calls it, so
 * every instance has all five final fields filled with non-null views.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListMessageChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageTrade;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewRedPoint;

  private ItemListMessageChannelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvMessageTrade, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMessageTrade = tvMessageTrade;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMessageChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMessageChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than the
    // parent; attachToParent then adds that root explicitly.
    View root = inflater.inflate(R.layout.item_list_message_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMessageChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTrade;
      TextView tvMessageTrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTrade == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRedPoint;
      // There is no cast here: viewRedPoint is bound as a plain View, so a view of any class
      // carrying this ID is accepted.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ItemListMessageChannelBinding((LinearLayout) rootView, tvContent, tvMessageTrade,
          tvTime, tvTitle, viewRedPoint);
    }
    // Lookups follow field order, so if both tvTime and tvTitle are absent, the block is left at
    // tvTime and that name goes into the message; tvTitle is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
