/*
 * Two-state network availability signal with singleton Unavailable and Available cases.
 */
package com.qualador.opt.net.core

sealed class NetworkStatus{
    object Unavailable : NetworkStatus()
    object Available : NetworkStatus()
}
