/*
 * Gives typed access to the five named children of the quality_report_view_category layout, whose
 * top element is a LinearLayoutCompat. Both inflate overloads end in bind. bind finds each child
 * by id in a fixed order and throws, naming the first one missing. If all five are found, it
 * stores them and the root in the final fields of a new instance.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

/**
 * A view binding class for the layout  present at
 * <code>res/layout/quality_report_view_category.xml</code>.
 */
public final class QualityReportViewCategoryBinding implements ViewBinding {

  /**
   * Taken from the view passed to bind rather than looked up by id; getRoot returns it as a
   * LinearLayoutCompat.
   */
  @androidx.annotation.NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The iv arrow view.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView ivArrow;

  /**
   * The ll category title view.
   */
  @androidx.annotation.NonNull
  public final LinearLayoutCompat llCategoryTitle;

  /**
   * The ll status count view.
   */
  @androidx.annotation.NonNull
  public final LinearLayoutCompat llStatusCount;

  /**
   * The recycler view view.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * Text view found under tv_category_name. Like the other fields, it is set once in the
   * constructor and is never null once bind has succeeded.
   */
  @androidx.annotation.NonNull
  public final AppCompatTextView tvCategoryName;

  private QualityReportViewCategoryBinding(
      @androidx.annotation.NonNull LinearLayoutCompat rootView,
      @androidx.annotation.NonNull AppCompatImageView ivArrow,
      @androidx.annotation.NonNull LinearLayoutCompat llCategoryTitle,
      @androidx.annotation.NonNull LinearLayoutCompat llStatusCount,
      @androidx.annotation.NonNull RecyclerView recyclerView,
      @androidx.annotation.NonNull AppCompatTextView tvCategoryName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCategoryTitle = llCategoryTitle;
    this.llStatusCount = llStatusCount;
    this.recyclerView = recyclerView;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link QualityReportViewCategoryBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewCategoryBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link QualityReportViewCategoryBinding} from your LayoutInflater.
   */
  @androidx.annotation.NonNull
  public static QualityReportViewCategoryBinding inflate(LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // false keeps the returned view the inflated root, not the parent; root only supplies layout
    // parameters here.
    View view = inflater.inflate(R.layout.quality_report_view_category, root, false);
    if (attachToRoot) {
      // Attaching happens only on request, and it then needs a non-null root, or addView throws a
      // NullPointerException.
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds views of inflated {@link QualityReportViewCategoryBinding}'s layout
   */
  @androidx.annotation.NonNull
  public static QualityReportViewCategoryBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // iv_arrow is checked first, so if both it and tv_category_name are missing, only iv_arrow
      // appears in the exception.
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_category_title;
      LinearLayoutCompat llCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryTitle == null) {
        break missingId;
      }

      id = R.id.ll_status_count;
      LinearLayoutCompat llStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (llStatusCount == null) {
        break missingId;
      }

      // recycler_view is also the id used by QualityReportViewBinding; the lookup searches only
      // under this rootView, so the same id in another tree does not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast needs the layout's root to be a
      // LinearLayoutCompat, or it throws a ClassCastException.
      return new QualityReportViewCategoryBinding((LinearLayoutCompat) rootView, ivArrow,
          llCategoryTitle, llStatusCount, recyclerView, tvCategoryName);
    }
    // Builds the error text from the id left by the break, which is the first view in lookup order
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
