/*
 * Opens the image pager on a tap in the return reason image list. It takes the current images from
 * the view itself rather than from a list held here. Adding and deleting pictures do nothing.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import android.content.Intent
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView

class ReturnReasonImagePictureListener(
    private val pictureApplyView: PictureApplyView,
    private val adapter: ApplyAfterSaleDetailAdapter
) : PictureApplyAdapter.PictureApplierListener {
    override fun deletePicture(requestCode: Int, url: String, fileCode: String?) {
    }

    override fun applyPicture() {
    }

    override fun peekPicture(position: Int, picture: PictureApplyModel) {
        val list = pictureApplyView.fetchAllImgs().map { it.picUrl }
        pictureApplyView.context.startActivity(Intent(pictureApplyView.context, GoodsViewPagerActivity::class.java).apply {
            // The tapped position is used unchanged as the pager's start index, so it has to line
            // up with the order of fetchAllImgs.
            putExtras(GoodsViewPagerActivity.setArguments("", list, position))
        })
        // Reports the opened image against the pictureApply view found inside pictureApplyView.
        adapter.markOpenImage(pictureApplyView.findViewById<PictureApplyView>(R.id.pictureApply))
    }
}
