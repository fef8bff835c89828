/*
 * Gives names to the bind-check status integers 0 through 3.
 */
package com.qualador.opt.optpublic.login.authorization.net

enum class JdxCheckResult(val value: Int) {
    STATUS_NO(0),
    STATUS_BIND(1),
    STATUS_BIND_OTHER(2),
    STATUS_OTHER_BIND(3)
}
