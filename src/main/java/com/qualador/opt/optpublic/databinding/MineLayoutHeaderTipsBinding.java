/*
 * Binds the header tips layout: an ImageView, a ConstraintLayout and two TextViews under a
 * FrameLayout root. bind finds each by id in the order ivArrowRight, llCard, tvTip, tvTipAction.
 * It either returns a holder with all four set or throws, naming the first id it could not find.
 * Both inflate overloads end in bind.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualador.opt.optpublic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineLayoutHeaderTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * llCard is a ConstraintLayout container inside the FrameLayout root; the cast in bind requires
   * that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipAction;

  private MineLayoutHeaderTipsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ConstraintLayout llCard, @NonNull TextView tvTip,
      @NonNull TextView tvTipAction) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.llCard = llCard;
    this.tvTip = tvTip;
    this.tvTipAction = tvTipAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutHeaderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutHeaderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same tree as attaching
    // during inflation, while the returned view stays the tips root.
    View root = inflater.inflate(R.layout.mine_layout_header_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutHeaderTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ll_card is missing, id already holds R.id.ll_card when the block breaks, and the
      // ivArrowRight that was found is discarded.
      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ll_card;
      ConstraintLayout llCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_action;
      TextView tvTipAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipAction == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views.
      return new MineLayoutHeaderTipsBinding((FrameLayout) rootView, ivArrowRight, llCard, tvTip,
          tvTipAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
