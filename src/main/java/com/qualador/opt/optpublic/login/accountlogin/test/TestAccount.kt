/*
 * A test login with its display name, account and password.
 */
package com.qualador.opt.optpublic.login.accountlogin.test

import androidx.annotation.Keep

@Keep
data class TestAccount(val name: String,
                       val account: String,
                       val password: String)
{
    /**
     * Equality and hashing use only the account, so entries that share an account count as one in
     * a set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TestAccount

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }
}
