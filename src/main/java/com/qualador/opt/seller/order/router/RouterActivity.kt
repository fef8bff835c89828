/*
 * Hosts screens that are opened by an int router flag read from the launching intent. For the
 * unsold flag it shows UnsaledFragment in the content view and reuses the copy already registered
 * under its tag. For the return and wait-delivery flags it sends an ACTION_VIEW deep-link intent
 * and finishes itself. Back presses go to a listener when one is set, and to the default handling
 * otherwise. The companion builds the extras bundle under the same keys that are read here.
 */
package com.qualador.opt.seller.order.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.qualador.opt.optpublic.base.BaseActivity
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.seller.R
import com.qualador.opt.seller.order.unsaled.UnsaledFragment

/**
 * @Description 通过路由打开的页面做适配字段
 */
class RouterActivity : BaseActivity() {

    /**
     * While this is non-null it takes over back presses completely, so the activity closes on back
     * only if the listener closes it.
     */
    private var onRouterActivityBackListener: OnRouterActivityBackListener? = null

    interface OnRouterActivityBackListener {
        fun onBackPressed()
    }

    override fun onBackPressed() {
        if (onRouterActivityBackListener == null) {
            super.onBackPressed()
        } else {
            onRouterActivityBackListener?.onBackPressed()
        }
    }

    /**
     * 1.等待卖家:等待安排出货
     * 2.等待客人:已出货,等待验货
     * 3.客人已验货:代表订单已经被验货
     * 4.已停卖：订单最终卖出后的停卖状态
     * 5.退货：退货不能抢拍
     *
     */
    private val orderTypeEnum: Int by lazy {
        // Read once, on first use in onCreate. A missing extra gives 0, and no branch in onCreate
        // handles 0, so nothing is added and the activity stays open.
        intent.getIntExtra(KEY_ROUTER_FLAG, 0)
    }

    fun getOnRouterActivityBackListener(): OnRouterActivityBackListener? =
        onRouterActivityBackListener

    fun setOnRouterActivityBackListener(onRouterActivityBackListener: OnRouterActivityBackListener?) {
        this.onRouterActivityBackListener = onRouterActivityBackListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Each flag value picks one branch, e.g. 4 shows the fragment, 5 opens returns, 1 opens
        // seller orders, and any other value does nothing.
        if (orderTypeEnum == RouterEnum.UN_SALE.value) {
            if (supportActionBar != null) {
                supportActionBar!!.title = getString(R.string.un_sold_product)
            }
            // After recreation, the restored fragment keeps this tag, so looking it up first
            // avoids stacking a second copy on top of it.
            val unsaledFragment =
                fragmentManager.findFragmentByTag(
                    UnsaledFragment::class.java.getSimpleName()
                )
            if (unsaledFragment == null) {
                fragmentTransaction.add(
                    android.R.id.content,
                    UnsaledFragment.newInstance(orderTypeEnum),
                    UnsaledFragment::class.java.getSimpleName()
                ).commit()
            } else {
                fragmentTransaction.show(unsaledFragment).commit()
            }
        } else if (orderTypeEnum == RouterEnum.RETURN_GOODS.value) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(DeepLinkContract.intentToReturnActivity(2))
                )
            )
            // Finishing right after starting the deep link keeps this empty router screen out of
            // the back stack.
            finish()
        } else if (orderTypeEnum == RouterEnum.WAIT_DELIVERY.value) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(DeepLinkContract.intentToSellerOrderActivity(2))
                )
            )
            finish()
        }
    }

    companion object {
        const val KEY_ROUTER_FLAG = "KEY_ROUTER_FLAG"
        const val KEY_IS_PRODUCT_FLAG = "KEY_IS_PRODUCT_FLAG"
        /**
         * A bundle meant as intent extras, so orderTypeEnum later reads routerFlag under
         * KEY_ROUTER_FLAG.
         */
        fun setArguments(routerFlag: Int, isProductFlag: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putInt(KEY_ROUTER_FLAG, routerFlag)
            bundle.putBoolean(KEY_IS_PRODUCT_FLAG, isProductFlag)
            return bundle
        }
    }
}
