/*
 * Binds the dialog_activities layout into one object holding its RelativeLayout root and nine
 * required child views, among them a RecyclerView, three TextViews and several LinearLayout
 * containers. Callers either call inflate, which builds the view tree and then calls bind, or call
 * bind on a tree they already inflated. bind looks up each child by id in a fixed order and either
 * builds the object with all nine references or throws naming the first one that is absent, so a
 * binding never holds a null view. All fields are final and set once in the private constructor.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogActivitiesBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot with its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final LinearLayout crash;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  private DialogActivitiesBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView coupon, @NonNull LinearLayout couponLayout, @NonNull LinearLayout crash,
      @NonNull ImageView icDelete, @NonNull LinearLayout linearlayout, @NonNull TextView money,
      @NonNull RecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.coupon = coupon;
    this.couponLayout = couponLayout;
    this.crash = crash;
    this.icDelete = icDelete;
    this.linearlayout = linearlayout;
    this.money = money;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes from the XML are not resolved against any
    // parent type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved for that parent;
    // attachToRoot is false so inflate returns the new root itself rather than the parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.dialog_activities, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and parent null, addView is
    // called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id holds exactly the view that was not
    // found; for example, if coupon and money are both absent, the walk stops at coupon and the
    // message names coupon.
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when nothing matches.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.coupon_layout;
      LinearLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.crash;
      LinearLayout crash = ViewBindings.findChildViewById(rootView, id);
      if (crash == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all nine lookups have passed.
      return new DialogActivitiesBinding((RelativeLayout) rootView, content, coupon, couponLayout,
          crash, icDelete, linearlayout, money, recyclerview, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // ends with something like id/coupon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
