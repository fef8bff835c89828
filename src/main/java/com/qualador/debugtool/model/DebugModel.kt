/*
 * A tool kit with icon 0 and category 1 whose click does nothing.
 */
package com.qualador.debugtool.model

import android.app.Activity

/**
 * <pre>
 * Description:常用工具
 * </pre>
 */

class DebugModel : IKit.ToolKit("常用工具", 0, 1) {
    override fun onClick(context: Activity) {

    }
}
