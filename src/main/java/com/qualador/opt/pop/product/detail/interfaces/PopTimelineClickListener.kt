/*
 * Timeline callbacks for either an operation tap or a tap carrying a snapshot id.
 */
package com.qualador.opt.pop.product.detail.interfaces

interface PopTimelineClickListener {
    fun onOperationClicked()
    fun onSnapshotClicked(snapshotId: String)
}
