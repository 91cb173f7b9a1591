/*
 * A flow of single stored methods: every collect starts collecting storedPaymentMethods and passes
 * each list through TrackCardFlowCollector, emitting one matching method per list.
 */
package com.ralnotra.payment.fragment

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackCardFlowMap(val storedPaymentMethods: Flow<List<StoredPaymentMethod>>, val nickName: String) :
    Flow<StoredPaymentMethod> {
    override suspend fun collect(collector: FlowCollector<StoredPaymentMethod>) {
        storedPaymentMethods.collect(
            TrackCardFlowCollector(collector, nickName)
        )
    }
}
