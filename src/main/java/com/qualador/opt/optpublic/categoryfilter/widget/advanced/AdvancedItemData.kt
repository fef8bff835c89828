package com.qualador.opt.optpublic.categoryfilter.widget.advanced

data class AdvancedItemData constructor(
        val itemId: String,
        val itemName: String) {
    // Pending selection; becomes the committed one on commit()
    private var tempSelect = false
    /**
     * Committed state. isSelect() returns the pending tempSelect instead.
     */
    internal var isSelect = false
    var isEnable:Boolean = true

    fun isSelect():Boolean{
        return tempSelect
    }

    fun setSelect(status:Boolean){
        tempSelect = status
    }

    fun commit(){
        isSelect = tempSelect
    }

    /**
     * Drops unconfirmed changes by going back to the last committed value.
     */
    fun restore(){
        tempSelect = isSelect
    }
}
