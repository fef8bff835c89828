/*
 * Wraps the enidence_layout_binding_item layout, whose LinearLayout root holds one TextView,
 * tv_content. inflate creates the view and passes it to bind, which is the only path to the
 * private constructor.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnidenceLayoutBindingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  private EnidenceLayoutBindingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnidenceLayoutBindingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnidenceLayoutBindingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.enidence_layout_binding_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnidenceLayoutBindingItemBinding bind(@NonNull View rootView) {
    // With a single required view, no labelled block is needed. The lookup either yields tvContent
    // or the method throws at once, with a NullPointerException naming tv_content through
    // getResourceName.
    int id = R.id.tv_content;
    TextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting to LinearLayout requires rootView to be the layout's root itself, not a parent it
    // was attached to.
    return new EnidenceLayoutBindingItemBinding((LinearLayout) rootView, tvContent);
  }
}
