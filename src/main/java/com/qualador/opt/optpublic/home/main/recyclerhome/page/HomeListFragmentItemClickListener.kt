/*
 * Handles clicks from the home float list adapter for HomeListFragment. Buy clicks run the
 * fragment's bid check, whose success callback requests the confirm-order route. Item clicks open
 * ProductDetailV3Activity with preload data. Novice hot clicks launch either the login deep link
 * or the novice hot deep link. A failed load retries with LOAD_MORE.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.page

import android.content.Intent
import android.view.View

import com.qualador.opt.net.model.pop.NoviceHotItemModel
import com.qualador.opt.net.model.pop.ProductItemModel
import com.qualador.opt.optpublic.deeplink.DeepLinkContract
import com.qualador.opt.optpublic.home.buyerhome.productdetail.PreloadModel
import com.qualador.opt.optpublic.home.buyerhome.productdetail.ProductDetailV3Activity
import com.qualador.opt.optpublic.home.main.recyclerhome.RecyclerDataLoadingMethod
import com.qualador.opt.optpublic.home.main.recyclerhome.adapter.HomeFloatListAdapter
import com.qualador.opt.optpublic.utils.asUri
import com.qualador.opt.optpublic.utils.launch
import com.qualador.opt.service.base.OptServiceGenerator
import com.qualador.opt.service.bean.BuyerConfirmOrder
import com.qualador.opt.service.biz.api.buyer.BuyerApi
import com.qualador.opt.service.biz.provider.opt_router.RouterExecutor

class HomeListFragmentItemClickListener(
    private val fragment: HomeListFragment,
    private val adapter: HomeFloatListAdapter
) : HomeFloatListAdapter.OnItemClickListener {

    override fun onBuyClick(item: ProductItemModel) {
        val saleGoodsNo = item.saleGoodsNo.orEmpty()
        // The order route is requested only inside the callback given to checkProductBid. The buy
        // click is tracked as soon as checkProductBid returns, whether or not that callback has
        // run.
        fragment.checkProductBid(saleGoodsNo) {
            // RouterExecutor is set on OptServiceGenerator before BuyerApi is generated.
            OptServiceGenerator.apply { setNetExecutor(RouterExecutor()) }
                .generateApi(BuyerApi::class.java)
                .getConfirmOrderRouter(BuyerConfirmOrder(adapter.isBeauty, saleGoodsNo))
                .launch()
        }
        fragment.trackBuyClick(fragment.binding.rvList)
    }

    override fun onItemClick(item: ProductItemModel) {
        val mainTitle = item.mainTitle.orEmpty()
        val viceTitle = item.viceTitle.orEmpty()
        val levelName = item.levelName.orEmpty()
        val discountPrice = item.discountAfterStartPrice
        val quantity = item.quantity

        // The detail screen receives preload data with no pictures, the discounted start price as
        // a Double, and titles and level name with null turned into empty strings.
        val preloadModel = PreloadModel(
            pics = arrayListOf(),
            price = discountPrice.toDouble(),
            quantity = quantity,
            productName = mainTitle,
            skuName = viceTitle,
            levelName = levelName
        )

        val intent = Intent(fragment.requireContext(), ProductDetailV3Activity::class.java)
        intent.putExtras(
            ProductDetailV3Activity.setArgument(
                item.saleGoodsNo,
                adapter.isBeauty,
                preloadModel
            )
        )
        fragment.startActivity(intent)
    }

    override fun onNoviceHotClick(item: NoviceHotItemModel) {
        if (fragment.isNotLogin()) {
            DeepLinkContract.loginUri().asUri()?.launch()
        } else {
            DeepLinkContract.reactNoviceHot().asUri()?.launch()
        }
    }

    override fun onLoadFailed(view: View) {
        // A failed load shown in the list triggers a LOAD_MORE retry.
        fragment.loadProductList(RecyclerDataLoadingMethod.LOAD_MORE)
    }
}
