/*
 * Binds the evidence_activity_upload layout, whose LinearLayoutCompat root holds a TabLayout and a
 * ViewPager, to typed fields. Both inflate overloads end in bind, which finds tl_buyer and then
 * vp_upload and throws naming the first id missing. Because only bind calls the private
 * constructor, both fields are non-null once an instance exists.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.opt_evidence.R;
import com.rensalia.tablayout.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityUploadBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final TabLayout tlBuyer;

  public final ViewPager vpUpload;

  private EvidenceActivityUploadBinding(LinearLayoutCompat rootView, TabLayout tlBuyer,
      ViewPager vpUpload) {
    this.rootView = rootView;
    this.tlBuyer = tlBuyer;
    this.vpUpload = vpUpload;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceActivityUploadBinding inflate(LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no container layout parameters, and the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityUploadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind needs; addView attaches
    // it separately.
    View root = inflater.inflate(R.layout.evidence_activity_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityUploadBinding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If tl_buyer is absent, the break happens at once with id on R.id.tl_buyer, and vp_upload is
    // never searched.
    missingId: {
      id = R.id.tl_buyer;
      TabLayout tlBuyer = ViewBindings.findChildViewById(rootView, id);
      if (tlBuyer == null) {
        break missingId;
      }

      id = R.id.vp_upload;
      ViewPager vpUpload = ViewBindings.findChildViewById(rootView, id);
      if (vpUpload == null) {
        break missingId;
      }

      // The root cast to LinearLayoutCompat runs last, so a wrong root type surfaces only after
      // both lookups succeed.
      return new EvidenceActivityUploadBinding((LinearLayoutCompat) rootView, tlBuyer, vpUpload);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
