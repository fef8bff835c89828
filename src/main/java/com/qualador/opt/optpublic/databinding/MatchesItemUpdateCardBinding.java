/*
 * Wraps the matches_item_update_card layout: a LinearLayout root containing a select-all row, a
 * content RelativeLayout, a title and a RecyclerView. Callers either inflate it or bind an
 * existing view, and both paths end in bind. bind resolves the five child ids in a fixed order and
 * throws NullPointerException with the resource name of the first one that is absent. It uses the
 * same ids as the card binding for these five views, but it has no line, total-select, number or
 * total-count views.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchesItemUpdateCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbItemAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvTitle;

  private MatchesItemUpdateCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbItemAll, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbItemAll = cbItemAll;
    this.llSelectAll = llSelectAll;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemUpdateCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemUpdateCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.matches_item_update_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemUpdateCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the code after this block, with id still set to the failing
    // lookup's id.
    missingId: {
      id = R.id.cb_item_all;
      TextView cbItemAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbItemAll == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MatchesItemUpdateCardBinding((LinearLayout) rootView, cbItemAll, llSelectAll,
          recyclerView, rlContent, tvTitle);
    }
    // For example, if rl_content is absent, the first three lookups succeed and id is left at
    // R.id.rl_content. The message then ends with the entry name rl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
