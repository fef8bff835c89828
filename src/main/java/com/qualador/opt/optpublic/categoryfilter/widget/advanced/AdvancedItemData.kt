package com.qualador.opt.optpublic.categoryfilter.widget.advanced

data class AdvancedItemData constructor(
        val itemId: String,
        val itemName: String) {
    // Pending selection; becomes the committed one on commit()
    private var tempSelect = false
    /**
     * Committed state. isSelect reads and writes the pending tempSelect instead.
     */
    private var committedSelect = false
    var isEnable:Boolean = true

    var isSelect: Boolean
        get() = tempSelect
        set(status) {
            tempSelect = status
        }

    fun commit(){
        committedSelect = tempSelect
    }

    /**
     * Drops unconfirmed changes by going back to the last committed value.
     */
    fun restore(){
        tempSelect = committedSelect
    }
}
