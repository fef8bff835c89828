/*
 * Binds the evidence_activity_record_method_v2 layout, whose LinearLayoutCompat root holds a
 * SlidingTabLayout and a ViewPager, to typed fields. Both inflate overloads pass the freshly
 * inflated root to bind, which finds sliding_tab_layout and then view_pager and throws on the
 * first one absent. Instances come only from bind, so both fields are non-null and fixed.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.qualador.framelibrary.view.tablayout.SlidingTabLayout;
import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityRecordMethodV2Binding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final SlidingTabLayout slidingTabLayout;

  public final ViewPager viewPager;

  private EvidenceActivityRecordMethodV2Binding(LinearLayoutCompat rootView,
      SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static EvidenceActivityRecordMethodV2Binding inflate(LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityRecordMethodV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here because LayoutInflater would otherwise return the parent, and
    // bind must receive the layout root; addView attaches it afterwards.
    View root = inflater.inflate(R.layout.evidence_activity_record_method_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityRecordMethodV2Binding bind(View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // id is updated before each search, so when view_pager alone is missing the break leaves id on
    // R.id.view_pager, and that name appears in the exception.
    missingId: {
      id = R.id.sliding_tab_layout;
      SlidingTabLayout slidingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat happens only after both lookups pass, so a wrong root type
      // gives ClassCastException rather than the missing-view message.
      return new EvidenceActivityRecordMethodV2Binding((LinearLayoutCompat) rootView,
          slidingTabLayout, viewPager);
    }
    // getResourceName maps the id to its full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
