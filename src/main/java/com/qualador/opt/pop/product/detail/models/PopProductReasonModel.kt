/*
 * Holds an integer reason id paired with its display name.
 */
package com.qualador.opt.pop.product.detail.models

class PopProductReasonModel(
    val reasonId: Int,
    val reasonName: String
)
