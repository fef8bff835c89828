/*
 * Query parameter with one categoryId, which defaults to -1 when not given.
 */
package com.qualador.opt.net.model

data class MiniOperationalCenterQueryParam(val categoryId: Int = -1)
