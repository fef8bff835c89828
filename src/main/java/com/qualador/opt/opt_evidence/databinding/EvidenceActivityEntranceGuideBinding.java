/*
 * Binds the evidence_activity_entrance_guide layout, exposing its FrameLayout root both as the
 * private root and as the public container field, along with one ImageView. Inflation always goes
 * through bind, which throws when iv_guide is absent.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityEntranceGuideBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root, since findChildViewById searches
   * only below the root and would not find the root's own id.
   */
  public final FrameLayout container;

  public final ImageView ivGuide;

  private EvidenceActivityEntranceGuideBinding(FrameLayout rootView, FrameLayout container,
      ImageView ivGuide) {
    this.rootView = rootView;
    this.container = container;
    this.ivGuide = ivGuide;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityEntranceGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityEntranceGuideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root, not the parent, reaches bind; addView then attaches
    // it when requested.
    View root = inflater.inflate(R.layout.evidence_activity_entrance_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to FrameLayout before any lookup, so a root of another type throws
   * ClassCastException before the missing-view check can run.
   */
  public static EvidenceActivityEntranceGuideBinding bind(View rootView) {
    // The root view doubles as the container.
    FrameLayout container = (FrameLayout) rootView;

    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new EvidenceActivityEntranceGuideBinding((FrameLayout) rootView, container, ivGuide);
    }
    // Reached only when iv_guide is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
