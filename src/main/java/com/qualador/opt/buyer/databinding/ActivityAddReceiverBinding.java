/*
 * Holds typed references to the views of the activity_add_receiver layout, whose root is a
 * ScrollView. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * a parent, and then delegate to bind. bind resolves every child by id in a fixed order inside a
 * labeled block, and the first child not found makes it throw a NullPointerException carrying that
 * id's resource name. The root ScrollView is stored twice: as the private rootView returned by
 * getRoot() and as the public root field.
 */
package com.qualador.opt.buyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.luban.button.LuBanButton;
import com.qualador.opt.buyer.R;

public final class ActivityAddReceiverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LuBanButton btnConfirmAdd;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final LinearLayout notShadow;

  @NonNull
  public final LinearLayoutCompat radioBeforeConfirm;

  /**
   * The same ScrollView object as rootView, exposed as a public field alongside getRoot().
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where each lookup has been null-checked before
   * construction.
   */
  private ActivityAddReceiverBinding(@NonNull ScrollView rootView,
      @NonNull LuBanButton btnConfirmAdd, @NonNull EditText etIdCard,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivClose, @NonNull ImageView ivRadio,
      @NonNull LinearLayout notShadow, @NonNull LinearLayoutCompat radioBeforeConfirm,
      @NonNull ScrollView root, @NonNull View shadowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirmAdd = btnConfirmAdd;
    this.etIdCard = etIdCard;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.ivRadio = ivRadio;
    this.notShadow = notShadow;
    this.radioBeforeConfirm = radioBeforeConfirm;
    this.root = root;
    this.shadowView = shadowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent is used only for layout params; a true
    // argument is handled by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReceiverBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id set to the view just looked up, so the code after the
    // block knows which id was missing.
    missingId: {
      id = R.id.btn_confirm_add;
      LuBanButton btnConfirmAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAdd == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivRadio == null) {
        break missingId;
      }

      id = R.id.not_shadow;
      LinearLayout notShadow = ViewBindings.findChildViewById(rootView, id);
      if (notShadow == null) {
        break missingId;
      }

      id = R.id.radio_before_confirm;
      LinearLayoutCompat radioBeforeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (radioBeforeConfirm == null) {
        break missingId;
      }

      // root comes from casting rootView rather than from an id lookup, so it has no null check
      // and cannot take the missing-id path. A root that is not a ScrollView fails here with
      // ClassCastException, before shadow_view and tv_title are looked up.
      ScrollView root = (ScrollView) rootView;

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityAddReceiverBinding((ScrollView) rootView, btnConfirmAdd, etIdCard,
          flContainer, ivClose, ivRadio, notShadow, radioBeforeConfirm, root, shadowView, tvTitle);
    }
    // Turns the failing id into its resource name, for example a missing tv_title yields the name
    // of R.id.tv_title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
