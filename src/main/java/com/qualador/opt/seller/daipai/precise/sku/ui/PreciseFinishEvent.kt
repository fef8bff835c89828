/*
 * Empty class with no fields, so its type alone carries meaning.
 */
package com.qualador.opt.seller.daipai.precise.sku.ui

class PreciseFinishEvent
