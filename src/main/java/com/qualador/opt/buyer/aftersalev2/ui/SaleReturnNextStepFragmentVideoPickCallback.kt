/*
 * Handles picker results for the video list. It follows the same path as the image callback, but
 * uses vodSelected, after_sale_info_video_list and uploadVod. On deselection it uses
 * notifyDeletePicture with removeAt at the same index, and it skips unmatched paths silently. The
 * position of a path in vodSelected stands for its position in the view.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.picpicker.OnPickResultCallback

import com.luck.picture.lib.entity.LocalMedia

//视频选择
class SaleReturnNextStepFragmentVideoPickCallback internal constructor(private val fragment: SaleReturnNextStepFragment) :
    OnPickResultCallback() {

    override fun onNewSelected(medias: List<LocalMedia>) {
        //视图已销毁时不处理
        if (fragment.getView() == null || medias.isEmpty()) {
            return
        }
        val urls=medias.map { it.realPath }
        // If the format check fails, nothing is added and only the dialog is shown.
        if(fragment.checkPicAndVideo(urls)){
            // A true result rejects the whole batch before any entry is added.
            if (fragment.checkPickAndVideoSize(medias)) {
                ToastUtils.showToast(fragment.getString(R.string.apply_aftersale_upload_video_toast))
                return
            }
            // Entries are added with status -1 before the upload starts.
            fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).notifyApplyPictures(medias.map { PictureApplyModel( it.realPath, -1) })
            fragment.vodSelected.addAll(medias.map { it.realPath })

            //上传视频
            fragment.uploadVod()
            fragment.changeButtonStatus()
        }else{
            AlertDialog.Builder(fragment.requireContext())
                .setMessage("目前我们只支持MP4格式的视频或jpg、jpeg、 png 、svg格式的图片上传")
                .setPositiveButton("知道了"){dialog,_->
                    dialog.dismiss()}
                .show()

        }
    }

    override fun onUnSelected(medias: List<LocalMedia>) {
        //视图已销毁时不处理
        if (fragment.getView() == null) {
            return
        }
        if(fragment.vodSelected.isEmpty())return
        for (item in medias) {
            val index = fragment.vodSelected.indexOf(item.realPath)
            if (index >= 0) {
                fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_video_list).notifyDeletePicture(index)
                fragment.changeButtonStatus()
                // removeAt uses the same index just deleted from the view, so both lists shrink
                // together and stay aligned for the next item.
                fragment.vodSelected.removeAt(index)
            }
        }
    }

}
