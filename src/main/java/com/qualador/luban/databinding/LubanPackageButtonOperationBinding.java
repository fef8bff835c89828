/*
 * Binds the luban_package_button_operation layout under a LinearLayoutCompat root, exposing two
 * operation TextViews, a question ImageView and a status AppCompatTextView. inflate produces the
 * root view and passes it to bind, which looks up the four children by id and builds the binding
 * only when all of them exist. The first missing child raises NullPointerException with its
 * resource name.
 */
package com.qualador.luban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.R;

public final class LubanPackageButtonOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnOperation;

  @NonNull
  public final TextView btnOperation2;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final AppCompatTextView tvStatus;

  private LubanPackageButtonOperationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnOperation, @NonNull TextView btnOperation2,
      @NonNull ImageView ivQuestion, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.btnOperation2 = btnOperation2;
    this.ivQuestion = ivQuestion;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LubanPackageButtonOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LubanPackageButtonOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. When attachToParent is true, parent must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.luban_package_button_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LubanPackageButtonOperationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run btn_operation, btn_operation_2, iv_question, tv_status in that order. With
    // btn_operation_2 and tv_status both absent, id stops at R.id.btn_operation_2 and only that
    // name is reported.
    missingId: {
      id = R.id.btn_operation;
      TextView btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.btn_operation_2;
      TextView btnOperation2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation2 == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new LubanPackageButtonOperationBinding((LinearLayoutCompat) rootView, btnOperation,
          btnOperation2, ivQuestion, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
