package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow tells for each repository whether Apple Pay is available.
 */
class ApplePayAvailableFlow(private val flow: Flow<WalletRepository>) : Flow<Boolean> {
    /**
     * The availability check runs once per emitted repository in the collector's coroutine, and
     * any exception it throws propagates there.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { repository ->
            collector.emit(repository.isApplePayAvailable())
        }
    }
}
