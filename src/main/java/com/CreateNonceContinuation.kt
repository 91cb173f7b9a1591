/*
 * Carries the state of a suspended NonceFormatterImpl.createNonce call. The saved fields and lists
 * give createNonce places to keep values across a suspension, content holds an OutgoingContent,
 * and label tracks the resume point. When resumed, invokeSuspend stores the result and calls
 * createNonce again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.dif.utils.NonceFormatterImpl
import io.ktor.http.content.OutgoingContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class CreateNonceContinuation(@JvmField public val formatter: NonceFormatterImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField public var firstSaved: Any? = null;
    @JvmField public var secondSaved: Any? = null;
    @JvmField public var thirdSaved: Any? = null;
    @JvmField public var fourthSaved: Any? = null;
    @JvmField public var fifthSaved: Any? = null;
    @JvmField public var sixthSaved: Any? = null;
    @JvmField public var firstList: List<*>? = null;
    @JvmField public var secondList: List<*>? = null;
    @JvmField public var content: OutgoingContent? = null;
    @JvmField public var result: Any? = null;
    @JvmField public var label: Int = 0;

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored so that the re-entered createNonce can read the value it resumed with.
        this.result = result;
        // Flags the continuation as resumed so the suspended call continues from its saved state.
        label = label or Int.MIN_VALUE;
        // createNonce is called with null for its ordinary argument; only this continuation
        // carries state into the call.
        return (formatter::createNonce as (Any?, Continuation<Any?>) -> Any?).invoke(null, this);
    }
}
