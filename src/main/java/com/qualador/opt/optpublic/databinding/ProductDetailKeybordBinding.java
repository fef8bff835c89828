/*
 * Holds the product detail keyboard layout as final fields: a LinearLayout root with two
 * LinearLayout fields, two RelativeLayouts and eleven TextViews named for the digits zero to nine
 * and a dot. The llKeyboard field is the root itself rather than a child, so bind looks up only
 * fourteen ids. inflate builds the tree unattached and calls bind, which fills every field or
 * throws for the first id it cannot find.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.optpublic.R;

public final class ProductDetailKeybordBinding implements ViewBinding {
  /**
   * This is the LinearLayout returned by getRoot, and llKeyboard holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is not a child: bind assigns the root view here, so both fields refer to one view.
   */
  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llKeyboardDown;

  @NonNull
  public final RelativeLayout rlConfirm;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvEight;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvNine;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSeven;

  @NonNull
  public final TextView tvSix;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvZero;

  /**
   * The constructor is private, so instances come only from bind, where each looked-up argument
   * has already been checked as non-null.
   */
  private ProductDetailKeybordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llKeyboardDown,
      @NonNull RelativeLayout rlConfirm, @NonNull RelativeLayout rlDelete, @NonNull TextView tvDot,
      @NonNull TextView tvEight, @NonNull TextView tvFive, @NonNull TextView tvFour,
      @NonNull TextView tvNine, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTwo,
      @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.llKeyboard = llKeyboard;
    this.llKeyboardDown = llKeyboardDown;
    this.rlConfirm = rlConfirm;
    this.rlDelete = rlDelete;
    this.tvDot = tvDot;
    this.tvEight = tvEight;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvNine = tvNine;
    this.tvOne = tvOne;
    this.tvSeven = tvSeven;
    this.tvSix = tvSix;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailKeybordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailKeybordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of inflation and done below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.product_detail_keybord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailKeybordBinding bind(@NonNull View rootView) {
    // Resolve each child by id; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The keyboard container needs no lookup, because the root is cast and used directly. This
      // step cannot break out, and a root that is not a LinearLayout fails with ClassCastException
      // before any lookup.
      LinearLayout llKeyboard = (LinearLayout) rootView;

      // id is first set here, so every break below happens with id assigned, as the message code
      // after the block requires.
      id = R.id.ll_keyboard_down;
      LinearLayout llKeyboardDown = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardDown == null) {
        break missingId;
      }

      id = R.id.rl_confirm;
      RelativeLayout rlConfirm = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirm == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      // Digit lookups run in alphabetical order of their names, not numeric order. For example, if
      // tv_five is missing, dot and eight are found, id is R.id.tv_five, and the eight later
      // lookups are skipped.
      id = R.id.tv_eight;
      TextView tvEight = ViewBindings.findChildViewById(rootView, id);
      if (tvEight == null) {
        break missingId;
      }

      id = R.id.tv_five;
      TextView tvFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.tv_four;
      TextView tvFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_nine;
      TextView tvNine = ViewBindings.findChildViewById(rootView, id);
      if (tvNine == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_seven;
      TextView tvSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llKeyboard, so getRoot and llKeyboard return
      // the same view.
      return new ProductDetailKeybordBinding((LinearLayout) rootView, llKeyboard, llKeyboardDown,
          rlConfirm, rlDelete, tvDot, tvEight, tvFive, tvFour, tvNine, tvOne, tvSeven, tvSix,
          tvThree, tvTwo, tvZero);
    }
    // This is reached only through a break, and the qualified name of the unfound id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
