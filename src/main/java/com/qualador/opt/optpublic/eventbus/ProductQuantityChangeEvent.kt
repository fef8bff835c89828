/*
 * Event holding one integer quantity, fixed at construction.
 */
package com.qualador.opt.optpublic.eventbus

class ProductQuantityChangeEvent(val quantity: Int)
