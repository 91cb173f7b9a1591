/*
 * Adds one interceptor to an OkHttp client builder. At index 0 it is registered as a network
 * interceptor; at any other index it is an application interceptor.
 */
package com

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class InterceptorConfigurer(
    private val interceptor: Interceptor,
    private val index: Int
) : (OkHttpClient.Builder) -> Unit {

    override fun invoke(builder: OkHttpClient.Builder) {
        when (index) {
            0 -> builder.addNetworkInterceptor(
                interceptor
            )

            else -> builder.addInterceptor(
                interceptor
            )
        }
    }
}
