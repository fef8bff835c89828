/*
 * Handles image picker results for the re-apply fragment. New picks are format-checked and
 * size-checked through the fragment, then appended to the image list view and to imgSelected
 * before uploadImage and the button refresh. Deselections remove the matching tiles. The list view
 * shows cloud images first and local picks after them, so view indexes are offset by
 * cloudImgs.size.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.picpicker.OnPickResultCallback

import com.luck.picture.lib.entity.LocalMedia

class MediaPickerCallback(private val owner: ReApplyAfterSaleNextFragment) : OnPickResultCallback() {


    override fun onNewSelected(medias: List<LocalMedia>) {
        // A null view means the fragment's view is gone, and requireView below would throw.
        if (owner.view == null || medias.isEmpty()) {
            return
        }

        if (owner.checkPicAndVideo(medias.map { it.realPath })) {
            if (owner.checkPickAndVideoSize(medias)) {
                ToastUtils.showToast(owner.getString(R.string.apply_aftersale_upload_video_toast))
                return
            }
            val extensions = owner
            extensions.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyApplyPictures(medias.map {
                PictureApplyModel(it.realPath, -1)
            })
            owner.imgSelected.addAll(medias.map {
                it.realPath
            })
            owner.uploadImage()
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
        if (owner.view == null || owner.imgSelected.isEmpty()) {
            return
        }
        for (media in medias) {
            var imgSelectedIndex: Int
            owner.imgSelected.indexOf(media.realPath).run {
                imgSelectedIndex = this
            }
            if (imgSelectedIndex >= 0) {
                // Example: with 2 cloud images and the path at imgSelected index 1, tile 3 is
                // deleted.
                val index = owner.cloudImgs.size + imgSelectedIndex
                val extensions = owner
                extensions.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyDeletePictureDirectly(index)
                // The path is removed only after its index is computed, so the next media's offset
                // matches the view, which has also lost one tile.
                owner.imgSelected.remove(media.realPath)
            }
        }
        owner.changeButtonStatus()
    }
}
