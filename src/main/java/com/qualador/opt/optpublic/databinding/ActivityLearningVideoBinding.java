/*
 * Binds the fifteen children of the activity_learning_video layout under a RelativeLayout root.
 * They mix platform widgets with an AppBarLayout, a NestedScrollView, two video views (PlayerView
 * and SysVideoView) and a CommentView. Both inflate overloads inflate the layout and defer to
 * bind, which resolves each child in the order the fields are declared. bind constructs the
 * binding only once all fifteen are found. If any is absent it throws a NullPointerException
 * naming the first missing id, so dropping or renaming one of these ids in the layout fails at
 * bind time.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.qualador.luban.playerview.ui.PlayerView;
import com.qualador.navigationbar.PjtToolbar;
import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.studycenter.merchant.view.CommentView;
import com.qualador.opt.optpublic.home.studycenter.sysplayer.SysVideoView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLearningVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarHeader;

  @NonNull
  public final CommentView commentview;

  @NonNull
  public final TextView descTv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final PjtToolbar toolbar;

  @NonNull
  public final RelativeLayout videoConatiner;

  @NonNull
  public final SysVideoView videoview;

  /**
   * Private, so a binding only comes from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLearningVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarHeader, @NonNull CommentView commentview,
      @NonNull TextView descTv, @NonNull View empty, @NonNull FrameLayout fullScreenContainer,
      @NonNull RelativeLayout header, @NonNull LinearLayout playerContainer,
      @NonNull PlayerView playerView, @NonNull TextView publishTimeTv,
      @NonNull NestedScrollView scrollview, @NonNull TextView tipsTv, @NonNull TextView titleTv,
      @NonNull PjtToolbar toolbar, @NonNull RelativeLayout videoConatiner,
      @NonNull SysVideoView videoview) {
    this.rootView = rootView;
    this.appbarHeader = appbarHeader;
    this.commentview = commentview;
    this.descTv = descTv;
    this.empty = empty;
    this.fullScreenContainer = fullScreenContainer;
    this.header = header;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.publishTimeTv = publishTimeTv;
    this.scrollview = scrollview;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.videoConatiner = videoConatiner;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that was given to bind, typed narrowly so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLearningVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so the returned view is always the layout root;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_learning_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar_header;
      AppBarLayout appbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (appbarHeader == null) {
        break missingId;
      }

      id = R.id.commentview;
      CommentView commentview = ViewBindings.findChildViewById(rootView, id);
      if (commentview == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.empty;
      // Any view type passes this check, as long as a view with this id exists under the root.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.full_screen_container;
      FrameLayout fullScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.player_container;
      LinearLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      // Both video views, playerView here and videoview last, are required; a layout that keeps
      // only one of them makes bind throw.
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.publish_time_tv;
      TextView publishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeTv == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PjtToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_conatiner;
      RelativeLayout videoConatiner = ViewBindings.findChildViewById(rootView, id);
      if (videoConatiner == null) {
        break missingId;
      }

      id = R.id.videoview;
      SysVideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // All fifteen lookups passed; the root is cast to RelativeLayout, which throws
      // ClassCastException if the layout's root type changes.
      return new ActivityLearningVideoBinding((RelativeLayout) rootView, appbarHeader, commentview,
          descTv, empty, fullScreenContainer, header, playerContainer, playerView, publishTimeTv,
          scrollview, tipsTv, titleTv, toolbar, videoConatiner, videoview);
    }
    // For example, if the layout lost both toolbar and videoview, id was last set to R.id.toolbar
    // before the break, so only toolbar is reported; once toolbar is restored, the next bind
    // reports videoview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
