/*
 * Fragment showing platform business-scope text and a row that opens the matching web page.
 * onCreateView inflates the layout first, so onActivityCreated can use requireView to fill the
 * tips text from a case-manager key and to attach the row's click handler. That handler logs a
 * tracking event, then starts PjtWebActivity.
 */
package com.qualador.opt.seller.sellerpublish

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.qualador.opt.optpublic.base.mvp.BaseViewFragment
import com.qualador.opt.optpublic.case_.OptCaseManager
import com.qualador.opt.optpublic.sensor.SensorSet
import com.qualador.opt.optpublic.web.PjtWebActivity
import com.qualador.opt.optpublic.web.WebApi
import com.qualador.opt.seller.R

class PlatformBusinessScopeFragment : BaseViewFragment() {

    companion object {
        fun newInstance(): PlatformBusinessScopeFragment {
            return PlatformBusinessScopeFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing key or a null value leaves the tips text empty rather than failing.
        val introduction = OptCaseManager.getKeyValue("opt_platform_business_scope_android")?.value ?: ""
        requireView().findViewById<TextView>(R.id.tv_tips).text = introduction

        requireView().findViewById<RelativeLayout>(R.id.rl_platform_phone).setOnClickListener {
            SensorSet.trackPlatformScope(it)
            val intent = Intent(activity, PjtWebActivity::class.java)
            // The title comes from the string resource and the URL from WebApi; the fixed flags
            // are passed positionally to setArguments.
            val arguments: Bundle = PjtWebActivity.setArguments(
                getString(R.string.platform_business_scope),
                WebApi.getPlatformBusinessScopeUrl(),
                false, null, true, false, false, false, null
            )
            intent.putExtras(arguments)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_platform_business_scope, container, false)
    }
}
