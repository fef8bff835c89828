/*
 * Creates a Retrofit service of type T from the shared MyRetrofit client.
 */
package com.qualador.opt.net

import com.qualador.opt.net.core.MyRetrofit

inline fun <reified T> createApi(): T {
    return MyRetrofit.client.create(T::class.java)
}
