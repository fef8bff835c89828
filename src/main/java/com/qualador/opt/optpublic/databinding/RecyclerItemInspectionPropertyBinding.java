/*
 * Binds the recycler_item_inspection_property layout, whose ConstraintLayout root holds a
 * FlowLayout for tags and a text view for the property name. inflate creates the view tree and
 * passes it to bind. bind either returns a binding with both children set or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerItemInspectionPropertyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout tagLayout;

  @NonNull
  public final TextView tvPropertyName;

  private RecyclerItemInspectionPropertyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout tagLayout, @NonNull TextView tvPropertyName) {
    this.rootView = rootView;
    this.tagLayout = tagLayout;
    this.tvPropertyName = tvPropertyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemInspectionPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemInspectionPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build fitting layout params; attach is false
    // and the add happens below. attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_item_inspection_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemInspectionPropertyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The tag layout is checked before the name, so if both are missing, only tag_layout is
      // reported.
      id = R.id.tag_layout;
      FlowLayout tagLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_property_name;
      TextView tvPropertyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyName == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RecyclerItemInspectionPropertyBinding((ConstraintLayout) rootView, tagLayout,
          tvPropertyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
