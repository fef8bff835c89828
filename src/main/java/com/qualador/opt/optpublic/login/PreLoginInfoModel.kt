/*
 * Pair of last login mode and optional account used by PreLoginCache.
 */
package com.qualador.opt.optpublic.login

class PreLoginInfoModel(val loginMode: Int, val loginAccount: String?)
