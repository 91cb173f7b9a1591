package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow provides the Adyen environment of each repository, or null when there is no Adyen repository.
 */
class EnvironmentFlow(private val flow: Flow<WalletRepository>) : Flow<String?> {
    /**
     * One value is emitted per upstream repository, in order, and equal environments are emitted
     * again rather than filtered.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect { repository ->
            collector.emit(repository.adyenRepository?.environment)
        }
    }
}
