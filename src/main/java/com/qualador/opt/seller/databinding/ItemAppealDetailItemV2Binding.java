/*
 * Wraps item_appeal_detail_item_v2: a LinearLayout root holding a RecyclerView for a sub list and
 * two TextViews. inflate builds the tree, and bind looks up the three children in order, building
 * the instance only if all of them are found.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;

public final class ItemAppealDetailItemV2Binding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it.
   */
  public final RecyclerView rvAppealDetailSubList;

  public final TextView tvOperateName;

  public final TextView tvOperateTime;

  private ItemAppealDetailItemV2Binding(LinearLayout rootView,
      RecyclerView rvAppealDetailSubList, TextView tvOperateName, TextView tvOperateTime) {
    this.rootView = rootView;
    this.rvAppealDetailSubList = rvAppealDetailSubList;
    this.tvOperateName = tvOperateName;
    this.tvOperateTime = tvOperateTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemAppealDetailItemV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAppealDetailItemV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind, and any attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal_detail_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAppealDetailItemV2Binding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The lookups run in the order rv_appeal_detail_sub_list, tv_operate_name, tv_operate_time,
    // and the first null breaks out to the error path.
    missingId: {
      id = R.id.rv_appeal_detail_sub_list;
      RecyclerView rvAppealDetailSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppealDetailSubList == null) {
        break missingId;
      }

      id = R.id.tv_operate_name;
      TextView tvOperateName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateName == null) {
        break missingId;
      }

      id = R.id.tv_operate_time;
      TextView tvOperateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOperateTime == null) {
        break missingId;
      }

      // The cast runs only once all three children exist, and throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemAppealDetailItemV2Binding((LinearLayout) rootView, rvAppealDetailSubList,
          tvOperateName, tvOperateTime);
    }
    // id holds the first failed lookup. For example, a missing tv_operate_name is reported even if
    // tv_operate_time is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
