/*
 * Maps a tracking-node label to the drawable shown beside it. Several labels share one drawable,
 * and any other label yields 0, which makes PackageCardView hide the icon.
 */
@file:JvmName("PackageCardViewKt")

package com.qualador.luban.component.packageview

import com.qualador.luban.R

fun getTrackNodeIcon(logisticsNode: String): Int {
    return when (logisticsNode) {
        "已揽件" -> R.drawable.yunshuzhong
        "运输中" -> R.drawable.yunshuzhong
        "派送中" -> R.drawable.yunshuzhong
        "已签收" -> R.drawable.yiqianshou
        "已拒收" -> R.drawable.yiquxiao
        "已取消" -> R.drawable.yiquxiao
        "待揽件" -> R.drawable.dailanshou
        "拣货中" -> R.drawable.jianhuozhong
        else -> 0
    }
}
