package com.qualador.picpicker

import uh.a_2
import xh.m

/***
 * 选择结果监听，相对于原始的结果监听
 */
abstract class OnPickResultCallback : m<a_2> {

    /**
     * 所有选择结果回调
     * @param medias 全部结果回调,
     *
     */
    override fun onResult(medias: List<a_2>) {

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
    open fun onNewSelected(medias: List<a_2>) {}

    /**
     * 已经加入的却被取消掉
     */
    open fun onUnSelected(medias: List<a_2>) {

    }


}
