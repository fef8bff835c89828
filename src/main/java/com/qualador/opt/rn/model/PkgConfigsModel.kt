/*
 * Holds the package list, which may be null rather than empty.
 */
package com.qualador.opt.rn.model

data class PkgConfigsModel(
    val components: List<PkgModel>?
)
