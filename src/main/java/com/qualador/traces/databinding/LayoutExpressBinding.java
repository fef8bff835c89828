/*
 * View binding for the express layout. inflate creates the view tree, and bind resolves five
 * required children by id into public final fields, keeping the root for getRoot. A missing child
 * aborts binding with a NullPointerException that names the resource.
 */
package com.qualador.traces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.traces.R;

public final class LayoutExpressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final TextView tvExpressCopy;

  @NonNull
  public final TextView tvExpressEmpty;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressNo;

  private LayoutExpressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExpress,
      @NonNull TextView tvExpressCopy, @NonNull TextView tvExpressEmpty,
      @NonNull TextView tvExpressName, @NonNull TextView tvExpressNo) {
    this.rootView = rootView;
    this.llExpress = llExpress;
    this.tvExpressCopy = tvExpressCopy;
    this.tvExpressEmpty = tvExpressEmpty;
    this.tvExpressName = tvExpressName;
    this.tvExpressNo = tvExpressNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching yields a detached view tree whose root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets the root's layout attributes become proper layout params.
    // Keeping attachToRoot false makes inflate return the layout root, not the parent.
    View root = inflater.inflate(R.layout.layout_express, parent, false);
    if (attachToParent) {
      // Attaching only when requested means a caller that sets attachToParent with a null parent
      // gets a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExpressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Example: if tv_express_empty is absent, the first two lookups succeed, id is left as
    // R.id.tv_express_empty, and the last two lookups never run.
    missingId: {
      id = R.id.ll_express;
      LinearLayout llExpress = ViewBindings.findChildViewById(rootView, id);
      if (llExpress == null) {
        break missingId;
      }

      id = R.id.tv_express_copy;
      TextView tvExpressCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCopy == null) {
        break missingId;
      }

      id = R.id.tv_express_empty;
      TextView tvExpressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressEmpty == null) {
        break missingId;
      }

      id = R.id.tv_express_name;
      TextView tvExpressName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressName == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the root element this binding expects from the
      // layout.
      return new LayoutExpressBinding((LinearLayout) rootView, llExpress, tvExpressCopy,
          tvExpressEmpty, tvExpressName, tvExpressNo);
    }
    // The resource name, not the raw integer, goes into the exception text so the missing view is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
