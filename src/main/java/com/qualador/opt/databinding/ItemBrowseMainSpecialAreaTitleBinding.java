/*
 * Wraps the item_browse_main_special_area_title layout in a typed holder, so callers reach its two
 * text views through fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind can also be called directly on a tree that already exists; it
 * looks up each required child by ID and constructs the holder only when both are found. getRoot
 * returns the same root view that bind received.
 */
package com.qualador.opt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBrowseMainSpecialAreaTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  private ItemBrowseMainSpecialAreaTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvLeftTitle, @NonNull AppCompatTextView tvRightTitle) {
    this.rootView = rootView;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseMainSpecialAreaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseMainSpecialAreaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it. Attaching is a
    // separate addView step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_browse_main_special_area_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseMainSpecialAreaTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_left_title;
      AppCompatTextView tvLeftTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayoutCompat, otherwise this cast throws
      // ClassCastException instead of the missing-view error.
      return new ItemBrowseMainSpecialAreaTitleBinding((LinearLayoutCompat) rootView, tvLeftTitle,
          tvRightTitle);
    }
    // Lookups run left title first, so if both titles are absent, id still holds
    // R.id.tv_left_title here and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
