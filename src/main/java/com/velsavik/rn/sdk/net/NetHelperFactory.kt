/*
 * Exposes the shared NetHelper singleton, typed as its INetHelper interface.
 */
package com.velsavik.rn.sdk.net

internal object NetHelperFactory {
    val netHelper: INetHelper
        get() {
            return NetHelper.instance
        }
}
