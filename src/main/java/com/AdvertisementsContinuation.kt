/*
 * Holds the suspended state of an AdvertisementDataSourceImpl.getAdvertisements call. On resume,
 * invokeSuspend stores the Result object itself and marks the label. It then calls
 * getAdvertisements again, passing null, 0, 0 and false with this frame as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.repository.advertisement.datasources.AdvertisementDataSourceImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AdvertisementsContinuation(
    private val dataSource: AdvertisementDataSourceImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedObject1: Any? = null

    var savedObject2: Any? = null

    var savedObject3: Any? = null

    var savedObject4: Any? = null

    var savedObject5: Any? = null

    var savedObject6: Any? = null

    var savedObject7: Any? = null

    var savedObject8: Any? = null

    var savedPage: Int = 0

    var savedCount: Int = 0

    var savedFlag: Boolean = false

    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as resuming, so the re-entered call can
        // tell it apart from a fresh one.
        this.label = this.label or Int.MIN_VALUE
        return (dataSource::getAdvertisements as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, 0, 0, false, this)
    }
}
