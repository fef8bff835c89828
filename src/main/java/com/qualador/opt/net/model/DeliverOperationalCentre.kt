/*
 * Carries an operational centre's id, name, address, contact and region id; every field defaults
 * to empty or zero.
 */
package com.qualador.opt.net.model

data class DeliverOperationalCentre(
    val operationalCentreAddress: String = "",
    val operationalCentreContactName: String = "",
    val operationalCentreContactPhone: String = "",
    val operationalCentreId: Int = 0,
    val operationalCentreName: String = "",
    val operationalCentreRegionId: Int = 0
)
