/*
 * Holds typed references to the views of the matches_item_card layout, so callers can reach them
 * without repeated lookups. An instance is made only through bind, which can be called on an
 * already-inflated view. The inflate overloads inflate the layout first and then delegate to bind.
 * bind resolves the nine child views by id and throws NullPointerException naming the first id it
 * cannot find, so a returned binding never holds a null field.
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

public final class MatchesItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cbItemAll;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final LinearLayout llTotalSelect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private MatchesItemCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cbItemAll,
      @NonNull View line, @NonNull LinearLayout llSelectAll, @NonNull LinearLayout llTotalSelect,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.cbItemAll = cbItemAll;
    this.line = line;
    this.llSelectAll = llSelectAll;
    this.llTotalSelect = llTotalSelect;
    this.recyclerView = recyclerView;
    this.rlContent = rlContent;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchesItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchesItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching is wanted, so inflate returns the layout's own
    // root rather than the parent. A non-null parent still shapes the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.matches_item_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchesItemCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // holding the first id that was not found.
    missingId: {
      id = R.id.cb_item_all;
      TextView cbItemAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbItemAll == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      LinearLayout llSelectAll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_total_select;
      LinearLayout llTotalSelect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTotalSelect == null) {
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

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new MatchesItemCardBinding((LinearLayout) rootView, cbItemAll, line, llSelectAll,
          llTotalSelect, recyclerView, rlContent, tvNumber, tvTitle, tvTotalCount);
    }
    // getResourceName turns the numeric id into its resource name; for example, a missing tv_title
    // yields a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
