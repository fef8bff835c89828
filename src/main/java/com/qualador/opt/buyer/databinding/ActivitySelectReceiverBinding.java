/*
 * Wraps the four required views of R.layout.activity_select_receiver in final fields. inflate
 * creates the tree detached, adds it to a parent only on request, and passes the root to bind.
 * bind looks up each id in turn and builds the object only if all four are found. Otherwise it
 * throws, naming the first absent id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LuBanButton btnAddReceiver;

  @NonNull
  public final LuBanButton btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The constructor is private, so every instance has passed through the lookups in bind.
   */
  private ActivitySelectReceiverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LuBanButton btnAddReceiver, @NonNull LuBanButton btnConfirm,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.btnAddReceiver = btnAddReceiver;
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached, and its layout_
    // attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. That keeps the returned View as the
    // layout root that bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_select_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The lookups run in this order: add-receiver button, confirm button, list, refresh layout. If
    // two of them are missing, only the earlier one appears in the exception.
    missingId: {
      id = R.id.btn_add_receiver;
      LuBanButton btnAddReceiver = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReceiver == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      LuBanButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayoutCompat. Any other root
      // type fails here with a ClassCastException, even when every child was found.
      return new ActivitySelectReceiverBinding((LinearLayoutCompat) rootView, btnAddReceiver,
          btnConfirm, recyclerView, refreshLayout);
    }
    // Converts the id left by the failed lookup into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
