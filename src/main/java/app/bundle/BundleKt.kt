/*
 * Builds an Android Bundle from key-value pairs. It tests each value's runtime type in a fixed
 * order and calls the matching typed put method. For example, createBundle("id" to 5, "tags" to
 * arrayOf("a", "b")) stores one Int entry and one String-array entry. A value of an unsupported
 * type, or an array whose element type is unsupported, throws IllegalArgumentException naming the
 * key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

fun createBundle(vararg params: Pair<String, Any?>): Bundle {
    // The pair count is passed as the initial capacity; a repeated key overwrites the earlier
    // entry.
    val bundle = Bundle(params.size)
    for ((key, value) in params) {
        // Order matters here: boxed primitives and arrays are also Serializable, and Bundle is
        // Parcelable, so the specific cases must be tested before the Parcelable and Serializable
        // fallbacks.
        when (value) {
            // A null value is stored as a null String, so the key is still recorded.
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // object arrays are stored according to their element type
                val componentType = value::class.java.componentType!!
                // The runtime class here is always an array class, so its component type is
                // non-null. String is tested before CharSequence so that String arrays go to
                // putStringArray and not the broader case.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    }
                    String::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        @Suppress("UNCHECKED_CAST")
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Any other Serializable element type stores the whole array as one
                    // Serializable value.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        bundle.putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val typeName = componentType.canonicalName
                        throw IllegalArgumentException("Illegal value array type $typeName for key \"$key\"")
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                val typeName = value.javaClass.canonicalName
                throw IllegalArgumentException("Illegal value type $typeName for key \"$key\"")
            }
        }
    }
    return bundle
}
