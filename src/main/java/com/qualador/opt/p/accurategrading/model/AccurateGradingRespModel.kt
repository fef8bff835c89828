/*
 * Converts a NewMachineProperty into a Property by passing its fields positionally.
 */
package com.qualador.opt.p.accurategrading.model

fun NewMachineProperty.toProperty(): Property {
    return Property(alias,id,illustration,isSkuProperty,name,order,pricePropertyValues,type,typeName)
}
