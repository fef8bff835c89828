/*
 * Flattens an object's declared fields, optionally including those of every superclass, into a map
 * from field name to string value.
 */
@file:JvmName("ReflectUtilKt")

package com.qualador.opt.ahs_kernel.util

import java.lang.reflect.Field

fun Any?.toHeader(justSelf: Boolean = false, ignoreNull: Boolean = true): HashMap<String, String> {
    if (this == null) {
        return hashMapOf()
    }
    val list = mutableListOf<Field>()
    // Walks from the runtime class up through each superclass unless justSelf stops after the
    // first; subclass fields come first, so a superclass field with the same name overwrites the
    // entry. Static fields are included, since declaredFields lists them.
    var currentClass: Class<*>? = this.javaClass
    while (null != currentClass) {
        val declaredFields = currentClass.declaredFields
        list.addAll(declaredFields)
        if (justSelf) {
            break
        } else {
            currentClass = currentClass.superclass
        }
    }
    return hashMapOf<String, String>().apply {
        list.forEach {
            // Private fields are made readable before get reads them from the receiver.
            it.isAccessible = true
            val value: Any? = it.get(this@toHeader)
            if (null != value) {
                this[it.name] = value.toString()
            } else if (!ignoreNull) {
                this[it.name] = "null"
            }
        }
    }
}
