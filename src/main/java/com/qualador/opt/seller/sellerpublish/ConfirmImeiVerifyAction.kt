/*
 * Routes a confirm action either to the presenter's batch IMEI check or straight to submitData on
 * the activity.
 */
package com.qualador.opt.seller.sellerpublish

import com.qualador.pjt.resource.extension.isNullOrEmpty
import kotlin.Function1

/**
 * categoryId=1 且有 imei 时先校验 imei，否则直接提交
 */
internal class ConfirmImeiVerifyAction(private val activity: ConfirmProductGradeActivity) :
    Function1<Boolean, Unit> {
    /**
     * The Boolean is never read; only the activity's model category and adapter IMEI list choose
     * the branch.
     */
    override fun invoke(value: Boolean) {
        if (activity.confirmProductGradeModel.productModel.categoryId == 1 && !activity.imeiAddAdapter?.imeiList.isNullOrEmpty()
        ) {
            activity.verifyPresenter.multiVerifyImei(
                activity.imeiAddAdapter?.imeiList ?: ArrayList(),
                activity.confirmProductGradeModel.productModel.productId.toString()
            )
        } else {
            activity.submitData()
        }
    }
}
