/*
 * Binds the fragment_messgae layout, whose root is a LinearLayout, to typed references for
 * eighteen child views. inflate inflates the layout and passes its root to bind, which fetches the
 * children by id in a fixed order. bind constructs the binding only if every child is present. A
 * missing child stops the search at that point and raises a NullPointerException naming its
 * resource, so callers get either a fully populated binding or an exception.
 */
package com.qualador.opt.optpublic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.qualador.opt.optpublic.R;
import com.qualador.opt.optpublic.home.main.message.RecommendImageView;
import com.qualador.opt.optpublic.home.main.message.RecommendLinearLayout;
import com.qualador.opt.optpublic.home.main.message.RecommendRecyclerView;
import com.qualador.opt.optpublic.widget.NoticePagerIndicator;

/**
 * Every public field is final and set once by the private constructor, which bind calls only after
 * all null checks pass, so none of them is null on a returned binding.
 */
public final class FragmentMessgaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adviseCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NoticePagerIndicator messageNoticeIndicator;

  @NonNull
  public final ViewPager messageNoticeVp;

  @NonNull
  public final TextView noticeBoard;

  /**
   * Typed as plain View, so bind accepts any view class under notice_board_line without a cast
   * failure.
   */
  @NonNull
  public final View noticeBoardLine;

  @NonNull
  public final TextView noticeBoardLookAll;

  @NonNull
  public final TextView noticeBoardNoMessage;

  @NonNull
  public final TextView noticeBoardUpdateCount;

  /**
   * bind requires the view found under recommend_channel_container to be this project class; a
   * plain LinearLayout there would fail the assignment with a ClassCastException.
   */
  @NonNull
  public final RecommendLinearLayout recommendChannelContainer;

  @NonNull
  public final RecommendRecyclerView recommendList;

  @NonNull
  public final LinearLayout recommendTitle;

  @NonNull
  public final RecommendImageView recommendTitleImg;

  @NonNull
  public final TextView recommendUpdateTv;

  @NonNull
  public final RecyclerView recommendVideoRcv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlOpenMessage;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private: the sole caller is bind, which supplies the cast root and the eighteen checked
   * children in declaration order.
   */
  private FragmentMessgaeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adviseCard, @NonNull ImageView ivClose,
      @NonNull NoticePagerIndicator messageNoticeIndicator, @NonNull ViewPager messageNoticeVp,
      @NonNull TextView noticeBoard, @NonNull View noticeBoardLine,
      @NonNull TextView noticeBoardLookAll, @NonNull TextView noticeBoardNoMessage,
      @NonNull TextView noticeBoardUpdateCount,
      @NonNull RecommendLinearLayout recommendChannelContainer,
      @NonNull RecommendRecyclerView recommendList, @NonNull LinearLayout recommendTitle,
      @NonNull RecommendImageView recommendTitleImg, @NonNull TextView recommendUpdateTv,
      @NonNull RecyclerView recommendVideoRcv, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlOpenMessage, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.adviseCard = adviseCard;
    this.ivClose = ivClose;
    this.messageNoticeIndicator = messageNoticeIndicator;
    this.messageNoticeVp = messageNoticeVp;
    this.noticeBoard = noticeBoard;
    this.noticeBoardLine = noticeBoardLine;
    this.noticeBoardLookAll = noticeBoardLookAll;
    this.noticeBoardNoMessage = noticeBoardNoMessage;
    this.noticeBoardUpdateCount = noticeBoardUpdateCount;
    this.recommendChannelContainer = recommendChannelContainer;
    this.recommendList = recommendList;
    this.recommendTitle = recommendTitle;
    this.recommendTitleImg = recommendTitleImg;
    this.recommendUpdateTv = recommendUpdateTv;
    this.recommendVideoRcv = recommendVideoRcv;
    this.recyclerView = recyclerView;
    this.rlOpenMessage = rlOpenMessage;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the root is inflated without parent layout params and left unattached.
   */
  @NonNull
  public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessgaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // needs; with true it would return parent instead. Attachment is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_messgae, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessgaeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break jumps past the return to the error path, carrying whatever id was assigned last.
    missingId: {
      id = R.id.advise_card;
      // findChildViewById returns null when no descendant of rootView has the id, which is the
      // case each check catches.
      LinearLayout adviseCard = ViewBindings.findChildViewById(rootView, id);
      if (adviseCard == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.message_notice_indicator;
      NoticePagerIndicator messageNoticeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (messageNoticeIndicator == null) {
        break missingId;
      }

      id = R.id.message_notice_vp;
      ViewPager messageNoticeVp = ViewBindings.findChildViewById(rootView, id);
      if (messageNoticeVp == null) {
        break missingId;
      }

      id = R.id.notice_board;
      TextView noticeBoard = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoard == null) {
        break missingId;
      }

      // The assignment inside the call updates id before the lookup runs, so a missing
      // notice_board_line is reported by its own name, just as with the separate assignments.
      View noticeBoardLine = ViewBindings.findChildViewById(rootView, id = R.id.notice_board_line);
      if (noticeBoardLine == null) {
        break missingId;
      }

      id = R.id.notice_board_look_all;
      TextView noticeBoardLookAll = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardLookAll == null) {
        break missingId;
      }

      id = R.id.notice_board_no_message;
      TextView noticeBoardNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardNoMessage == null) {
        break missingId;
      }

      id = R.id.notice_board_update_count;
      TextView noticeBoardUpdateCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeBoardUpdateCount == null) {
        break missingId;
      }

      id = R.id.recommend_channel_container;
      RecommendLinearLayout recommendChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelContainer == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecommendRecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.recommend_title;
      LinearLayout recommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitle == null) {
        break missingId;
      }

      id = R.id.recommend_title_img;
      RecommendImageView recommendTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (recommendTitleImg == null) {
        break missingId;
      }

      id = R.id.recommend_update_tv;
      TextView recommendUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendUpdateTv == null) {
        break missingId;
      }

      id = R.id.recommend_video_rcv;
      RecyclerView recommendVideoRcv = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideoRcv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlOpenMessage;
      LinearLayout rlOpenMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenMessage == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The lookups above do not check the root's class; a root that is not a LinearLayout throws
      // ClassCastException here even though all children were found.
      return new FragmentMessgaeBinding((LinearLayout) rootView, adviseCard, ivClose,
          messageNoticeIndicator, messageNoticeVp, noticeBoard, noticeBoardLine, noticeBoardLookAll,
          noticeBoardNoMessage, noticeBoardUpdateCount, recommendChannelContainer, recommendList,
          recommendTitle, recommendTitleImg, recommendUpdateTv, recommendVideoRcv, recyclerView,
          rlOpenMessage, tvOpen);
    }
    // For example, if recommend_list is absent, the block breaks after recommend_channel_container
    // succeeded, id still holds R.id.recommend_list, and the thrown message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
