/*
 * Handles taps on the return audit media list: a tapped video plays, and a tapped image opens the
 * image pager over the images only. Adding and deleting media do nothing. Both the holder's and
 * the view's contexts are used as activities, so they must belong to an AppCompatActivity.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualador.luban.goodspreview.GoodsViewPagerActivity
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.utils.VideoPlayerHelper
import android.content.Intent

class ReturnAuditPictureListener(
    private val holder: RecyclerView.ViewHolder,
    private val pictureApplyView: PictureApplyView,
    private val adapter: ApplyAfterSaleDetailAdapter,
    private val data: List<PictureApplyModel>
) : PictureApplyAdapter.PictureApplierListener {
    override fun deletePicture(requestCode: Int, url: String, fileCode: String?) {
    }

    override fun applyPicture() {
    }

    override fun peekPicture(position: Int, picture: PictureApplyModel) {
        // Video detection reads quotationVideoModel.resourceUrl, while the image list below is
        // filtered on picUrl.
        if (picture.quotationVideoModel?.resourceUrl?.endsWith(".mp4") == true) {
            VideoPlayerHelper.startPlayVideo(holder.itemView.context as AppCompatActivity, picture.quotationVideoModel!!.resourceUrl!!, true)
        } else {
            pictureApplyView.context.startActivity(Intent(pictureApplyView.context, GoodsViewPagerActivity::class.java).apply {
                // The start index counts the non-mp4 items before the tapped position. For
                // example, with [x.mp4, y.jpg] and a tap at position 1, the pager gets [y.jpg] and
                // starts at index 0.
                putExtras(GoodsViewPagerActivity.setArguments("", this@ReturnAuditPictureListener.data.filter { !it.picUrl.endsWith(".mp4") }.map { it.picUrl }, this@ReturnAuditPictureListener.data.take(position).count { !it.picUrl.endsWith(".mp4") }))
            })
            // Reports the opened image against the after_sale_detail_media_list view inside
            // pictureApplyView.
            adapter.markOpenImage(pictureApplyView.findViewById<PictureApplyView>(R.id.after_sale_detail_media_list))
        }
    }
}
