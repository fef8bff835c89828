/*
 * Adds a nullable list payload to the base code and message.
 */
package com.velsavik.rn.sdk.net

data class ListResponseEntity<T>(
    val data: List<T>?
) : BaseResponseEntity()
