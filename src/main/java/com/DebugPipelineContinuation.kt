/*
 * Continuation that holds the result and saved state of a suspended DebugPipelineContext call and
 * re-enters pipelineContext.a with itself when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.util.pipeline.DebugPipelineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DebugPipelineContinuation(val pipelineContext: DebugPipelineContext<*, *>, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {

        _result = `$result`.value
        // Setting the sign bit marks this continuation as resumed before re-entry.
        _resumeFlag = _resumeFlag or Integer.MIN_VALUE

        return pipelineContext.a(this)
    }

    var _result: Any? = null
    var _state1: Any? = null
    var _state2: Any? = null
    var _resumeFlag: Int = 0
}
