package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow provides the Adyen client key of each repository, or null when there is no Adyen repository.
 */
class ClientKeyFlow(private val flow: Flow<WalletRepository>) : Flow<String?> {
    /**
     * Each collection starts a fresh collection of the upstream flow, and nothing is cached
     * between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect { repository ->
            collector.emit(repository.adyenRepository?.clientKey)
        }
    }
}
