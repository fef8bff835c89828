package collections

/**
 * Factory functions for persistent collections.
 */


//region Persistent maps.

/**
 * Returns an empty [PersistentMap].
 */
public fun <K, V> persistentHashMapOf(): PersistentMap<K, V> = maps.HashPersistentMap.Companion.emptyOf<K, V>()
//endregion

//region Persistent sets.

/**
 * Returns an empty [PersistentSet].
 */
fun <E> emptyPersistentSet(): PersistentSet<E> = sets.HashPersistentSet.Companion.emptyOf()
//endregion
