/*
 * Shows a slide-up sheet with one swipeable tab per document type, each backed by an
 * OrderSelectTabFragment, and returns an OrderSelectResult to the caller of open. onCreate builds
 * the document list once from the DocumentType enum. The indexes of that one list line up the tab
 * titles, the fragments, the pager positions and the index TypeSelectActivity sends back. The more
 * button launches TypeSelectActivity under request code 1000, and onActivityResult jumps the pager
 * to the chosen index. open and finish pair their transitions so the sheet slides in from the
 * bottom and back out to it.
 */
package com.qualador.opt.udesk.orderselect

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.qualador.framelibrary.utils.StatusBarUtils
import com.qualador.framelibrary.view.tablayout.SlidingTabLayout
import com.qualador.libservice.ServiceManager
import com.qualador.luban.button.LuBanButton
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.launchForOneResult
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.udesk.R
import com.qualador.opt.udesk.model.DocumentType
import com.qualador.opt.udesk.model.OrderSelectResult
import com.qualador.opt.udesk.model.UDeskDocument
import com.qualador.opt.udesk.model.enum2set
import com.qualador.opt.udesk.orderselect.adapter.PjtPagerAdapter
import com.qualador.opt.user.OptUserService

class OrderSelectActivity : BaseActivity() {
    /**
     * Used only to read the merchant's isPop and isPaipaiSupply flags, which decide which document
     * types get tabs.
     */
    private val userService = ServiceManager.getService(OptUserService::class.java)

    /**
     * Read lazily so the intent is touched only after the activity exists; a null or empty value
     * hides the bottom bar in onCreate.
     */
    private val bottomButtonText by lazy {
        intent.getStringExtra(KEY_BOTTOM_TEXT)
    }

    companion object {
        /**
         * Launches the sheet for a single result; the callback runs only when the sheet ends with
         * RESULT_OK and carries a non-null parcelable under "result", so cancelling or closing
         * gives no callback at all.
         */
        fun open(context: ComponentActivity, bottomButtonText: String? = null, callback: (OrderSelectResult) -> Unit) {
            val intent = Intent(context, OrderSelectActivity::class.java)
            intent.putExtra(KEY_BOTTOM_TEXT, bottomButtonText)
            context.launchForOneResult(ActivityResultContracts.StartActivityForResult(), intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    it.data?.getParcelableExtra<OrderSelectResult>("result")?.let { result -> callback(result) }
                }
            }
            // The slide_from_bottom enter animation matches the slide_to_bottom exit applied in
            // finish.
            context.overridePendingTransition(R.anim.slide_from_bottom, R.anim.bottom_silent)
        }
    }

    /**
     * Overriding finish rather than onBackPressed means every way of closing, including the
     * shadow, close icon and bottom button handlers, gets the slide-down exit.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.bottom_silent, R.anim.slide_to_bottom)
    }


    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_udesk_select_order)
        StatusBarUtils.setTransparentStatusBar(this)
        // Portrait is locked on every API level except 26 (O), where the activity keeps its
        // declared orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Tapping the shadow view outside the sheet closes it like the back key, without a result.
        findViewById<View>(R.id.shadow_view).setOnClickListener { onBackPressed() }
        findViewById<FrameLayout>(R.id.fl_bottom).visibility = if (bottomButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        findViewById<LuBanButton>(R.id.btn_close).text = bottomButtonText
        // The bottom button reports its tap and then closes, so it ends the screen without a
        // result, just like the close icon.
        findViewById<LuBanButton>(R.id.btn_close).setOnClickListener {
            SensorSet.trackOrderSelectAskOtherQuestion(it)
            onBackPressed()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { onBackPressed() }
        //机构账户根据是否POP类型判断文件来源
        val isPop = userService.merchantProperties.isPop
        val isPaipaiSupply = userService.merchantProperties.isPaipaiSupply
        // UNKNOWN is always dropped. For example, with isPop false and isPaipaiSupply true,
        // POP_PRODUCT and POP_AFTERSALE_PRODUCT are removed while the three PAIPAI_HELP_SELL types
        // stay. The order enum2set returns fixes the tab order.
        val documents: List<UDeskDocument> = DocumentType::class.java.enum2set().filterNot { it == DocumentType.UNKNOWN }
            .filter {
                isPop || (it != DocumentType.POP_PRODUCT && it != DocumentType.POP_AFTERSALE_PRODUCT)
            }
            .filter {
                isPaipaiSupply || (it != DocumentType.PAIPAI_HELP_SELL_PRODUCT && it != DocumentType.PAIPAI_HELP_SELL_ORDER && it != DocumentType.PAIPAI_HELP_SELL_AFTERSALE_PRODUCT)
            }
            .map {
                UDeskDocument(it.code, it.title, it.searchHint)
            }
        findViewById<AppCompatImageView>(R.id.iv_tab_more).setOnClickListener {
            SensorSet.trackOrderSelectAll(it)
            // The pager position indexes documents directly, so the code handed to the selector is
            // the code of the visible tab's document.
            showTabSheet(documents, documents[findViewById<ViewPager>(R.id.view_pager).currentItem].code)
        }
        // Titles and fragments are mapped from the same list, so index i is the same document in
        // the tabs, the pager and the selector result.
        val titles: Array<String> = documents.map { it.name }.toTypedArray()
        val fragments: List<Fragment> = documents.map { OrderSelectTabFragment.newInstance(it) }
        findViewById<ViewPager>(R.id.view_pager).adapter = PjtPagerAdapter(supportFragmentManager, fragments)
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Reports the title of each newly selected page, looked up by the same index as the
            // fragments.
            override fun onPageSelected(position: Int) {
                SensorSet.track(findViewById<ViewPager>(R.id.view_pager), titles[position])
            }
        })
        findViewById<SlidingTabLayout>(R.id.tab_top).setViewPager(findViewById<ViewPager>(R.id.view_pager), titles)
        // ViewPager does not call onPageSelected for the page shown first, so page 0 is reported
        // here by hand.
        SensorSet.track(findViewById<ViewPager>(R.id.view_pager), titles[0])
    }

    private fun showTabSheet(list: List<UDeskDocument>, type: Int) {
        // Request code 1000 must match the check in onActivityResult, which reads back the chosen
        // position.
        TypeSelectActivity.start(this, list, type, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra yields -1, which leaves the pager on its current page.
            val index = data.getIntExtra("selectPosition", -1)
            if (index >= 0) {
                findViewById<ViewPager>(R.id.view_pager).currentItem = index
            }
        }
    }
}
