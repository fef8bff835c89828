/*
 * Marks a read-only set that is also a persistent collection.
 */
package collections

public interface ImmutableSet<out E> : Set<E>, PersistentCollection<E> {
}
