/*
 * Set whose add and remove each return a PersistentSet holding the result.
 */
package collections

public interface PersistentSet<E> : PersistentCollection<E>, ImmutableSet<E> {

  public fun add(element: E): PersistentSet<E>
  public fun remove(element: E): PersistentSet<E>
}
