/*
 * Binds activity_message_list_channel: under a LinearLayout root, bind finds a RecyclerView, a
 * SwipeRefreshLayout and a TextView, checking them in that order, and stores them in final fields
 * alongside the root. inflate always ends in bind, so a binding exists only when all three were
 * found; otherwise a NullPointerException names the first missing id.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.R;

public final class ActivityMessageListChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoMessage;

  /**
   * Private; bind is the only caller and passes the three views in lookup order.
   */
  private ActivityMessageListChannelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMessage, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoMessage) {
    this.rootView = rootView;
    this.rvMessage = rvMessage;
    this.swipeRefresh = swipeRefresh;
    this.tvNoMessage = tvNoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout root rather than parent; attaching is then done
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_list_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListChannelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // For example, if only tvNoMessage is absent, the first two lookups succeed, id ends as
    // R.id.tvNoMessage, and the exception message names that resource.
    missingId: {
      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoMessage;
      TextView tvNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMessage == null) {
        break missingId;
      }

      // The root is cast to the framework LinearLayout, so a top element of any other type fails
      // with a ClassCastException.
      return new ActivityMessageListChannelBinding((LinearLayout) rootView, rvMessage,
          swipeRefresh, tvNoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
