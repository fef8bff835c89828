/*
 * Holds references to the views of the upload-result screen: a LinearLayout root and five
 * TextViews, kept in public final fields. The two inflate methods inflate the layout and pass its
 * root to bind, and callers that already hold an inflated view can call bind directly. bind looks
 * up each id in alphabetical order and stops at the first one not found, throwing a
 * NullPointerException that names it. An object is therefore built only once all five views exist.
 */
package com.qualador.opt.opt_evidence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualador.opt.opt_evidence.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvidenceActivityUploadResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnRecordNext;

  public final TextView btnView;

  public final TextView tvFinish;

  public final TextView tvMainTips;

  public final TextView tvSecondTips;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private EvidenceActivityUploadResultBinding(LinearLayout rootView,
      TextView btnRecordNext, TextView btnView, TextView tvFinish,
      TextView tvMainTips, TextView tvSecondTips) {
    this.rootView = rootView;
    this.btnRecordNext = btnRecordNext;
    this.btnView = btnView;
    this.tvFinish = tvFinish;
    this.tvMainTips = tvMainTips;
    this.tvSecondTips = tvSecondTips;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EvidenceActivityUploadResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EvidenceActivityUploadResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to addView, so
    // a false flag leaves the view detached, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.evidence_activity_upload_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EvidenceActivityUploadResultBinding bind(View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_record_next;
      TextView btnRecordNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordNext == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_main_tips;
      TextView tvMainTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTips == null) {
        break missingId;
      }

      id = R.id.tv_second_tips;
      TextView tvSecondTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTips == null) {
        break missingId;
      }

      return new EvidenceActivityUploadResultBinding((LinearLayout) rootView, btnRecordNext, btnView,
          tvFinish, tvMainTips, tvSecondTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_finish is absent, the first two lookups succeed, id still holds
    // R.id.tv_finish at the break, and that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
