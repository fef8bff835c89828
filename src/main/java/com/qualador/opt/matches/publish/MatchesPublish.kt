/*
 * Opens category selection for CategoryEnum.MATCHES, backed by MatchesCategoryViewModel; when a
 * product is chosen there, starts MatchesPublishActivity with that product's id and name as
 * extras.
 */
package com.qualador.opt.matches.publish

import android.content.Context
import android.content.Intent
import com.qualador.opt.matches.publish.category.CategoryEnum
import com.qualador.opt.matches.publish.category.CategorySelectionHelper
import com.qualador.opt.matches.publish.category.OnCategorySelectListener
import com.qualador.opt.matches.publish.model.ProductCommonModel
import com.qualador.opt.matches.publish.viewmodel.MatchesCategoryViewModel
import com.qualador.opt.optpublic.base.BaseActivity
import java.lang.ref.WeakReference

/**
 * 配件发布的入口
 *
 */

fun navigateToMatchesPublish(context: Context) {
    CategorySelectionHelper.jumpToCategorySelection(
        context,
        CategoryEnum.MATCHES,
        MatchesCategoryViewModel::class.java,
        object : OnCategorySelectListener {
            // The activity reference passed in is not used; the publish screen is started from the
            // context given to navigateToMatchesPublish, so that context must still be able to
            // start activities when the selection arrives.
            override fun onCategorySelect(act: WeakReference<BaseActivity>, productModel: ProductCommonModel) {
                context.startActivity(
                    Intent(context, MatchesPublishActivity::class.java).apply {
                        putExtras(MatchesPublishActivity.setArgument(productModel.productId, productModel.productName))
                    }
                )
            }
        }
    )
}
