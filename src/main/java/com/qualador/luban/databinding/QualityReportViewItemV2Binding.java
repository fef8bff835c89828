/*
 * Binds the quality_report_view_item_v2 layout with the same five child ids and view types as
 * QualityReportViewItemBinding; only the inflated resource differs. Because bind checks ids and
 * types but not which layout produced the tree, any LinearLayout-rooted tree with these ids binds
 * to this class. inflate always ends in bind, and bind either returns a filled instance or throws
 * on the first missing view.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

/**
 * A view binding class for the layout  present at
 * <code>res/layout/quality_report_view_item_v2.xml</code>.
 */
public final class QualityReportViewItemV2Binding implements ViewBinding {

  /**
   * Root of the tree, cast from bind's argument and returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The ll prompt tip view.
   */
  @androidx.annotation.NonNull
  public final LinearLayout llPromptTip;

  /**
   * The recycler view item view.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerViewItem;

  /**
   * The tv prompt view.
   */
  @androidx.annotation.NonNull
  public final TextView tvPrompt;

  /**
   * The tv prompt arrow view.
   */
  @androidx.annotation.NonNull
  public final ImageView tvPromptArrow;

  /**
   * The tv title view.
   */
  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private QualityReportViewItemV2Binding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout llPromptTip,
      @androidx.annotation.NonNull RecyclerView recyclerViewItem,
      @androidx.annotation.NonNull TextView tvPrompt, @androidx.annotation.NonNull ImageView tvPromptArrow,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPromptTip = llPromptTip;
    this.recyclerViewItem = recyclerViewItem;
    this.tvPrompt = tvPrompt;
    this.tvPromptArrow = tvPromptArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link QualityReportViewItemV2Binding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewItemV2Binding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // No parent and no attachment; the tree stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link QualityReportViewItemV2Binding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewItemV2Binding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps inflate's result the layout's own root, which bind needs to cast; root, when
    // present, supplies only layout parameters.
    View view = inflater.inflate(R.layout.quality_report_view_item_v2, root, false);
    if (attachToRoot) {
      // Requires a non-null root whenever attachToRoot is true; otherwise addView throws a
      // NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views of inflated {@link QualityReportViewItemV2Binding}'s layout
   */
  @androidx.annotation.NonNull
  public static QualityReportViewItemV2Binding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first lookup. If ll_prompt_tip is missing, the later views are never searched and it
      // alone is reported.
      id = R.id.ll_prompt_tip;
      LinearLayout llPromptTip = ViewBindings.findChildViewById(rootView, id);
      if (llPromptTip == null) {
        break missingId;
      }

      id = R.id.recycler_view_item;
      RecyclerView recyclerViewItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItem == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_prompt_arrow;
      ImageView tvPromptArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptArrow == null) {
        break missingId;
      }

      // Last of the five lookups. Passing it means the constructor gets no null arguments.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new QualityReportViewItemV2Binding((LinearLayout) rootView, llPromptTip,
          recyclerViewItem, tvPrompt, tvPromptArrow, tvTitle);
    }
    // The name comes from the id left by the break, such as one ending in id/tv_prompt when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
