/*
 * Response wrapper that adds one typed data payload to BaseResponseEntity.
 */
package com.velsavik.rn.sdk.net

data class SingletonResponseEntity<T>(val data: T): BaseResponseEntity(){

}
