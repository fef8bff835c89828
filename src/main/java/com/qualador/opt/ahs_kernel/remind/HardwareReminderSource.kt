package com.qualador.opt.ahs_kernel.remind

import androidx.annotation.Keep

/**
 * <pre>
 *     desc  : 提醒资源，[source]既允许是音频文件地址，也允许是本地资源id
 * </pre>
 */
@Keep
data class HardwareReminderSource(val source: Any, val autoStart: Boolean = false, val config: HardwareReminderConfig? = null)
