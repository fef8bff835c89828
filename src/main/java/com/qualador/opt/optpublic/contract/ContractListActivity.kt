/*
 * Hosts the contract-history list. It picks the screen title from the integer "merchantType" extra
 * and places one ContractListFragment in R.id.content. The activity's extras are handed to that
 * fragment, so both read the same merchantType.
 */
package com.qualador.opt.optpublic.contract

import android.os.Bundle
import androidx.core.os.bundleOf
import com.qualador.opt.account.R
import com.qualador.opt.optpublic.base.BaseActivity

class ContractListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_list)

        // Types 1 and 2 each get their own title. The -1 default for a missing extra, or any other
        // value, falls to the generic title.
        val title = when(merchantType) {
            1 -> "卖家业务历史合同"
            2 -> "买家业务历史合同"
            else -> "历史合同"
        }
        setTitle(title)

        supportFragmentManager.beginTransaction().apply {
            // The fragment is looked up by its class simple name first. After recreation, the
            // restored fragment is shown rather than a second copy being added.
            supportFragmentManager.findFragmentByTag(ContractListFragment::class.java.simpleName)?.let {
                show(it)
            } ?: add(R.id.content, ContractListFragment.newInstance(intent.extras), ContractListFragment::class.java.simpleName)
        }.commit()
    }

    companion object {
        /**
         * Builds the extras that this activity and its fragment both read under the "merchantType"
         * key.
         */
        fun setArguments(merchantType: Int) = bundleOf("merchantType" to merchantType)
    }

    private val merchantType by lazy {
        // -1 stands for "no type given"; the fragment later turns negative values into null.
        intent?.getIntExtra("merchantType", -1) ?: -1
    }
}
