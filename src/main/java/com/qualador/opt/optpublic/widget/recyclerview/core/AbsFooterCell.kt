/*
 * Footer cell whose status setter turns each footer state into an abstract view callback. The call
 * waits until the cell's view exists and is replayed when the view is created.
 */
package com.qualador.opt.optpublic.widget.recyclerview.core

abstract class AbsFooterCell : PjtCell<Unit>() {

    internal var footerStatus: FooterStatus = FooterStatus.Loading
        set(value) {
            field = value
            if (!isCreated) {
                return
            }
            if (value == FooterStatus.Loading) {
                onLoading()
            } else if (value == FooterStatus.Success) {
                onLoading()
            } else if (value == FooterStatus.Failed) {
                onFailed()
            } else if (value == FooterStatus.Finish) {
                onFinish()
            }
        }

    abstract fun onFailed()

    override fun onBindViewHolder(data: Unit, position: Int) = Unit

    override fun onCreateViewHolder(holder: PjtViewHolder) {
        super.onCreateViewHolder(holder)
        // Reassigning the field reruns the setter now that isCreated is true, so a status set
        // before creation still reaches the view.
        footerStatus = footerStatus
    }

    abstract fun onLoading()
    abstract fun onFinish()
}
