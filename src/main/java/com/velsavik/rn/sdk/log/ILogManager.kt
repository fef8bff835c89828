/*
 * Declares logging at debug, error and info levels, each taking one message.
 */
package com.velsavik.rn.sdk.log

interface ILogManager {
    fun logDebug(msg: String)
    fun logError(msg: String)
    fun logInfo(msg: String)
}
