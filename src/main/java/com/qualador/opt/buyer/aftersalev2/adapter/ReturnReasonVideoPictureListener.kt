/*
 * Plays a tapped return reason video using the view's current video list. Items with status 0 or 2
 * ignore the tap. The holder's context is cast to AppCompatActivity.
 */
package com.qualador.opt.buyer.aftersalev2.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.qualador.opt.opt_evidence.view.PictureApplyAdapter
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.opt.optpublic.utils.VideoPlayerHelper

class ReturnReasonVideoPictureListener(
    private val pictureApplyView: PictureApplyView, private val holder: RecyclerView.ViewHolder
) : PictureApplyAdapter.PictureApplierListener {
    override fun deletePicture(requestCode: Int, url: String, fileCode: String?) {
    }

    override fun applyPicture() {
    }

    override fun peekPicture(position: Int, picture: PictureApplyModel) {
        // Only a status other than 0 or 2 leads to playback.
        if (picture.status == 0) {
        } else if (picture.status == 2) {
        } else {
            // The tapped position indexes the list from fetchAllVods, with each picUrl turned into
            // a string.
            val list = pictureApplyView.fetchAllVods().map { it.picUrl.toString() }
            VideoPlayerHelper.startPlayVideo(holder.itemView.context as AppCompatActivity, list[position])
        }
    }
}
