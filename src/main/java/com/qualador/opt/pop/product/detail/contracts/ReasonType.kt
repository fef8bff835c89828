/*
 * Selects which reason list to load, either offline or delete reasons.
 */
package com.qualador.opt.pop.product.detail.contracts

enum class ReasonType {
    TYPE_OFFLINE, TYPE_DELETE
}
