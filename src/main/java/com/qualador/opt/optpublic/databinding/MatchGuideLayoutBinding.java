/*
 * Binds match_guide_layout, a FrameLayout root around a BubbleTextView. inflate creates the tree
 * and passes it to bind, which requires the bubbleTextView child and throws a NullPointerException
 * naming its id if it is absent.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.qualador.pjt.bubbleview.BubbleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleTextView bubbleTextView;

  private MatchGuideLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleTextView bubbleTextView) {
    this.rootView = rootView;
    this.bubbleTextView = bubbleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with parent still supplied gives the root parent-based layout params.
    // Attaching is left to the addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.match_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchGuideLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bubbleTextView;
      // Searches only below the root, so the root's own id is not considered.
      BubbleTextView bubbleTextView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTextView == null) {
        break missingId;
      }

      // Returned only after the child is found; the FrameLayout cast fails for any other root
      // type.
      return new MatchGuideLayoutBinding((FrameLayout) rootView, bubbleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
