/*
 * Holds the suspension frame for DsAuthentication.handleResponse. Each resume stores the outcome,
 * sets the sign bit of label and calls handleResponse again with this object, which carries the
 * values needed after the pause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.lib.networking.utils.ds.DsAuthentication
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HandleResponseContinuation(
    @JvmField val dsAuth: DsAuthentication,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * The fields from body through call keep handleResponse's intermediate values alive while it
     * is suspended. They are typed Any? because the frame only stores them.
     */
    @JvmField
    var body: Any? = null

    @JvmField
    var headers: Any? = null

    @JvmField
    var authentication: Any? = null

    @JvmField
    var trackStats: Any? = null

    @JvmField
    var retrofitResponse: Any? = null

    @JvmField
    var call: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        return (this.dsAuth::handleResponse as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
