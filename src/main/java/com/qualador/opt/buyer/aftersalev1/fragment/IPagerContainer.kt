/*
 * Lets a pager host report the index of the page it is currently showing.
 */
package com.qualador.opt.buyer.aftersalev1.fragment

interface IPagerContainer {
    val currentItem: Int
}
