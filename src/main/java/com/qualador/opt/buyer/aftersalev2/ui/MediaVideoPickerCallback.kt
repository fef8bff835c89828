/*
 * Handles video picker results for the same fragment. It mirrors the image callback but writes to
 * the video list view, vodSelected and uploadVideo, and it uses the onResult hook for new picks.
 * Video tiles come after cloudVideos in the view, so deletion indexes are offset by
 * cloudVideos.size.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.picpicker.OnPickResultCallback

import com.luck.picture.lib.entity.LocalMedia

/**
 * 本类只需要处理视频相关动作
 */
class MediaVideoPickerCallback(private val owner: ReApplyAfterSaleNextFragment) : OnPickResultCallback() {
    override fun onResult(medias: List<LocalMedia>) {
        // The base class's result handling runs before the early exits below.
        super.onResult(medias)
        if (owner.view == null || medias.isEmpty()) {
            return
        }
        if (owner.checkPicAndVideo(medias.map { it.realPath })) {
            if (owner.checkPickAndVideoSize(medias)) {
                ToastUtils.showToast(owner.getString(R.string.apply_aftersale_upload_video_toast))
                return
            }
            val extensions = owner
            extensions.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).notifyApplyPictures(medias.map {
                PictureApplyModel(it.realPath, -1)
            })
            owner.vodSelected.addAll(medias.map {
                it.realPath
            })
            owner.uploadVideo()
            owner.changeButtonStatus()
        } else {
            AlertDialog.Builder(owner.requireContext())
                .setMessage("目前我们只支持MP4格式的视频或jpg、jpeg、 png 、svg格式的图片上传")
                .setPositiveButton("知道了") { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }
    }

    override fun onUnSelected(medias: List<LocalMedia>) {
        if (owner.view == null || owner.vodSelected.isEmpty()) {
            return
        }
        var imgSelectedIndex: Int
        for (media in medias) {
            owner.vodSelected.indexOf(media.realPath).run {
                imgSelectedIndex = this
            }
            // Covers indexes 0 through 8. indexOf returns -1 for a path not in vodSelected, so
            // that media is skipped.
            if (imgSelectedIndex in 0..8) {
                // Example: with 1 cloud video and the path at vodSelected index 0, tile 1 is
                // deleted.
                val index = owner.cloudVideos.size + imgSelectedIndex
                val extensions = owner
                extensions.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).notifyDeletePicture(index)
                owner.changeButtonStatus()
                // removeAt uses the index found above, so the list and the view each drop exactly
                // one entry per matched media.
                owner.vodSelected.removeAt(imgSelectedIndex)
            }
        }
    }
}
