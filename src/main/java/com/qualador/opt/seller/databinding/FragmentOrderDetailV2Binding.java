/*
 * Binds the fragment_order_detail_v2 layout to typed references. The layout's FrameLayout root
 * holds a toolbar, a RecyclerView, a SwipeRefreshLayout, a NestedScrollView, two ViewStubs and
 * many text, image and layout views. inflate creates the tree and hands its root to bind. bind
 * looks up every child field by id, in a fixed order, and stops at the first miss with an
 * exception naming that id. Only the container field is taken from the root itself instead of by
 * lookup. Every instance comes from bind, and its references are final.
 */
package com.qualador.opt.seller.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualador.opt.seller.R;
import com.freddy.silhouette.widget.layout.SleLinearLayout;

public final class FragmentOrderDetailV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot; it must be a FrameLayout because both bind and the constructor
   * call cast the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SleLinearLayout AmericaCovid19InfluenceTipLayout;

  @NonNull
  public final TextView AmericaCovid19InfluenceTipTv;

  @NonNull
  public final TextView batchConfirmTv;

  @NonNull
  public final FrameLayout bottomRight01FlId;

  @NonNull
  public final FrameLayout bottomRight02FlId;

  @NonNull
  public final TextView btnConfirmReceive;

  @NonNull
  public final TextView btnConfirmSell;

  @NonNull
  public final TextView btnInstantDelivery;

  @NonNull
  public final TextView btnRemind;

  @NonNull
  public final TextView btnRemindBatch;

  @NonNull
  public final TextView cancelHomeDelivery;

  @NonNull
  public final LinearLayout cancelLl;

  @NonNull
  public final TextView goOnAdd;

  @NonNull
  public final NestedScrollView nsvBottom;

  @NonNull
  public final FrameLayout orderDetailBottomLl;

  @NonNull
  public final LinearLayout orderDetailBottomLlPart01;

  @NonNull
  public final LinearLayout orderDetailBottomLlPart02;

  /**
   * The same FrameLayout instance that getRoot returns. bind assigns it from the root without an
   * id lookup, so it can never cause the missing-view exception.
   */
  @NonNull
  public final FrameLayout orderDetailContainerFl;

  @NonNull
  public final LinearLayout orderDetailStatusRoot;

  @NonNull
  public final TextView reDeliveryBtn;

  @NonNull
  public final SleLinearLayout receiveExceptionTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView serviceIcon1;

  @NonNull
  public final ImageView serviceIcon2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The appcompat Toolbar type, which is the type AppCompatActivity.setSupportActionBar accepts,
   * unlike the platform Toolbar.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout toolBarCl;

  @NonNull
  public final ImageView topLeftImg;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderSearch;

  @NonNull
  public final TextView tvPrePay;

  @NonNull
  public final TextView tvReceiveExceptionTips;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWaitConfirmDes;

  /**
   * A ViewStub reference stays valid only until the stub is inflated. ViewStub.inflate() then
   * replaces the stub in its parent, so the inflated view must be taken from that call's return
   * value.
   */
  @NonNull
  public final ViewStub vsFilter;

  /**
   * Same rule as vsFilter: after inflation this stub is detached, and the new view must come from
   * inflate()'s result.
   */
  @NonNull
  public final ViewStub vsInfo;

  @NonNull
  public final TextView waitConfirmDescTv;

  @NonNull
  public final TextView waitDeliveryDescTv;

  @NonNull
  public final LinearLayout xiaonengLl;

  @NonNull
  public final LinearLayout xiaonengLl01;

  /**
   * Argument order must match the call at the end of bind. Many parameters share TextView,
   * LinearLayout or FrameLayout, so swapping two of them still compiles but binds the wrong view
   * to a field.
   */
  private FragmentOrderDetailV2Binding(@NonNull FrameLayout rootView,
      @NonNull SleLinearLayout AmericaCovid19InfluenceTipLayout,
      @NonNull TextView AmericaCovid19InfluenceTipTv, @NonNull TextView batchConfirmTv,
      @NonNull FrameLayout bottomRight01FlId, @NonNull FrameLayout bottomRight02FlId,
      @NonNull TextView btnConfirmReceive, @NonNull TextView btnConfirmSell,
      @NonNull TextView btnInstantDelivery, @NonNull TextView btnRemind,
      @NonNull TextView btnRemindBatch, @NonNull TextView cancelHomeDelivery,
      @NonNull LinearLayout cancelLl, @NonNull TextView goOnAdd, @NonNull NestedScrollView nsvBottom,
      @NonNull FrameLayout orderDetailBottomLl, @NonNull LinearLayout orderDetailBottomLlPart01,
      @NonNull LinearLayout orderDetailBottomLlPart02, @NonNull FrameLayout orderDetailContainerFl,
      @NonNull LinearLayout orderDetailStatusRoot, @NonNull TextView reDeliveryBtn,
      @NonNull SleLinearLayout receiveExceptionTips, @NonNull RecyclerView recyclerView,
      @NonNull ImageView serviceIcon1, @NonNull ImageView serviceIcon2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolBar,
      @NonNull ConstraintLayout toolBarCl, @NonNull ImageView topLeftImg, @NonNull TextView tvCopy,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderSearch, @NonNull TextView tvPrePay,
      @NonNull TextView tvReceiveExceptionTips, @NonNull TextView tvType,
      @NonNull TextView tvWaitConfirmDes, @NonNull ViewStub vsFilter, @NonNull ViewStub vsInfo,
      @NonNull TextView waitConfirmDescTv, @NonNull TextView waitDeliveryDescTv,
      @NonNull LinearLayout xiaonengLl, @NonNull LinearLayout xiaonengLl01) {
    this.rootView = rootView;
    this.AmericaCovid19InfluenceTipLayout = AmericaCovid19InfluenceTipLayout;
    this.AmericaCovid19InfluenceTipTv = AmericaCovid19InfluenceTipTv;
    this.batchConfirmTv = batchConfirmTv;
    this.bottomRight01FlId = bottomRight01FlId;
    this.bottomRight02FlId = bottomRight02FlId;
    this.btnConfirmReceive = btnConfirmReceive;
    this.btnConfirmSell = btnConfirmSell;
    this.btnInstantDelivery = btnInstantDelivery;
    this.btnRemind = btnRemind;
    this.btnRemindBatch = btnRemindBatch;
    this.cancelHomeDelivery = cancelHomeDelivery;
    this.cancelLl = cancelLl;
    this.goOnAdd = goOnAdd;
    this.nsvBottom = nsvBottom;
    this.orderDetailBottomLl = orderDetailBottomLl;
    this.orderDetailBottomLlPart01 = orderDetailBottomLlPart01;
    this.orderDetailBottomLlPart02 = orderDetailBottomLlPart02;
    this.orderDetailContainerFl = orderDetailContainerFl;
    this.orderDetailStatusRoot = orderDetailStatusRoot;
    this.reDeliveryBtn = reDeliveryBtn;
    this.receiveExceptionTips = receiveExceptionTips;
    this.recyclerView = recyclerView;
    this.serviceIcon1 = serviceIcon1;
    this.serviceIcon2 = serviceIcon2;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBar = toolBar;
    this.toolBarCl = toolBarCl;
    this.topLeftImg = topLeftImg;
    this.tvCopy = tvCopy;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderSearch = tvOrderSearch;
    this.tvPrePay = tvPrePay;
    this.tvReceiveExceptionTips = tvReceiveExceptionTips;
    this.tvType = tvType;
    this.tvWaitConfirmDes = tvWaitConfirmDes;
    this.vsFilter = vsFilter;
    this.vsInfo = vsInfo;
    this.waitConfirmDescTv = waitConfirmDescTv;
    this.waitDeliveryDescTv = waitDeliveryDescTv;
    this.xiaonengLl = xiaonengLl;
    this.xiaonengLl01 = xiaonengLl01;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Narrows ViewBinding's View return type to FrameLayout, so callers can use layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater would return the parent, and bind
    // would search the wrong tree. The parent is still passed so the root receives layout params
    // suited to it. With attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_order_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailV2Binding bind(@NonNull View rootView) {
    // The first view that is not found breaks out so its resource name can be reported.
    int id;
    // Each lookup first stores its id, then breaks out on null. As a result, the code after the
    // block reports only the first missing view. For example, if both tv_copy and vs_info are
    // absent, tv_copy comes earlier, so the message names tv_copy, and vs_info is never checked.
    missingId: {
      // The lookup order matters only for which missing id is reported and for when the root cast
      // below runs. Moving lines around does not change what a successful bind returns.
      id = R.id.America_covid_19_influence_tip_layout;
      SleLinearLayout AmericaCovid19InfluenceTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (AmericaCovid19InfluenceTipLayout == null) {
        break missingId;
      }

      id = R.id.America_covid_19_influence_tip_tv;
      TextView AmericaCovid19InfluenceTipTv = ViewBindings.findChildViewById(rootView, id);
      if (AmericaCovid19InfluenceTipTv == null) {
        break missingId;
      }

      id = R.id.batch_confirm_tv;
      TextView batchConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (batchConfirmTv == null) {
        break missingId;
      }

      id = R.id.bottom_right01_fl_id;
      FrameLayout bottomRight01FlId = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight01FlId == null) {
        break missingId;
      }

      id = R.id.bottom_right02_fl_id;
      FrameLayout bottomRight02FlId = ViewBindings.findChildViewById(rootView, id);
      if (bottomRight02FlId == null) {
        break missingId;
      }

      id = R.id.btn_confirm_receive;
      TextView btnConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceive == null) {
        break missingId;
      }

      id = R.id.btn_confirm_sell;
      TextView btnConfirmSell = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSell == null) {
        break missingId;
      }

      id = R.id.btn_instant_delivery;
      TextView btnInstantDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnInstantDelivery == null) {
        break missingId;
      }

      id = R.id.btn_remind;
      TextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.btn_remind_batch;
      TextView btnRemindBatch = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindBatch == null) {
        break missingId;
      }

      id = R.id.cancel_home_delivery;
      TextView cancelHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cancelHomeDelivery == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      LinearLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.go_on_add;
      TextView goOnAdd = ViewBindings.findChildViewById(rootView, id);
      if (goOnAdd == null) {
        break missingId;
      }

      id = R.id.nsv_bottom;
      NestedScrollView nsvBottom = ViewBindings.findChildViewById(rootView, id);
      if (nsvBottom == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_ll;
      FrameLayout orderDetailBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBottomLl == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_ll_part01;
      LinearLayout orderDetailBottomLlPart01 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBottomLlPart01 == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom_ll_part02;
      LinearLayout orderDetailBottomLlPart02 = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBottomLlPart02 == null) {
        break missingId;
      }

      // The root view itself is the container.
      FrameLayout orderDetailContainerFl = (FrameLayout) rootView;

      // The container step above sets no id. Assigning it here keeps a miss in this lookup from
      // being reported under the previous id, order_detail_bottom_ll_part02.
      id = R.id.order_detail_status_root;
      LinearLayout orderDetailStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailStatusRoot == null) {
        break missingId;
      }

      id = R.id.re_delivery_btn;
      TextView reDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (reDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.receive_exception_tips;
      SleLinearLayout receiveExceptionTips = ViewBindings.findChildViewById(rootView, id);
      if (receiveExceptionTips == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.service_icon1;
      ImageView serviceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon1 == null) {
        break missingId;
      }

      id = R.id.service_icon2;
      ImageView serviceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceIcon2 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      // The generic lookup is cast to the declared type. A view with this id but another class
      // throws ClassCastException rather than causing a break.
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tool_bar_cl;
      ConstraintLayout toolBarCl = ViewBindings.findChildViewById(rootView, id);
      if (toolBarCl == null) {
        break missingId;
      }

      id = R.id.top_left_img;
      ImageView topLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImg == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_search;
      TextView tvOrderSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSearch == null) {
        break missingId;
      }

      id = R.id.tv_pre_pay;
      TextView tvPrePay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePay == null) {
        break missingId;
      }

      id = R.id.tv_receive_exception_tips;
      TextView tvReceiveExceptionTips = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveExceptionTips == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_wait_confirm_des;
      TextView tvWaitConfirmDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitConfirmDes == null) {
        break missingId;
      }

      // bind expects both stubs not yet inflated, since an inflated stub is removed from the tree
      // and its lookup would no longer find a ViewStub.
      id = R.id.vs_filter;
      ViewStub vsFilter = ViewBindings.findChildViewById(rootView, id);
      if (vsFilter == null) {
        break missingId;
      }

      id = R.id.vs_info;
      ViewStub vsInfo = ViewBindings.findChildViewById(rootView, id);
      if (vsInfo == null) {
        break missingId;
      }

      id = R.id.wait_confirm_desc_tv;
      TextView waitConfirmDescTv = ViewBindings.findChildViewById(rootView, id);
      if (waitConfirmDescTv == null) {
        break missingId;
      }

      id = R.id.wait_delivery_desc_tv;
      TextView waitDeliveryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (waitDeliveryDescTv == null) {
        break missingId;
      }

      id = R.id.xiaoneng_ll;
      LinearLayout xiaonengLl = ViewBindings.findChildViewById(rootView, id);
      if (xiaonengLl == null) {
        break missingId;
      }

      id = R.id.xiaoneng_ll01;
      LinearLayout xiaonengLl01 = ViewBindings.findChildViewById(rootView, id);
      if (xiaonengLl01 == null) {
        break missingId;
      }

      // The root was already cast to FrameLayout for the container field. A root of another type
      // therefore fails at that earlier cast, after the lookups before it succeed, and never
      // reaches this line.
      return new FragmentOrderDetailV2Binding((FrameLayout) rootView,
          AmericaCovid19InfluenceTipLayout, AmericaCovid19InfluenceTipTv, batchConfirmTv,
          bottomRight01FlId, bottomRight02FlId, btnConfirmReceive, btnConfirmSell,
          btnInstantDelivery, btnRemind, btnRemindBatch, cancelHomeDelivery, cancelLl, goOnAdd,
          nsvBottom, orderDetailBottomLl, orderDetailBottomLlPart01, orderDetailBottomLlPart02,
          orderDetailContainerFl, orderDetailStatusRoot, reDeliveryBtn, receiveExceptionTips,
          recyclerView, serviceIcon1, serviceIcon2, swipeRefreshLayout, toolBar, toolBarCl,
          topLeftImg, tvCopy, tvOrderNum, tvOrderSearch, tvPrePay, tvReceiveExceptionTips, tvType,
          tvWaitConfirmDes, vsFilter, vsInfo, waitConfirmDescTv, waitDeliveryDescTv, xiaonengLl,
          xiaonengLl01);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
