/*
 * Forwards state updates from modules to one internal listener; updates are dropped while no
 * listener is set.
 */
package com.qualador.libservice

/**
 * module中通知主项目的登录状态变化
 */
object LoginStateManager {

    internal var loginStateChanged: ((InternalServiceState) -> Unit)? = null

    fun updateState(state: InternalServiceState) {
        loginStateChanged?.invoke(state)
    }

}
