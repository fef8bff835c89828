/*
 * Holds the parsed test-account JSON, one list per API environment, kept from shrinking so Gson's
 * field mapping survives.
 */
package com.qualador.opt.optpublic.login.accountlogin.test

import androidx.annotation.Keep

@Keep
data class AssetsJsonAccount(
        val uat: List<TestAccount>,
        val fat: List<TestAccount>,
        val dev: List<TestAccount>,
        val test: List<TestAccount>,
        val product: List<TestAccount>,
        val preview_product: List<TestAccount>
)
