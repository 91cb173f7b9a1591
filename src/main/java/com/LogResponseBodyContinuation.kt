/*
 * Holds the state of a suspended Ktor logResponseBody call: three saved slots, the resumed result
 * and a label for the resume point. invokeSuspend stores the result and re-enters logResponseBody
 * through this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.logging.logResponseBody
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class LogResponseBodyContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField public var firstSaved: Any? = null;
    @JvmField public var secondSaved: Any? = null;
    @JvmField public var thirdSaved: Any? = null;
    @JvmField public var result: Any? = null;
    @JvmField public var label: Int = 0;

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // Flags the continuation as resumed so the suspended call continues from its saved state.
        label = label or Int.MIN_VALUE;
        // Both ordinary arguments are null; the continuation is what carries state into the call.
        return (::logResponseBody as (Any?, Any?, Continuation<Any?>) -> Any?).invoke(null, null, this);
    }
}
