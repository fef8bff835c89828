/*
 * Runs after a batch sell request succeeds. It opens BatchConfirmSuccessActivity with the item
 * count, clears considerInstantly on the fragment's search request, and refreshes the list.
 */
package com.qualador.opt.seller.order.waitconfirm.ui

import android.content.Intent
import com.qualador.opt.net.net.BaseResponse

/**
 * 批量确卖成功后的跳转处理器
 *
 * 收到 API 成功响应后，启动 [BatchConfirmSuccessActivity] 展示成功页面，
 * 并重置"可直接上拍"标记、刷新列表。
 *
 * @param fragment 当前商品列表 Fragment
 * @param count 本次批量确卖的商品数量
 */
internal class BatchSellSuccessHandler(
    private val fragment: WaitConfirmProductListFragment,
    private val count: Int,
) : (BaseResponse<Boolean>) -> Unit {

    override fun invoke(it: BaseResponse<Boolean>) {
        val intent = Intent(fragment.requireContext(), BatchConfirmSuccessActivity::class.java)
        intent.putExtras(
            BatchConfirmSuccessActivity.setArguments(
                count,
            ),
        )
        fragment.startActivity(intent)
        // This is cleared before the refresh below, so the reloaded list is requested without the
        // flag.
        fragment.productListSearchReq.considerInstantly = false
        fragment.listHelper.refresh()
    }
}
