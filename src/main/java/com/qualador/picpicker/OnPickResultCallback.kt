package com.qualador.picpicker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/***
 * 选择结果监听，相对于原始的结果监听
 */
abstract class OnPickResultCallback : OnResultCallbackListener<LocalMedia> {

    /**
     * 所有选择结果回调
     * @param medias 全部结果回调,
     *
     */
    override fun onResult(medias: List<LocalMedia>) {

    }

    /**
     * 取消选择
     */
    override fun onCancel() {

    }

    /**
     * 新选中的媒体资源
     * @param medias 之前未加入的
     *
     */
    open fun onNewSelected(medias: List<LocalMedia>) {}

    /**
     * 已经加入的却被取消掉
     */
    open fun onUnSelected(medias: List<LocalMedia>) {

    }


}
