/*
 * Empty listener interface; implementers need supply no methods.
 */
package com.qualador.opt.p.accurategrading.model

interface OnItemClickListener {
}
