/*
 * Shows an InquiryCommonFragment in fl_content, passing it the "inquiry_from" string read from the
 * launch extras, and adds a menu whose price item opens one of two deep-link flows. Callers should
 * build those extras with setArgument, because the lazy inquiryFrom reads the same key. When the
 * activity is recreated, the existing fragment is looked up instead of a new one being added.
 */
package com.qualador.opt.seller.quickinquiry.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.qualador.libservice.ServiceManager
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.main.publish.SensorInquiryFrom
import com.qualador.opt.optpublic.home.main.publish.SensorStartFrom
import com.qualador.opt.optpublic.switch_.SwitchService
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.user.OptUserService
import com.qualador.opt.seller.R

class InquiryCommonListActivity : BaseActivity() {
    /**
     * Read on first access. It is null if the intent has no extras or the key is absent, and the
     * fragment then gets null.
     */
    private val inquiryFrom: String? by lazy {
        intent?.extras?.getString("inquiry_from")
    }

    /**
     * This can stay null after recreation if whatever sits in fl_content is not an
     * InquiryCommonFragment, because the lookup uses a safe cast.
     */
    private var fragment: InquiryCommonFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inquiry)
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the old fragment, so adding again would stack a second instance in the
        // container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                fragment = InquiryCommonFragment.newInstance(inquiryFrom)
                add(R.id.fl_content, fragment!!)
            }.commit()
        } else {
            fragment = supportFragmentManager.findFragmentById(R.id.fl_content) as? InquiryCommonFragment
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_inquiry_price -> {
                val isPop = ServiceManager.getService(OptUserService::class.java).merchantProperties.isPop
                val enablePopPubish = ServiceManager.getService(SwitchService::class.java).popPublishOpen()
                // The pop category chooser opens only when the merchant is pop and the switch is
                // open. Any other combination, for example pop with the switch off, takes the
                // precise flow.
                if (isPop && enablePopPubish) {
                    DeepLinkContract.intentToPopCategoryChoose(true).launch()
                } else {
                    // The safe call means that nothing launches if asUri returns null, yet the
                    // item still counts as handled.
                    DeepLinkContract.intentToPreciseDaiPaiActivity(1, "",
                            SensorStartFrom.BEGINNING, SensorInquiryFrom.QUICK).asUri()?.launch()
                }
                // Returning true consumes the price item. Every other item falls through to the
                // default handling.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_inquiry_price, menu)
        return true
    }

    companion object {
        @JvmStatic
        fun setArgument(inquiryFrom: String? = null): Bundle = Bundle().apply {
            putString("inquiry_from", inquiryFrom)
        }
    }
}
