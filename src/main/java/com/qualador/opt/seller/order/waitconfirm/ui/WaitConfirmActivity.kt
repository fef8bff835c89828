/*
 * Hosts the product list fragment in one container and adds a search menu entry that opens the
 * product search screen. onCreate looks the fragment up by its class-name tag first, so after
 * recreation the restored instance is reused.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.productlist.ui.ProductListSearchActivityV2

class WaitConfirmActivity : BaseActivity() {
    private var productFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wait_confirm_product)

        // This tag must match the one used in add below, or each recreation would stack another
        // fragment.
        productFragment = supportFragmentManager.findFragmentByTag(WaitConfirmProductListFragment::class.java.name)
        if (productFragment == null) {
            productFragment = WaitConfirmProductListFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_layout, productFragment!!, WaitConfirmProductListFragment::class.java.name)
                    .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_common_search, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_search) {
            ProductListSearchActivityV2.startSearch(this)
        }
        // Search still falls through to super, so the return value comes from the base class.
        return super.onOptionsItemSelected(item)
    }

}
