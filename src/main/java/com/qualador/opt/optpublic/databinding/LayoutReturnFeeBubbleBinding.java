/*
 * Binds a small layout that holds a single bubble text view under a FrameLayout root. inflate
 * loads the layout and passes it to bind. bind looks up the bubble by id and either wraps it with
 * the root or throws naming the missing id.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;
import com.qualador.pjt.bubbleview.BubbleTextView;

/**
 * {@link ViewBinding} for {@code layout/layout_return_fee_bubble.xml}
 */
public final class LayoutReturnFeeBubbleBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, which is the class bind casts the given view to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BubbleTextView bubbleReturnFee;

  /**
   * The constructor is private, so a binding is created only by bind after the bubble has been
   * found.
   */
  private LayoutReturnFeeBubbleBinding(@NonNull FrameLayout rootView,
      @NonNull BubbleTextView bubbleReturnFee) {
    this.rootView = rootView;
    this.bubbleReturnFee = bubbleReturnFee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReturnFeeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReturnFeeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the tree reaches bind detached. The optional addView
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_return_fee_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReturnFeeBubbleBinding bind(@NonNull View rootView) {
    // Resolves the required child; a missing one is reported below.
    int id;
    missingId: {
      id = R.id.bubble_return_fee;
      // The generic result is cast to BubbleTextView on assignment. A view of another class under
      // this id raises ClassCastException rather than the missing-id error.
      BubbleTextView bubbleReturnFee = ViewBindings.findChildViewById(rootView, id);
      if (bubbleReturnFee == null) {
        break missingId;
      }

      // Only this one child is required. Once it is found, the only remaining failure is the
      // FrameLayout cast of the root.
      return new LayoutReturnFeeBubbleBinding((FrameLayout) rootView, bubbleReturnFee);
    }
    // With a single lookup, id can only be bubble_return_fee here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
