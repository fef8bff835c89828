/*
 * Holds one menu entry, with the text shown and the view clicked when the entry is chosen; two
 * entries are equal when both fields match.
 */
package belrinor

import android.view.View

class MenuItem2
(
        val view: View? = null // receives the click when the menu entry is chosen
        , var text: String?     = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MenuItem2) return false

        if (view != other.view) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields as equals, with null counting as 0.
        var result = view?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(view=$view, text=$text)"
    }


}
