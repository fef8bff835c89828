/*
 * Handles picker results for the image list. New selections are format-checked and size-checked,
 * shown in after_sale_info_img_list, recorded in fragment.imgSelected and then uploaded.
 * Deselections remove the matching entries. The index of a path in imgSelected is used as its
 * position in the view, so both lists must be kept in the same order.
 */
package com.qualador.opt.buyer.aftersalev2.ui

import androidx.appcompat.app.AlertDialog

import com.qualador.framelibrary.utils.ToastUtils
import com.qualador.opt.buyer.R
import com.qualador.opt.opt_evidence.view.PictureApplyModel
import com.qualador.opt.opt_evidence.view.PictureApplyView
import com.qualador.picpicker.OnPickResultCallback

import com.luck.picture.lib.entity.LocalMedia

//图片选择
class SaleReturnNextStepFragmentImagePickCallback internal constructor(private val fragment: SaleReturnNextStepFragment) :
    OnPickResultCallback() {

    override fun onNewSelected(medias: List<LocalMedia>) {
        //视图已销毁时不处理
        if (fragment.getView() == null || medias.isEmpty()) {
            return
        }
        val urls=medias.map { it.realPath }
        // If the format check fails, nothing is added and only the dialog is shown.
        if(fragment.checkPicAndVideo(urls)){
            // A true result rejects the whole batch, so none of these medias is shown or uploaded.
            if (fragment.checkPickAndVideoSize(medias)) {
                ToastUtils.showToast(fragment.getString(R.string.apply_aftersale_upload_video_toast))
                return
            }
            // New entries start with status -1; the upload listener later sets status 1 or 2,
            // matched by file name.
            fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyApplyPictures(medias.map { PictureApplyModel( it.realPath, -1) })
            fragment.imgSelected.addAll(medias.map { it.realPath })
            //上传图片
            fragment.uploadImage()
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
        if(fragment.imgSelected.isEmpty())return
        for (item in medias) {
            // For example, with imgSelected [a, b, c], deselecting b deletes position 1 in the
            // view.
            val index = fragment.imgSelected.indexOf(item.realPath)
            if (index >= 0) {
                fragment.requireView().findViewById<PictureApplyView>(R.id.after_sale_info_img_list).notifyDeletePictureDirectly(index)
                fragment.changeButtonStatus()
                //移除上传数据
                fragment.imgSelected.remove(item.realPath)
                continue
            }
             // A path that is not in imgSelected is only printed; no state changes.
             println("发生异常："+item.path+", "+medias.size+", "+fragment.imgSelected.size)
        }
    }

}
