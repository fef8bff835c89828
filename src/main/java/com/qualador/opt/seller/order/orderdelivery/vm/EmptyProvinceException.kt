/*
 * An unchecked exception with no message or cause, built from a no-argument constructor.
 */
package com.qualador.opt.seller.order.orderdelivery.vm

class EmptyProvinceException : RuntimeException()
