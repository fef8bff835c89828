/*
 * Binds R.layout.pop_activity_draft_box, whose root is a SwipeRefreshLayout, to typed fields for
 * its image views, LinearLayout rows, RecyclerView, delete button and two TextViews. inflate
 * creates the tree and calls bind. bind finds ten children by id in field order and throws
 * NullPointerException naming the first one absent. srlDraft is not found by id but is the root
 * itself, so getRoot() and srlDraft return the same object.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;
import com.rensalia.button.widget.OptWrapperButton;

public final class PopActivityDraftBoxBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView draftBoxClear;

  @NonNull
  public final ImageView draftBoxSelectAll;

  @NonNull
  public final LinearLayout llDraftBoxClear;

  @NonNull
  public final LinearLayout llDraftBoxSelectAll;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout rlBottomMenu;

  @NonNull
  public final RecyclerView rvDraft;

  /**
   * This is the same object as rootView, taken from the root in bind rather than looked up.
   */
  @NonNull
  public final SwipeRefreshLayout srlDraft;

  @NonNull
  public final OptWrapperButton tvDelete;

  @NonNull
  public final TextView tvSelectedNum;

  @NonNull
  public final TextView tvTotalDraft;

  private PopActivityDraftBoxBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView draftBoxClear, @NonNull ImageView draftBoxSelectAll,
      @NonNull LinearLayout llDraftBoxClear, @NonNull LinearLayout llDraftBoxSelectAll,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout rlBottomMenu,
      @NonNull RecyclerView rvDraft, @NonNull SwipeRefreshLayout srlDraft,
      @NonNull OptWrapperButton tvDelete, @NonNull TextView tvSelectedNum,
      @NonNull TextView tvTotalDraft) {
    this.rootView = rootView;
    this.draftBoxClear = draftBoxClear;
    this.draftBoxSelectAll = draftBoxSelectAll;
    this.llDraftBoxClear = llDraftBoxClear;
    this.llDraftBoxSelectAll = llDraftBoxSelectAll;
    this.llEmpty = llEmpty;
    this.rlBottomMenu = rlBottomMenu;
    this.rvDraft = rvDraft;
    this.srlDraft = srlDraft;
    this.tvDelete = tvDelete;
    this.tvSelectedNum = tvSelectedNum;
    this.tvTotalDraft = tvTotalDraft;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopActivityDraftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_activity_draft_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopActivityDraftBoxBinding bind(@NonNull View rootView) {
    // The last looked-up id names the missing view when a lookup fails.
    int id;
    missingId: {
      id = R.id.draft_box_clear;
      // findChildViewById searches only below rootView, and a view of the wrong class with this id
      // throws ClassCastException at this assignment.
      ImageView draftBoxClear = ViewBindings.findChildViewById(rootView, id);
      if (draftBoxClear == null) {
        break missingId;
      }

      id = R.id.draft_box_select_all;
      ImageView draftBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (draftBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_draft_box_clear;
      LinearLayout llDraftBoxClear = ViewBindings.findChildViewById(rootView, id);
      if (llDraftBoxClear == null) {
        break missingId;
      }

      id = R.id.ll_draft_box_select_all;
      LinearLayout llDraftBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llDraftBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // The field is typed LinearLayout, so a view with this id of any other class fails the cast
      // here.
      id = R.id.rl_bottom_menu;
      LinearLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rv_draft;
      RecyclerView rvDraft = ViewBindings.findChildViewById(rootView, id);
      if (rvDraft == null) {
        break missingId;
      }

      // findChildViewById cannot return the root, so the root is cast directly. id stays at
      // R.id.rv_draft, which is harmless because this step never breaks out. A root that is not a
      // SwipeRefreshLayout throws ClassCastException here, after the first seven lookups have
      // passed.
      SwipeRefreshLayout srlDraft = (SwipeRefreshLayout) rootView;

      // If only tv_delete is missing, the break happens here and the message names tv_delete.
      id = R.id.tv_delete;
      OptWrapperButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView tvSelectedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNum == null) {
        break missingId;
      }

      id = R.id.tv_total_draft;
      TextView tvTotalDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDraft == null) {
        break missingId;
      }

      // This cast repeats the one made for srlDraft, so it cannot fail once execution gets this
      // far.
      return new PopActivityDraftBoxBinding((SwipeRefreshLayout) rootView, draftBoxClear,
          draftBoxSelectAll, llDraftBoxClear, llDraftBoxSelectAll, llEmpty, rlBottomMenu, rvDraft,
          srlDraft, tvDelete, tvSelectedNum, tvTotalDraft);
    }
    // id holds the id of the failing lookup, which getResourceName expands into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
