/*
 * Declares only a private function that takes an Int and does nothing.
 */
package com.qualador.opt.buyer.autobid.index.adapter

private fun invoke(i: Int) {}
