/*
 * Read-only map; builder gives a mutable map whose build returns a persistent map.
 */
package collections

public interface PersistentMap<K, out V> : Map<K, V> {
  public fun builder(): PersistentMap.Builder<K, @UnsafeVariance V>

  public interface Builder<K, V> : MutableMap<K, V> {

    public fun build(): PersistentMap<K, V>
  }
}
