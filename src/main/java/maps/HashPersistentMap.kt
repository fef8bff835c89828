/*
 * Wraps a read-only map and delegates all reads to it. builder copies it into a mutable HashMap,
 * and build copies that again, so edits made to a builder never reach a built map.
 */
package maps

import collections.PersistentMap

/**
 * PersistentMap over a private HashMap copy; the map itself never changes, builder().build()
 * returns a new one.
 */
class HashPersistentMap<K, V> private constructor(private val map: Map<K, V>) : PersistentMap<K, V>, Map<K, V> by map {

    override fun builder(): PersistentMap.Builder<K, V> = Builder(HashMap(map))

    override fun equals(other: Any?): Boolean = map == other

    override fun hashCode(): Int = map.hashCode()

    override fun toString(): String = map.toString()

    private class Builder<K, V>(private val map: HashMap<K, V>) : PersistentMap.Builder<K, V>, MutableMap<K, V> by map {
        // The second copy detaches the new map from the builder's HashMap, which can still be
        // changed.
        override fun build(): PersistentMap<K, V> = HashPersistentMap(HashMap(map))
    }

    companion object {
        /**
         * A single shared empty instance serves every key and value type, since it holds no
         * entries.
         */
        private val EMPTY = HashPersistentMap<Any?, Any?>(emptyMap())

        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyOf(): PersistentMap<K, V> = EMPTY as PersistentMap<K, V>
    }
}
