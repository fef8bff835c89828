package collections

/**
 * Typed empty collections for default values of model fields.
 */
object CollectionUtils {

    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
}
