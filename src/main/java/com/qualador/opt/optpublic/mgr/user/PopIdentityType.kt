/*
 * Enumerates identity kinds, each bound to a fixed integer code.
 */
package com.qualador.opt.optpublic.mgr.user

enum class PopIdentityType(val code: Int) {
    NORMAL(0),
    BUSINESS(1),
    PARTNER(2);
}
