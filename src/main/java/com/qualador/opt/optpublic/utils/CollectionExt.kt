/*
 * Removes, in place, every element that matches the predicate, and returns true only if at least
 * one was removed. An empty collection returns false.
 */
package com.qualador.opt.optpublic.utils

inline fun <E> MutableCollection<E>.removeWhen(crossinline predicate: (E) -> Boolean): Boolean {
    var complete = false
    iterator().run {
        while (hasNext()) {
            if (predicate(next())) {
                // Removing through the iterator avoids the concurrent modification error that a
                // for-each loop would raise.
                remove()
                complete = true
            }
        }
    }
    return complete
}
