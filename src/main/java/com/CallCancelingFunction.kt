/*
 * Cancels the wrapped Retrofit call whenever invoked, ignoring both the cause and kind.
 */
package com

import kotlin.jvm.internal.Lambda

import retrofit2.Call

class CallCancelingFunction(
    val call: Call<*>,
    val kind: Int
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Every kind cancels the call.
        call.cancel()
    }
}
