/*
 * Wraps view_home_page_pop_dialog, a LinearLayout root with a FrameLayout, a SleTextButton and two
 * ImageViews below it. inflate builds the layout and delegates to bind. bind finds these four
 * views by id, stores the root itself as homePageDialogRoot, and throws naming the first id not
 * found.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualador.opt.optpublic.R;
import com.freddy.silhouette.widget.button.SleTextButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomePagePopDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout countDownLayout;

  /**
   * The view at count_down_tv must be the imported SleTextButton class or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SleTextButton countDownTv;

  /**
   * Same object as rootView, so this field and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout homePageDialogRoot;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final ImageView popImg;

  private ViewHomePagePopDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout countDownLayout, @NonNull SleTextButton countDownTv,
      @NonNull LinearLayout homePageDialogRoot, @NonNull ImageView icDelete,
      @NonNull ImageView popImg) {
    this.rootView = rootView;
    this.countDownLayout = countDownLayout;
    this.countDownTv = countDownTv;
    this.homePageDialogRoot = homePageDialogRoot;
    this.icDelete = icDelete;
    this.popImg = popImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomePagePopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomePagePopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The view joins parent only through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_home_page_pop_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomePagePopDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.count_down_layout;
      FrameLayout countDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (countDownLayout == null) {
        break missingId;
      }

      id = R.id.count_down_tv;
      SleTextButton countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      // This view is not looked up; the root itself is taken. The cast runs after
      // count_down_layout and count_down_tv are found. So if those two are present and the root is
      // not a LinearLayout, this line throws ClassCastException before ic_delete and pop_img are
      // checked.
      LinearLayout homePageDialogRoot = (LinearLayout) rootView;

      id = R.id.ic_delete;
      ImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.pop_img;
      ImageView popImg = ViewBindings.findChildViewById(rootView, id);
      if (popImg == null) {
        break missingId;
      }

      return new ViewHomePagePopDialogBinding((LinearLayout) rootView, countDownLayout, countDownTv,
          homePageDialogRoot, icDelete, popImg);
    }
    // Turns the int held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
