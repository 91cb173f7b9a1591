/*
 * Carries the paused state of TriggerBasedInvalidationTracker's checkInvalidatedTables across
 * suspensions. On resume, invokeSuspend stores the outcome in result, sets the sign bit of label
 * and re-enters that function through its access method with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class TableInvalidationContinuation(
    public val tracker: TriggerBasedInvalidationTracker,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(
    continuation
) {
    public var savedState: Any? = null
    /**
     * Holds a success wrapping null until the first resume.
     */
    public var result: Result<Any?> = Result.success(null)
    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit tells the resumed call to read the stored result
        this.label = this.label or Int.MIN_VALUE
        return TriggerBasedInvalidationTracker.`_access$checkInvalidatedTables`(tracker, null, this)
    }
}
