/*
 * Hosts an AFLSupplyFragment, created with argument "1", in the window content area and reports a
 * page-exposure analytics event on each creation.
 */
package com.qualador.opt.afl.supply

import android.os.Bundle
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.sensor.SensorsDataTrackUtils2

class AFLSupplyPriceActivity : BaseActivity() {

    override fun onBackPressed() {
        val fm = fragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transaction = supportFragmentManager.beginTransaction()

        // Reuses the fragment the system restored after recreation, found by its class-name tag,
        // instead of building a second instance.
        var fragment = supportFragmentManager.findFragmentByTag(AFLSupplyFragment::class.java.name)
        if (fragment == null) {
            fragment = AFLSupplyFragment.newInstance("1")
        }
        transaction.replace(android.R.id.content, fragment, AFLSupplyFragment::class.java.name)
        transaction.commit()
        SensorsDataTrackUtils2.trackCustomDefinedPage("优先供货页", "sensors_event_name" to "优先供货页曝光")
    }
}
