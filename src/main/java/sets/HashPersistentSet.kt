package sets

import collections.PersistentSet

/**
 * PersistentSet over a private set copy; add and remove return a new set and leave this one as it is.
 */
class HashPersistentSet<E> private constructor(private val set: Set<E>) : PersistentSet<E>, Set<E> by set {

    override fun add(element: E): PersistentSet<E> {
        if (set.contains(element)) return this
        return HashPersistentSet(LinkedHashSet(set).apply { add(element) })
    }

    override fun remove(element: E): PersistentSet<E> {
        if (!set.contains(element)) return this
        return HashPersistentSet(LinkedHashSet(set).apply { remove(element) })
    }

    override fun equals(other: Any?): Boolean = set == other

    override fun hashCode(): Int = set.hashCode()

    override fun toString(): String = set.toString()

    companion object {
        private val EMPTY = HashPersistentSet<Any?>(emptySet())

        @Suppress("UNCHECKED_CAST")
        fun <E> emptyOf(): PersistentSet<E> = EMPTY as PersistentSet<E>
    }
}
