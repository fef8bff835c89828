/*
 * Mutable contact and location record for an operational centre. Every field defaults to an empty
 * string or zero, so it can be built with no arguments. @Keep stops shrinking tools from removing
 * or renaming it.
 */
package com.qualador.opt.net.model.aftersale

import androidx.annotation.Keep

@Keep
data class DeliverOperationalCentre constructor(var operationalCentreName: String = "",
                                                var operationalCentreRegionId: Int = 0,
                                                var operationalCentreContactName: String = "",
                                                var operationalCentreId: Int = 0,
                                                var operationalCentreAddress: String = "",
                                                var operationalCentreContactPhone: String = "")
