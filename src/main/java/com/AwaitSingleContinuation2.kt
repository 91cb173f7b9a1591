/*
 * Suspends until the Maybe source emits its value; empty completion throws.
 */
package com

import io.reactivex.MaybeSource
import kotlinx.coroutines.rx2.awaitSingle

internal suspend fun awaitSingleContinuation2(source: MaybeSource<Any>): Any {
    return source.awaitSingle()
}
