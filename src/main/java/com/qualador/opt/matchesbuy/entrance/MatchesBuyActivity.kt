/*
 * Hosts the buy entrance screen: it inflates the activity layout, puts one MatchesBuyFragment into
 * the frame container and blanks the toolbar title after creation.
 */
package com.qualador.opt.matchesbuy.entrance

import android.os.Bundle
import com.qualador.opt.optpublic.R
import com.qualador.opt.optpublic.base.BaseActivity

class MatchesBuyActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matches_buy)

        supportFragmentManager.beginTransaction().apply {
            // Looking the fragment up by its class-name tag lets a recreated activity show its
            // restored fragment rather than add a second one.
            val fragment = supportFragmentManager.findFragmentByTag(MatchesBuyFragment::class.java.simpleName)
            if (fragment == null) {
                add(R.id.framelayout, MatchesBuyFragment.newInstance(), MatchesBuyFragment::class.java.simpleName)
                    .commit()
            } else {
                show(fragment)
                    .commit()
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        getPjtToolbar()?.setTitle("")
    }



}
