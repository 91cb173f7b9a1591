package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow tells for each repository whether Google Pay is available.
 */
class GooglePayAvailableFlow(private val flow: Flow<WalletRepository>) : Flow<Boolean> {
    /**
     * Each emit suspends until the downstream collector has handled the result, so a slow consumer
     * holds back the upstream.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { repository ->
            collector.emit(repository.isGooglePayAvailable())
        }
    }
}
