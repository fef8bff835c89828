/*
 * Declares a contract letting an adapter take a nullable callback that receives the clicked index.
 */
package com.qualador.opt.p.accurategrading.adapter

interface BasePickInfoAdapter {
    fun itemClickListener(itemPath:((index:Int)->Unit)?)
}

private fun invoke(index: Int) {}
