/*
 * Binds the activity_order_repair layout, whose root is a ConstraintLayout. bind checks the
 * children in order, wraps the included toolbar in its own ToolbarCommon03Binding, and passes
 * everything to the private constructor. inflate is a thin front end that creates the view tree
 * first. clContent is the root itself rather than a looked-up child, so clContent, rootView and
 * getRoot() are the same object.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.optpublic.databinding.ToolbarCommon03Binding;
import com.qualador.opt.seller.R;

public final class ActivityOrderRepairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LuBanButton btnSubmit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A nested binding, not a View; the toolbar's child views are reached through it.
   */
  @NonNull
  public final ToolbarCommon03Binding includeToolbar;

  @NonNull
  public final RecyclerView rvOrderRepair;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final AppCompatTextView tvTotalEstimated;

  @NonNull
  public final View viewButtom;

  private ActivityOrderRepairBinding(@NonNull ConstraintLayout rootView,
      @NonNull LuBanButton btnSubmit, @NonNull ConstraintLayout clContent,
      @NonNull ToolbarCommon03Binding includeToolbar, @NonNull RecyclerView rvOrderRepair,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvTotal,
      @NonNull AppCompatTextView tvTotalEstimated, @NonNull View viewButtom) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clContent = clContent;
    this.includeToolbar = includeToolbar;
    this.rvOrderRepair = rvOrderRepair;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
    this.tvTotalEstimated = tvTotalEstimated;
    this.viewButtom = viewButtom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: parent only supplies layout params, and attaching happens below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_order_repair, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRepairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_submit;
      LuBanButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Taken straight from the root, so this step cannot break out; a root that is not a
      // ConstraintLayout fails here with ClassCastException, before any later lookup.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.include_toolbar;
      // Found as a plain View because only its id is checked here; typed access to its contents
      // comes from the binding built on it below.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Bound right after the include view is found, so the nested binding exists before
      // rv_order_repair and the text views are looked up.
      ToolbarCommon03Binding binding_includeToolbar = ToolbarCommon03Binding.bind(includeToolbar);

      id = R.id.rv_order_repair;
      RecyclerView rvOrderRepair = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderRepair == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_estimated;
      AppCompatTextView tvTotalEstimated = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEstimated == null) {
        break missingId;
      }

      id = R.id.view_buttom;
      View viewButtom = ViewBindings.findChildViewById(rootView, id);
      if (viewButtom == null) {
        break missingId;
      }

      // binding_includeToolbar fills the includeToolbar field in place of the raw View found
      // above.
      return new ActivityOrderRepairBinding((ConstraintLayout) rootView, btnSubmit, clContent,
          binding_includeToolbar, rvOrderRepair, tvPrice, tvTotal, tvTotalEstimated, viewButtom);
    }
    // id holds the last id assigned before the break. For example, if btn_submit, include_toolbar,
    // rv_order_repair and tv_price were found but tv_total was not, it holds R.id.tv_total and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
