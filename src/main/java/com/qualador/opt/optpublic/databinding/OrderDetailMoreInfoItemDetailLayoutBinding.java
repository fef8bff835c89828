/*
 * Holds references to the order_detail_more_info_item_detail_layout views: a LinearLayoutCompat
 * root with a title TextView and three pairs, each made of a TextView and a LinearLayoutCompat.
 * The inflate overloads create the tree and pass its root to bind. bind resolves all seven
 * children by id in declaration order and builds the binding through the private constructor.
 * Lookup stops at the first id not found and bind throws NullPointerException naming it, so a
 * binding is never returned with a null field.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderDetailMoreInfoItemDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView orderDetailMoreInfoTitle;

  @NonNull
  public final TextView taskDetailCj;

  /**
   * Each ...Ll container is looked up separately from the TextView of the same name, so both must
   * exist under the root.
   */
  @NonNull
  public final LinearLayoutCompat taskDetailCjLl;

  @NonNull
  public final TextView taskDetailFl;

  @NonNull
  public final LinearLayoutCompat taskDetailFlLl;

  @NonNull
  public final TextView taskDetailYhq;

  @NonNull
  public final LinearLayoutCompat taskDetailYhqLl;

  private OrderDetailMoreInfoItemDetailLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView orderDetailMoreInfoTitle, @NonNull TextView taskDetailCj,
      @NonNull LinearLayoutCompat taskDetailCjLl, @NonNull TextView taskDetailFl,
      @NonNull LinearLayoutCompat taskDetailFlLl, @NonNull TextView taskDetailYhq,
      @NonNull LinearLayoutCompat taskDetailYhqLl) {
    this.rootView = rootView;
    this.orderDetailMoreInfoTitle = orderDetailMoreInfoTitle;
    this.taskDetailCj = taskDetailCj;
    this.taskDetailCjLl = taskDetailCjLl;
    this.taskDetailFl = taskDetailFl;
    this.taskDetailFlLl = taskDetailFlLl;
    this.taskDetailYhq = taskDetailYhq;
    this.taskDetailYhqLl = taskDetailYhqLl;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMoreInfoItemDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDetailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when parent is non-null, so the inflater only uses parent for
    // layout params, and the root is what bind receives.
    View root = inflater.inflate(R.layout.order_detail_more_info_item_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMoreInfoItemDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first. A break jumps past the return to the
    // throw, with id set to the failing view.
    missingId: {
      id = R.id.order_detail_more_info_title;
      TextView orderDetailMoreInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMoreInfoTitle == null) {
        break missingId;
      }

      id = R.id.task_detail_cj;
      TextView taskDetailCj = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailCj == null) {
        break missingId;
      }

      id = R.id.task_detail_cj_ll;
      LinearLayoutCompat taskDetailCjLl = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailCjLl == null) {
        break missingId;
      }

      id = R.id.task_detail_fl;
      TextView taskDetailFl = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailFl == null) {
        break missingId;
      }

      id = R.id.task_detail_fl_ll;
      LinearLayoutCompat taskDetailFlLl = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailFlLl == null) {
        break missingId;
      }

      id = R.id.task_detail_yhq;
      TextView taskDetailYhq = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailYhq == null) {
        break missingId;
      }

      id = R.id.task_detail_yhq_ll;
      LinearLayoutCompat taskDetailYhqLl = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailYhqLl == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException.
      return new OrderDetailMoreInfoItemDetailLayoutBinding((LinearLayoutCompat) rootView,
          orderDetailMoreInfoTitle, taskDetailCj, taskDetailCjLl, taskDetailFl, taskDetailFlLl,
          taskDetailYhq, taskDetailYhqLl);
    }
    // getResourceName gives the id's resource name for the message and throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
