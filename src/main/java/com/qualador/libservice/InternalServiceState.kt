/*
 * Models the two kinds of account change a module can report: a login flag and a user-info change.
 */
package com.qualador.libservice

sealed class InternalServiceState {

    data class Login(val login: Boolean) : InternalServiceState()

    object UserInfoChange : InternalServiceState()
}
