/*
 * Runs the auto-bid index screen: a two-tab pager (list and recommendation fragments) under a
 * collapsible app bar that holds two switches, one for reserve auto quoting and one for dark
 * bidding. The presenter loads both switch states on creation. Every presenter or captcha-dialog
 * result writes its outcome into the matching switch, then passes both switch states to the
 * recommendation fragment so the two stay in step. Tapping a switch first asks for confirmation in
 * an AlertDialog; auto quoting then goes through a captcha dialog, while dark bidding calls the
 * presenter directly. A one-time guide overlay is drawn over the window once it gains focus.
 */
package com.qualador.opt.buyer.autobid.index.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Switch

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.qualador.framelibrary.extension.gone
import com.qualador.framelibrary.extension.visible
import com.qualador.framelibrary.utils.ScreenUtils
import com.qualador.framelibrary.utils.SharedPreUtils
import com.qualador.libservice.ServiceManager
import com.qualador.opt.buyer.R
import com.qualador.opt.buyer.autobid.index.api.WebApi
import com.qualador.opt.buyer.autobid.index.contract.AbiLoadReserveAutoQuoteContract
import com.qualador.opt.buyer.autobid.index.dialog.AutoBidCaptchaDialogFragment
import com.qualador.opt.buyer.autobid.index.fragment.AbiListInfoFragment
import com.qualador.opt.buyer.autobid.index.fragment.AbiRecommendListFragment
import com.qualador.opt.buyer.autobid.index.model.AbiListFragmentListener
import com.qualador.opt.buyer.autobid.index.model.DialogTypeEnum
import com.qualador.opt.buyer.autobid.index.present.AbiLoadReserveAutoQuotePresenter
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.widget.DisDraggableSwitch
import com.qualador.opt.user.OptUserService
import com.qualador.pjt.bubbleview.BubbleTextView
import com.google.android.material.appbar.AppBarLayout
import com.rensalia.tablayout.TabLayout
import kotlinx.android.synthetic.main.activity_abi_index_info.*

class AutomaticBidIndexActivity : BaseActivity(), AbiLoadReserveAutoQuoteContract.View,
    View.OnClickListener {

    companion object {
        /**
         * Builds the extras Bundle a caller attaches to the launching Intent, storing productId
         * under "ABI_INDEX_PRODUCED_KEY".
         */
        fun setArguments(productId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("ABI_INDEX_PRODUCED_KEY", productId)
            return bundle
        }
    }

    // Tab titles; their order fixes the pager positions (0 list, 1 recommendation) and their count
    // is the adapter's page count.
    private var mTitleLb = arrayListOf<String>()

    // Single instances shared by the pager adapter and the callbacks below, so switch updates
    // reach the same fragment the pager shows.
    private val abiListInfoFragment by lazy { AbiListInfoFragment() }
    private val abiRecommendListFragment by lazy { AbiRecommendListFragment() }
    private val mListAdapter by lazy {
        AbiIndexPagerAdapter(
            supportFragmentManager
        )
    }
    // Created on first use and attached to this activity as its view, so presenter results arrive
    // at the overrides below.
    private val mAutoStatusPresenter: AbiLoadReserveAutoQuoteContract.Presenter by lazy {
        AbiLoadReserveAutoQuotePresenter().apply {
            attachView(this@AutomaticBidIndexActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abi_index_info)

        // initView must run before initData: the adapter reads mTitleLb, and the presenter
        // callbacks write to the recommendation fragment wired up there.
        initView()
        initData()
    }

    // With state true the app bar is shown at its natural height; with false it is collapsed to
    // height 0 and hidden.
    private fun changeAppbarState(state: Boolean) {
        val params = abi_appbar.layoutParams
        // ScrollingViewBehavior places the pager below the app bar and lets its scrolling drive
        // the bar's collapse.
        if (state) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val layoutParams = abi_index_viewpager.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior()
            abi_index_viewpager.layoutParams = layoutParams
        } else {
            // Without a behavior the pager is laid out from the top of the coordinator, taking the
            // space the hidden bar would have used.
            params.height = 0
            val layoutParams = abi_index_viewpager.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.behavior = null
            abi_index_viewpager.layoutParams = layoutParams
        }
        // Reassigning layoutParams makes the changed height take effect at the next layout pass.
        abi_appbar.layoutParams = params
        abi_appbar.visibility = if (state) View.VISIBLE else View.GONE
    }

    // Starts the captcha flow that turns reserve auto quoting off; the false flag passed to the
    // dialog and the "close" tag are the only differences from openReserveAutoQuote.
    private fun closeReserveAutoQuote() {
        // Uses the merchant's resident mobile from the user service, or an empty string when it is
        // null.
        val phone =
            ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.residentMobile
                ?: ""
        val autoBidQuoteDialog = AutoBidCaptchaDialogFragment.newInstance(phone, false)
        autoBidQuoteDialog.callback = object : AutoBidCaptchaDialogFragment.Callback {
            override fun generateCaptchaResult(isSuccess: Boolean, throwable: Throwable?) {
                hideProgressLoading()
            }

            override fun startRequestOpenOrClose() {
                showProgressLoading("验证中")
            }

            // The switch takes the state the dialog reports, and both switch states are then
            // pushed to the recommendation fragment.
            override fun openOrCloseSuccess(open: Boolean) {
                hideProgressLoading()
                abi_index_auto_bid_state_sb.isChecked = open
                abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
            }

            override fun openOrCloseFailed(throwable: Throwable) {
                hideProgressLoading()
            }

            override fun dismissByUser(isByUser: Boolean) {
            }
        }
        autoBidQuoteDialog.show(supportFragmentManager, "close")
    }

    // Same flow as closeReserveAutoQuote but with true, for turning auto quoting on; the dialog is
    // shown under the tag "open".
    private fun openReserveAutoQuote() {
        val phone =
            ServiceManager.getService(OptUserService::class.java).merchantBaseInfo.residentMobile
                ?: ""
        val autoBidQuoteDialog = AutoBidCaptchaDialogFragment.newInstance(phone, true)
        autoBidQuoteDialog.callback = object : AutoBidCaptchaDialogFragment.Callback {
            override fun generateCaptchaResult(isSuccess: Boolean, throwable: Throwable?) {
                hideProgressLoading()
            }

            override fun startRequestOpenOrClose() {
                showProgressLoading("验证中")
            }

            override fun openOrCloseSuccess(open: Boolean) {
                hideProgressLoading()
                abi_index_auto_bid_state_sb.isChecked = open
                abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
            }

            override fun openOrCloseFailed(throwable: Throwable) {
                hideProgressLoading()
            }

            override fun dismissByUser(isByUser: Boolean) {
            }
        }
        autoBidQuoteDialog.show(supportFragmentManager, "open")
    }

    private fun initView() {
        mTitleLb.add(getString(R.string.abi_index_tab_title_list))
        mTitleLb.add(getString(R.string.abi_index_tab_title_recommend_list))

        // The adapter must be set before the tab layout is bound to the pager, and mTitleLb must
        // already hold both titles because getCount reads it.
        abi_index_viewpager.adapter = mListAdapter
        abi_index_tl.setViewPager(abi_index_viewpager, mTitleLb.toTypedArray())
        // Tab 0 shows the app bar and tab 1 hides it; any other position changes nothing.
        abi_index_tl.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTagSelected(position: Int) {
                when (position) {
                    0 -> changeAppbarState(true)
                    1 -> changeAppbarState(false)
                    else -> {
                    }
                }
            }
        })
        // When the list fragment reports isAll as true the app bar is hidden; false shows it
        // again.
        abiListInfoFragment.setOnAbiListFragmentListener(object : AbiListFragmentListener {
            override fun onPickClick(isAll: Boolean) {
                changeAppbarState(!isAll)
            }
        })
        // verticalOffset runs from 0 (expanded) down to minus the bar height (collapsed), so the
        // margin scales from 122 down to 0; for a 300px bar at offset -150 it is 150 / 300 * 122 =
        // 61.
        abi_appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            abiListInfoFragment.setItemMargin(((abi_appbar.height + verticalOffset).toDouble() / abi_appbar.height * 122).toFloat())

        })

        // All three views share onClick, which dispatches on the view id.
        abi_index_question_icon.setOnClickListener(this)
        abi_index_auto_bid_state_sb.setOnClickListener(this)
        abi_index_dark_bid_state_sb.setOnClickListener(this)

    }


    // Requests both switch states; the results come back through loadReserveAutoQuoteSuccess/Fail
    // and loadDarkStateSuccess/Fail.
    private fun loadSwitchButtonStatus() {
        mAutoStatusPresenter.loadReserveAutoQuoteStatus()
        mAutoStatusPresenter.loadDarkState()
    }


    override fun loadReserveAutoQuoteSuccess(open: Boolean) {
        abi_index_auto_bid_state_sb.isChecked = open
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    override fun loadReserveAutoQuoFail(throwable: Throwable) {
        handleError(throwable)
    }


    override fun loadOpenReserveAutoQuoteSuccess() {
        abi_index_auto_bid_state_sb.isChecked = true
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    override fun loadCloseReserveAutoQuoteSuccess() {
        abi_index_auto_bid_state_sb.isChecked = false
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    // On failure the switch goes back to off, its state before the open request; the close failure
    // below puts it back to on.
    override fun loadOpenReserveAutoQuoteFail(throwable: Throwable) {
        handleError(throwable)
        abi_index_auto_bid_state_sb.isChecked = false
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    override fun loadCloseReserveAutoQuoteFail(throwable: Throwable) {
        handleError(throwable)
        abi_index_auto_bid_state_sb.isChecked = true
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    // Passes the presenter's message on to toastMsg.
    override fun loadReserveAutoQuoteMoreThanTwice(moreTwiceMessage: String) {
        toastMsg(moreTwiceMessage)
    }

    override fun generateCaptchaFailed(throwable: Throwable) {
    }

    override fun generateCaptchaSuccess(expireTime: String) {

    }

    // Each switch branches on its current checked state: checked leads to the close dialog,
    // unchecked to the open dialog, each tagged with the matching DialogTypeEnum type.
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.abi_index_auto_bid_state_sb -> {
                if (abi_index_auto_bid_state_sb.isChecked) {
                    showStateDialog(
                        getString(R.string.abi_index_dialog_close_title),
                        getString(R.string.abi_index_dialog_close_msg),
                        DialogTypeEnum.DIALOG_TYPE_CLOSE.type,
                        abi_index_auto_bid_state_sb,
                        abi_index_auto_bid_state_sb.isChecked
                    )
                } else {
                    showStateDialog(
                        getString(R.string.abi_index_dialog_open_title),
                        getString(R.string.abi_index_dialog_open_msg),
                        DialogTypeEnum.DIALOG_TYPE_OPEN.type,
                        abi_index_auto_bid_state_sb,
                        abi_index_auto_bid_state_sb.isChecked
                    )
                }
            }
            R.id.abi_index_dark_bid_state_sb -> {
                if (abi_index_dark_bid_state_sb.isChecked) {
                    showStateDialog(
                        getString(R.string.abi_index_dialog_close_dark_title),
                        getString(R.string.abi_index_dialog_close_dark_msg),
                        DialogTypeEnum.DIALOG_TYPE_DARK_CLOSE.type,
                        abi_index_dark_bid_state_sb,
                        abi_index_dark_bid_state_sb.isChecked
                    )
                } else {
                    showStateDialog(
                        getString(R.string.abi_index_dialog_open_dark_title),
                        getString(R.string.abi_index_dialog_open_dark_msg),
                        DialogTypeEnum.DIALOG_TYPE_DARK_OPEN.type,
                        abi_index_dark_bid_state_sb,
                        abi_index_dark_bid_state_sb.isChecked
                    )
                }
            }
            // Opens the help page in PjtWebActivity with the title from resources and
            // WebApi.webUrl.
            R.id.abi_index_question_icon -> {
                val intent = Intent(this, PjtWebActivity::class.java)
                intent.putExtras(PjtWebActivity.setArguments(getString(R.string.abi_index_web_title), WebApi.webUrl))
                startActivity(intent)
            }
            else -> {
            }
        }
    }


    // Shows a non-cancelable confirmation dialog. Only the positive button acts, choosing the
    // action by comparing dialogType with the four DialogTypeEnum values; the negative button only
    // dismisses.
    private fun showStateDialog(
        title: String,
        message: String,
        dialogType: Int,
        stateSwitch: Switch,
        isChecked: Boolean
    ) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(
                R.string.abi_index_dialog_positive_button
            ) { dialog, _ ->
                if (dialogType == DialogTypeEnum.DIALOG_TYPE_OPEN.type) {
                    openReserveAutoQuote()
                } else if (dialogType == DialogTypeEnum.DIALOG_TYPE_CLOSE.type) {
                    closeReserveAutoQuote()
                } else if (dialogType == DialogTypeEnum.DIALOG_TYPE_DARK_OPEN.type) {
                    // Dark bidding uses 1 for on and 0 for off; the same value comes back as
                    // requestState in updateDarkStateSuccess/Fail.
                    updateDarkState(1)
                } else if (dialogType == DialogTypeEnum.DIALOG_TYPE_DARK_CLOSE.type) {
                    updateDarkState(0)
                }
                dialog.dismiss()
            }
            .setNegativeButton(
                R.string.abi_index_dialog_negative_button
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    // Sends the requested dark-bidding status straight to the presenter, with no captcha step.
    private fun updateDarkState(status: Int) {
        mAutoStatusPresenter.updateDarkState(status)
    }

    // The switch follows the requested state, not responseState; a requestState other than 0 or 1
    // leaves it unchanged, though the fragment is still updated.
    override fun updateDarkStateSuccess(responseState: Boolean, requestState: Int) {
        if (1 == requestState) {
            abi_index_dark_bid_state_sb.isChecked = true
        } else if (0 == requestState) {
            abi_index_dark_bid_state_sb.isChecked = false
        }
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    // Sets the switch opposite to what was requested, so a failed turn-on ends off and a failed
    // turn-off ends on.
    override fun updateDarkStateFail(e: Throwable, requestState: Int) {
        handleError(e)
        if (1 == requestState) {
            abi_index_dark_bid_state_sb.isChecked = false
        } else if (0 == requestState) {
            abi_index_dark_bid_state_sb.isChecked = true
        }
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    // Unlike updates, the initial load sets the switch from the server's responseState.
    override fun loadDarkStateSuccess(responseState: Boolean) {
        abi_index_dark_bid_state_sb.isChecked = responseState
        abiRecommendListFragment.switchButtonState(abi_index_auto_bid_state_sb.isChecked,abi_index_dark_bid_state_sb.isChecked)
    }

    override fun loadDarkStateFail(e: Throwable) {
        handleError(e)
    }


    override fun toastMsg(msg: String) {

    }

    override fun showLoading() {
        showProgressLoading()
    }

    override fun hideLoading() {
        hideProgressLoading()
    }

    // Pages are the two shared fragment instances above; any position past 1 falls back to the
    // list fragment.
    private inner class AbiIndexPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int):

                Fragment {
            return when (position) {
                0 -> abiListInfoFragment
                1 -> abiRecommendListFragment
                else -> abiListInfoFragment
            }
        }

        /**
         * Equals the number of titles, which is 2 after initView.
         */
        override fun getCount(): Int {
            return mTitleLb.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitleLb[position]
        }
    }

    // Called on every focus change; showNewbieGuide returns early once the guide has been shown.
    // Running after layout gives the anchor views real widths and screen positions.
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        showNewbieGuide()
    }

    // Reads a stored count and shows the guide only while it is below 1, then stores count + 1, so
    // the overlay appears once for the stored preferences.
    private fun showNewbieGuide() {
        val orderFoolBid = SharedPreUtils.getPreference()
            .getInt(
                "ORDER_BID_NEWBIE_GUIDE_COUNT",
                0
            )
        if (orderFoolBid >= 1) {
            return
        }

        // The overlay is added to the window's decor view so it covers all of the activity's
        // content.
        @SuppressLint("InflateParams") val decorView =
            window.decorView as ViewGroup
        // Inflated against decorView only for layout params (attachToRoot false); it is attached
        // at the end of this method.
        val guideView =
            LayoutInflater.from(this).inflate(R.layout.layout_create_automatic_bid_guide, decorView, false)
        // The steps start on frame 0, with frames 1 and 2 hidden.
        val orderNewbieGuide0 =
            guideView.findViewById<FrameLayout>(R.id.order_newbie_guide0)
        orderNewbieGuide0.visible()
        val orderNewbieGuide1 =
            guideView.findViewById<FrameLayout>(R.id.order_newbie_guide1)
        orderNewbieGuide1.gone()
        val orderNewbieGuide2 =
            guideView.findViewById<FrameLayout>(R.id.order_newbie_guide2)
        orderNewbieGuide2.gone()

        // Each guide bubble is positioned under its anchor and serves as both the positioned child
        // and the pointer view. The switches point at their horizontal centre with a 20dp lift;
        // the tab layout points at a sixth of its width with a -10dp (downward) shift.
        setGuideLocation(
            abi_index_auto_bid_state_sb,
            guideView.findViewById(R.id.abi_guide_bt1),
            guideView.findViewById(R.id.abi_guide_bt1),
            abi_index_auto_bid_state_sb.width / 2f,
            20
        )

        setGuideLocation(
            abi_index_dark_bid_state_sb,
            guideView.findViewById(R.id.abi_guide_bt2),
            guideView.findViewById(R.id.abi_guide_bt2),
            abi_index_dark_bid_state_sb.width / 2f,
            20
        )
        setGuideLocation(
            abi_index_tl,
            guideView.findViewById(R.id.abi_guide_bt3),
            guideView.findViewById(R.id.abi_guide_bt3),
            (abi_index_tl.width / 6).toFloat(),
            -10
        )

        // Taps advance the steps 0 → 1 → 2, with only one frame visible at a time.
        orderNewbieGuide0?.setOnClickListener {
            orderNewbieGuide0?.gone()
            orderNewbieGuide1?.visible()
            orderNewbieGuide2?.gone()
        }
        // The second step also switches the tab layout to tab 1 before showing the last frame.
        orderNewbieGuide1?.setOnClickListener {
            orderNewbieGuide0?.gone()
            orderNewbieGuide1?.gone()
            orderNewbieGuide2?.visible()

            (abi_index_tl as TabLayout).setCurrentTab(1)
        }
        // Tapping the last step removes the whole overlay.
        orderNewbieGuide2?.setOnClickListener {
            decorView.removeView(guideView)
        }
        decorView.addView(guideView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Saved right after the overlay is added, so the guide counts as shown even if the user
        // never finishes the steps.
        SharedPreUtils.saveInt(
            "ORDER_BID_NEWBIE_GUIDE_COUNT",
            orderFoolBid + 1
        )

    }

    // Moves guideChild down to the anchor's on-screen row and makes the bubble on pointerView
    // point up from its end edge, offset by x.
    private fun setGuideLocation(
        anchor: View,
        guideChild: View,
        pointerView: BubbleTextView,
        x: Float,
        y: Int
    ) {
        val locations: IntArray = calculatePopWindowPos(anchor)
        val layoutParams = guideChild.layoutParams as FrameLayout.LayoutParams
        // topMargin = child top + anchor screen Y + navigation bar height − y converted with
        // dp2px; e.g. top 0, screen Y 500, navigation bar 100 and y converting to 60px give 540. A
        // positive y moves the child up, a negative one down.
        layoutParams.topMargin =
            guideChild.top + locations[1] + ScreenUtils.getNavigationBarHeight(this) - ScreenUtils.dp2px(
                y.toFloat()
            ).toInt()
        guideChild.layoutParams = layoutParams
        pointerView.setBubblePointerDirection(BubbleTextView.BubblePointerDirection.TOP)
        pointerView.setBubblePointerGravity(BubbleTextView.BubblePointerGravity.END, x)

    }


    // getLocationOnScreen fills [x, y] in pixels; setGuideLocation uses only index 1.
    private fun calculatePopWindowPos(anchorView: View): IntArray {
        val anchorLoc = IntArray(2)
        anchorView.getLocationOnScreen(anchorLoc)
        return anchorLoc
    }


    private fun initData() {
        loadSwitchButtonStatus()
    }

    // The presenter is stopped before the activity's own teardown runs.
    override fun onDestroy() {
        mAutoStatusPresenter.onStop()
        super.onDestroy()
    }
}
