/*
 * Binds the activity_learning_content layout under a LinearLayout root: a toolbar, three TextViews
 * for title, publish time and tips, a WebView, a CommentView, a ScrollView and a LinearLayout.
 * Both inflate overloads end in bind, which resolves the eight children in a fixed order. It
 * either returns a binding with every field set or throws. Because the fields are final and
 * checked when bind runs, code holding a binding can use them without null checks.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.studycenter.merchant.view.CommentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLearningContentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; its static type is LinearLayout because bind casts the
   * passed view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentView commentview;

  @NonNull
  public final PjtToolbar publicCommonToolbar;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final ScrollView scrollBox;

  @NonNull
  public final LinearLayout scrollContainer;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webContent;

  private ActivityLearningContentBinding(@NonNull LinearLayout rootView,
      @NonNull CommentView commentview, @NonNull PjtToolbar publicCommonToolbar,
      @NonNull TextView publishTimeTv, @NonNull ScrollView scrollBox,
      @NonNull LinearLayout scrollContainer, @NonNull TextView tipsTv, @NonNull TextView titleTv,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.commentview = commentview;
    this.publicCommonToolbar = publicCommonToolbar;
    this.publishTimeTv = publishTimeTv;
    this.scrollBox = scrollBox;
    this.scrollContainer = scrollContainer;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller is responsible for placing getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater and attaching is done with addView afterwards, so the
    // view handed to bind is the layout's own root rather than the parent, which inflating with
    // attach true would return.
    View root = inflater.inflate(R.layout.activity_learning_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningContentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commentview;
      CommentView commentview = ViewBindings.findChildViewById(rootView, id);
      if (commentview == null) {
        break missingId;
      }

      id = R.id.public_common_toolbar;
      PjtToolbar publicCommonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (publicCommonToolbar == null) {
        break missingId;
      }

      id = R.id.publish_time_tv;
      TextView publishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeTv == null) {
        break missingId;
      }

      id = R.id.scroll_box;
      ScrollView scrollBox = ViewBindings.findChildViewById(rootView, id);
      if (scrollBox == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The WebView is looked up last, so if several views are missing the message names the
      // earliest one in this order, such as commentview.
      id = R.id.web_content;
      WebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ActivityLearningContentBinding((LinearLayout) rootView, commentview,
          publicCommonToolbar, publishTimeTv, scrollBox, scrollContainer, tipsTv, titleTv,
          webContent);
    }
    // getResourceName turns the int id into its package:type/entry name, for example one ending in
    // id/web_content, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
