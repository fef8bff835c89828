/*
 * Maps each scene constant to its fixed scene identifier string.
 */
package com.qualador.opt.net.model.sjapi

enum class MerchantEntrySceneId(val sceneId: String) {
    SIGN_CONTRACT_OPT("batch_demand_sign_contract_opt")
}
