package com.qualador.luban.component.finishview

import android.app.Activity
import android.view.ViewStub

/**
 * 完成页配置。firstButton 显示 positiveButtonText，secondButton 显示 negativeButtonText，文案为 null 时按钮隐藏。
 * 点击按钮先回调对应动作再关闭完成页。
 */
open class BaseDoneConfig(
    /** 顶部按钮文案，点击关闭完成页 */
    val pageTitle: String = "完成",
    /** 主标题 */
    val title: String? = null,
    /** 副标题 */
    val desc: String? = null,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    /** 顶部按钮点击 */
    val onTopAction: ((Activity) -> Unit)? = null,
    /** positive 按钮点击 */
    val onPositiveAction: ((Activity) -> Unit)? = null,
    /** negative 按钮点击 */
    val onDoneAction: ((Activity) -> Unit)? = null,
    /** 完成页展示时回调（页面埋点等） */
    val onShow: ((Activity) -> Unit)? = null,
    /** 额外内容：拿到占位 ViewStub 后由调用方填充 */
    val extraStubInflated: ((Activity, ViewStub) -> Unit)? = null,
)
