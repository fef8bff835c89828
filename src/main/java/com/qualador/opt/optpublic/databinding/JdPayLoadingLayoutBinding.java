/*
 * Binds R.layout.jd_pay_loading_layout, whose LinearLayoutCompat root is exposed both by getRoot
 * and as llLoading, along with a progress bar and a tip text view inside it. inflate creates the
 * view tree and hands it to bind. bind finds the two children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JdPayLoadingLayoutBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final LinearLayoutCompat llLoading;

  public final ProgressBar progressBar;

  public final TextView tvLoadingTip;

  private JdPayLoadingLayoutBinding(LinearLayoutCompat rootView,
      LinearLayoutCompat llLoading, ProgressBar progressBar,
      TextView tvLoadingTip) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.progressBar = progressBar;
    this.tvLoadingTip = tvLoadingTip;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static JdPayLoadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static JdPayLoadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so bind gets the layout
    // root rather than parent.
    View root = inflater.inflate(R.layout.jd_pay_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static JdPayLoadingLayoutBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than searched for, since child lookup skips the root; a root of
      // another class throws ClassCastException before any id lookup.
      LinearLayoutCompat llLoading = (LinearLayoutCompat) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_loading_tip;
      TextView tvLoadingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTip == null) {
        break missingId;
      }

      return new JdPayLoadingLayoutBinding((LinearLayoutCompat) rootView, llLoading, progressBar,
          tvLoadingTip);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
