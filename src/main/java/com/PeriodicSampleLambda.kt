/*
 * Samples a source flow at a fixed period. The source feeds a conflated produce channel, a ticker
 * fires every periodMillis, and a select loop waits for either one. Both handlers share the result
 * Ref, and the loop stops once a handler sets it to the DONE marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.fixedPeriodTicker
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.selects.select

class PeriodicSampleLambda(
    private val periodMillis: Long,
    private val source: Flow<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope, collector: FlowCollector<Any?>) {
        // CONFLATED keeps only the newest undelivered value, so values produced between two ticks
        // replace one another.
        scope.produce(capacity = Channel.CONFLATED, block = ProducerBlock(source, null, 2)).let { values ->
            Ref.ObjectRef<Any?>().let { result ->
                scope.fixedPeriodTicker(periodMillis).let { ticker ->
                    while (result.element !== DONE) {
                        select<Unit> {
                            values.onReceiveCatching(ReceiveLatestLambda(result, ticker, null))
                            ticker.onReceive(EmitLatestLambda(null, result, collector))
                        }
                    }
                }
            }
        }
    }
}
