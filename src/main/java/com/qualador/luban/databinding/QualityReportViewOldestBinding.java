/*
 * Binds the quality_report_view_oldest layout, whose LinearLayout root holds one required
 * RecyclerView. inflate creates the tree and passes it to bind. bind either returns an instance
 * holding the root and that list or throws, naming the missing id.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

/**
 * A view binding class for the layout  present at
 * <code>res/layout/quality_report_view_oldest.xml</code>.
 */
public final class QualityReportViewOldestBinding implements ViewBinding {

  /**
   * Root of the tree, returned by getRoot.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The recycler view view.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  private QualityReportViewOldestBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link QualityReportViewOldestBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewOldestBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link QualityReportViewOldestBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewOldestBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the returned view the inflated root, which bind casts.
    View view = inflater.inflate(R.layout.quality_report_view_oldest, root, false);
    if (attachToRoot) {
      // Needs a non-null root when attachToRoot is true.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views of inflated {@link QualityReportViewOldestBinding}'s layout
   */
  @androidx.annotation.NonNull
  public static QualityReportViewOldestBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is declared outside the labeled block so that it is still in scope after break, for the
    // error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout.
      return new QualityReportViewOldestBinding((LinearLayout) rootView, recyclerView);
    }
    // With one lookup, the only name this can produce is that of recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
