/*
 * Implements ILogManager as a singleton whose three methods have empty bodies and discard every
 * message.
 */
package com.velsavik.rn.sdk.log

object RNLogManager : ILogManager{
    override fun logDebug(msg: String) {
    }

    override fun logError(msg: String) {
    }

    override fun logInfo(msg: String) {
    }
}
