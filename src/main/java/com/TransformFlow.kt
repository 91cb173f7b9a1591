@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class TransformFlow<UI, Domain, Data>(
    val data: Flow<Domain>,
    val function: (Domain) -> UI,
    val transform: (UI, Domain) -> Data
): Flow<Data> {
    /**
     * Each collect call gets its own previous-value ref, so two collectors never share
     * de-duplication state.
     */
    override suspend fun collect(collector: FlowCollector<Data>) {
        // Starts at the NULL marker so the first upstream value is never taken as a repeat
        val previousValue = Ref.ObjectRef<Any>().apply { element = NULL }

        val distinctCollector = DistinctUntilChangedCollector(this, previousValue, collector)

        data.collect(distinctCollector)
    }
}
