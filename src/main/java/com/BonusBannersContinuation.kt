/*
 * Continuation for the repository's suspending getBonusBanners. On resume it stores the unwrapped
 * result and sets the sign bit of label to mark a resumption. It then calls getBonusBanners again
 * with itself, so execution continues from the step label records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.advertisement.AdvertisementRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BonusBannersContinuation(
    @JvmField val repository: AdvertisementRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (repository::getBonusBanners as (Continuation<Any?>) -> Any?)(this)
    }
}
