/*
 * Holds a property name id paired with a property value id.
 */
package com.qualador.opt.gradingv2.viewmodel

import androidx.annotation.Keep

@Keep
data class PPVPair(val propertyNameId: Int, val propertyValueId: Int) {
}
