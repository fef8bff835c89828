/*
 * Binds the buyer guide layout, a LinearLayout with a tips block, two guide texts and an included
 * record-video layout. For the include, bind finds the child root and wraps it in a
 * LayoutRecordVideoBinding. Callers then reach the included layout's views through recordVideo
 * rather than through fields of this class. inflate builds the tree and calls bind, which throws
 * NullPointerException naming the first missing id.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.buyer.R;
import com.qualador.opt.opt_evidence.databinding.LayoutRecordVideoBinding;

public final class OrderPackageGuideLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llElderTips;

  /**
   * Holds a nested binding instead of a view, so the included layout's children are reached as
   * recordVideo's fields.
   */
  public final LayoutRecordVideoBinding recordVideo;

  public final TextView tvBuyerGuide;

  public final TextView tvBuyerGuide22;

  private OrderPackageGuideLayoutBinding(LinearLayout rootView,
      LinearLayout llElderTips, LayoutRecordVideoBinding recordVideo,
      TextView tvBuyerGuide, TextView tvBuyerGuide22) {
    this.rootView = rootView;
    this.llElderTips = llElderTips;
    this.recordVideo = recordVideo;
    this.tvBuyerGuide = tvBuyerGuide;
    this.tvBuyerGuide22 = tvBuyerGuide22;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static OrderPackageGuideLayoutBinding inflate(LayoutInflater inflater) {
    // Returns a detached root for the caller to add to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static OrderPackageGuideLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the root's layout parameters come from the parent. Attachment is a separate step, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.order_package_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OrderPackageGuideLayoutBinding bind(View rootView) {
    // On a missing child view, the block breaks out with the offending id still set.
    int id;
    missingId: {
      id = R.id.ll_elder_tips;
      LinearLayout llElderTips = ViewBindings.findChildViewById(rootView, id);
      if (llElderTips == null) {
        break missingId;
      }

      id = R.id.record_video;
      // Looked up as a plain View because the id marks the root of the included layout, not a
      // widget of a known class.
      View recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }
      // The nested bind runs before the two guide texts are checked. Any failure inside it comes
      // from LayoutRecordVideoBinding, not from this block's missing-view message.
      LayoutRecordVideoBinding binding_recordVideo = LayoutRecordVideoBinding.bind(recordVideo);

      id = R.id.tv_buyer_guide;
      TextView tvBuyerGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerGuide == null) {
        break missingId;
      }

      id = R.id.tv_buyer_guide22;
      TextView tvBuyerGuide22 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyerGuide22 == null) {
        break missingId;
      }

      // The nested binding is stored rather than the raw record_video view. The cast requires a
      // LinearLayout root.
      return new OrderPackageGuideLayoutBinding((LinearLayout) rootView, llElderTips,
          binding_recordVideo, tvBuyerGuide, tvBuyerGuide22);
    }
    // Names the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
