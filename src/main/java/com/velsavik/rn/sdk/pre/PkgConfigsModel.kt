package com.velsavik.rn.sdk.pre

/**
 * Gson target for components.json: a nullable list of package entries.
 */
data class PkgConfigsModel(val components: List<PkgModel?>?)
