/*
 * Wraps the view_text_scroll layout, a NestedScrollView root holding a HeightWebView, and exposes
 * the root twice along with the web view. inflate builds the tree and calls bind, which takes
 * scrollBox from the root itself and looks up only the web view by id, throwing an error that
 * names it if it is absent.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.framelibrary.view.HeightWebView;
import com.qualador.opt.buyer.R;

/**
 * Inflate and bind entry ViewTextScrollBinding from resource layout file R.layout.view_text_scroll
 */
@SuppressWarnings("unused")
public final class ViewTextScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same object as rootView, since bind fills both from the root cast to NestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollBox;

  @NonNull
  public final HeightWebView webContent;

  /**
   * Only bind calls this, once the web view is found, so all three fields are non-null.
   */
  private ViewTextScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollBox, @NonNull HeightWebView webContent) {
    this.rootView = rootView;
    this.scrollBox = scrollBox;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is added below just on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.view_text_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills this field through a cast, so it needs no lookup and cannot cause the
      // missing-id error; a root of another type throws a ClassCastException here.
      NestedScrollView scrollBox = (NestedScrollView) rootView;

      // The only lookup, so id can hold nothing else when the error below is thrown.
      id = R.id.web_content;
      HeightWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      return new ViewTextScrollBinding((NestedScrollView) rootView, scrollBox, webContent);
    }
    // With no web_content under the root, the message ends in id/web_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
