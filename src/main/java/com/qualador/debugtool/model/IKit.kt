package com.qualador.debugtool.model

import android.app.Activity
import android.content.Context

/**
 * <pre>
 * Description:调试工具
 * </pre>
 */

sealed class IKit {


    /**
     * 工具面板
     */
    abstract class ToolKit(val name: String, val icon: Int, val category: Int = 0) : IKit() {
        /**
         * 初始化
         */
        fun onAppInit(context: Context) {}

        /**
         * 点击工具
         */
        abstract fun onClick(activity: Activity)
    }

    /**
     * 信息面板
     */
    abstract class InfoKit(val title: String? = null) : IKit() {
        /**
         * 获得展示的信息列表
         */
        abstract fun getInfoList(context: Context): Map<String, String>
    }


    /**
     * 悬浮窗中的Icon Kit
     */
    abstract class IconKit : IKit() {

        /**
         * 当 悬浮窗点击时 打开调试activity时 所提供的 页面统计Id
         *
         * @param activity 当前页面
         * @return 不为 null
         */
        open fun getSensorUrl(activity: Activity): String {
            // The default is the activity's full class name. FloatingWindowView sends it to
            // DebugActivity as "sensorUrl".
            return activity.javaClass.name
        }

        /**
         * Icon文字图标
         */
        abstract fun getIconText(activity: Activity): CharSequence?
    }
}
