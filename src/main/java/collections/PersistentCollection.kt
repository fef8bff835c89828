/*
 * Base read-only collection type that the persistent set interfaces extend.
 */
package collections

public interface PersistentCollection<out E> : Collection<E>
