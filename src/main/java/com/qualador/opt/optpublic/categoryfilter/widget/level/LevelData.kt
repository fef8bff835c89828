/*
 * Selectable level entry with a draft selection: isSelect reads and writes the temp flag, commit
 * saves it, restore reverts to the last saved value, and reset clears both.
 */
package com.qualador.opt.optpublic.categoryfilter.widget.level

abstract class LevelData {

    abstract val id: String?
    abstract val name: CharSequence

    private var tempSelect = false
    private var committedSelect = false

    open val isTotal: Boolean get() = name == "全部"

    open var isSelect: Boolean
        get() = tempSelect
        set(value) {
            tempSelect = value
        }

    open fun reset() {
        tempSelect = false
        committedSelect = false
    }

    open fun commit() {
        committedSelect = tempSelect
    }

    open fun restore() {
        tempSelect = committedSelect
    }
}
