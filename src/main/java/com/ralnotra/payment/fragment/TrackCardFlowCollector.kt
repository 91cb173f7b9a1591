/*
 * Forwards, from each list of stored payment methods, the last one whose nickName equals nickName
 * to the wrapped collector.
 */
package com.ralnotra.payment.fragment

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import kotlinx.coroutines.flow.FlowCollector

class TrackCardFlowCollector(val collector: FlowCollector<StoredPaymentMethod>, val nickName: String) :
    FlowCollector<List<StoredPaymentMethod>> {
    override suspend fun emit(value: List<StoredPaymentMethod>) {
        // last throws NoSuchElementException when nothing matches, ending collection with that
        // error.
        val storedPaymentMethod = value.last { it.nickName == nickName }
        collector.emit(storedPaymentMethod)
    }
}
