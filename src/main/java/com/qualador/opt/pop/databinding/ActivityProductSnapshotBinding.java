/*
 * Binds the product snapshot layout, a LinearLayout root holding one RecyclerView with id
 * snapshot_photo_list. Both inflate overloads end in bind. bind returns a binding with a non-null
 * list or throws NullPointerException naming the missing id.
 */
package com.qualador.opt.pop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.pop.R;

public final class ActivityProductSnapshotBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView snapshotPhotoList;

  private ActivityProductSnapshotBinding(LinearLayout rootView,
      RecyclerView snapshotPhotoList) {
    this.rootView = rootView;
    this.snapshotPhotoList = snapshotPhotoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProductSnapshotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that bind gets the layout's own root. The root is added
   * to parent afterwards only when attachToParent is true, which requires a non-null parent.
   */
  public static ActivityProductSnapshotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for the list among rootView's descendants. On a miss, the labeled block breaks to the
   * error path, where getResourceName turns the stored id into a name such as
   * <package>:id/snapshot_photo_list. A root that is not a LinearLayout fails the cast with
   * ClassCastException.
   */
  public static ActivityProductSnapshotBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.snapshot_photo_list;
      RecyclerView snapshotPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (snapshotPhotoList == null) {
        break missingId;
      }

      return new ActivityProductSnapshotBinding((LinearLayout) rootView, snapshotPhotoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
