package com.qualador.luban.component.tabbar.model

/** One segment of the tab bar: its name, whether it shows a red dot, and whether it is selected. */
data class TabBarModel(
    val segmentName: String?,
    val isShowRedDot: Boolean,
    var isSelected: Boolean = false
)
