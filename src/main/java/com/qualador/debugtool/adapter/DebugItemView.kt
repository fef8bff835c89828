/*
 * Models the three row kinds of the debug list. Only Tool overrides onClick, forwarding to its
 * stored lambda, while the other rows ignore clicks.
 */
package com.qualador.debugtool.adapter

sealed class DebugItemView {
    open fun onClick() {

    }

    data class Title(val titleName: String) : DebugItemView()
    data class Tool(val name: String, val icon: Int, val onClickListener : () -> Unit): DebugItemView() {
        override fun onClick() {
            onClickListener()
        }
    }

    data class InfoItem(val title: CharSequence, val map : Map<String, String>) : DebugItemView()
}
