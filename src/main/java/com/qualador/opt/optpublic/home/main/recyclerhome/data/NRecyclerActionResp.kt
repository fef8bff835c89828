/*
 * Holds a nested, Serializable response model: one entry with tags and layout rows, each row
 * holding session items with backgrounds and button settings for not-started, starting and started
 * states. @Keep stops shrinkers removing or renaming these classes.
 */
package com.qualador.opt.optpublic.home.main.recyclerhome.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Lists default to empty ArrayList, itself Serializable; only the layout list is var, so it can be
 * replaced after construction.
 */
@Keep
data class NRecyclerActionResp(
    val id: Int? = null,
    val name: String? = "",
    val strategyLink: String? = "",
    val areaTagModelList: List<Tags> =
        ArrayList(),

    var areaLayoutResponseModelList: List<AreaLayoutModel> = ArrayList()
) : Serializable {

    /**
     * Must stay Serializable, or serializing the parent throws on its elements.
     */
    @Keep
    data class Tags(
        val icon: String? = "",
        val name: String? = ""
    ) : Serializable

    @Keep
    data class AreaLayoutModel(
        val rowNo: Int? = null,
        val specification: Int? = null,
        val specificationName: String? = "", // 规格名称
        val sessionResponseModelList: List<SessionResponseModel> = ArrayList()
    ) : Serializable

    /**
     * notStartedBtnType has no default, so every construction must pass it; isDisplayCountdown
     * defaults to -1 and isEnterInWarm to 0, not null.
     */
    @Keep
    data class SessionResponseModel(
        val id: Int? = null,
        val title: String? = "", // 活动主标题
        val subTitle: String? = "", // 活动副标题
        val visitorQuantity: String? = "", // 观看人数
        val tag: String? = "",
        val link: String? = "", // 标题跳转链接
        val isOpenAllDay: Int? = null,
        val notStartedBackgroundUrl: String? = "", // 未开始
        val startingBackgroundUrl: String? = "",
        val startedBackgroundUrl: String? = "",
        val isDisplayCountdown: Int? = -1,
        val status: Int? = null,
        val statusName: String? = null,
        val startDt: String? = null, // 开始时间
        val remainTime: Int? = null,
        val notStartedBtnType: Int,
        val notStartedBtnValue: String? = "",
        val notStartedBtnColor: String? = "", // 按钮文字颜色
        val startingBtnType: Int? = null,
        val startingBtnValue: String? = "",
        val startingBtnColor: String? = "", // 按钮颜色
        val startedBtnType: Int? = null,
        val startedBtnValue: String? = "",
        val startedBtnColor: String? = "", // 按钮颜色
        val isEnterInWarm: Int = 0     // 是否可以进入暖场页
    ) : Serializable
}
