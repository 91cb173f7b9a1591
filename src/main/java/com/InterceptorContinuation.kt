/*
 * Calls proceed on the stored interceptor chain with a null request and returns its result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import coil.intercept.RealInterceptorChain

class InterceptorContinuation(private val chain: RealInterceptorChain) {
    suspend fun run() = chain.proceed(null)
}
