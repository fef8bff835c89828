/*
 * Contract for a service that refreshes a switch and reports popup-publish state.
 */
package com.qualador.opt.optpublic.switch_

import com.qualador.libservice.IService

interface SwitchService : IService {


    /**
     * 更新开关
     */
    fun updateSwitch()


    /**
     * 当前弹窗发布是否开启
     */
    fun popPublishOpen(): Boolean

}
