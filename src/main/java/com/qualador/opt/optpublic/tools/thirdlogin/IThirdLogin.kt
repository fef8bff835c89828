package com.qualador.opt.optpublic.tools.thirdlogin

import com.qualador.opt.optpublic.tools.thirdlogin.params.LoginParam

/**
 * P is contravariant, so a login typed for a broader param type also accepts narrower params.
 */
interface IThirdLogin<in P : LoginParam> {
    /**
     * 登录，具体逻辑取决于具体实现类
     * @param param 登录参数
     */
    fun login(param: P)

    /**
     * 释放资源
     */
    fun release()

    /**
     * 设置登录结果回调
     * @param callback 回调函数
     */
    fun setOnThirdLoginResultCallback(callback: OnThirdLoginResultCallback): IThirdLogin<P>
}
