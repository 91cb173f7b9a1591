/*
 * Holds the suspended state of SharedPreferencesMigration.shouldMigrate between suspension points.
 * It keeps the migration it was created for, one saved migration slot, the last result and a
 * resume label. invokeSuspend stores the outcome, marks the label and calls shouldMigrate on the
 * same migration with this object as continuation, so the call continues from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.datastore.migrations.SharedPreferencesMigration

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Saved state of [SharedPreferencesMigration.shouldMigrate] between suspensions. */
class ShouldMigrateContinuation(
    val migration: SharedPreferencesMigration<Any?>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    public var savedMigration: SharedPreferencesMigration<Any?>? = null

    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption rather than a fresh call.
        this.label = this.label.or(Int.MIN_VALUE)
        // re-enters the suspend function with this continuation
        return (SharedPreferencesMigration<Any?>::shouldMigrate as (SharedPreferencesMigration<Any?>, Any?, Continuation<Any?>) -> Any?)(
            migration, null, this)
    }
}
