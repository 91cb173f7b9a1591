package app.gmal.mop.mcd.wallet

import app.gmal.mop.mcd.wallet.repository.WalletRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * This flow provides the merchant name of each repository, falling back to a default name.
 */
class MerchantNameFlow(private val flow: Flow<WalletRepository>) : Flow<String> {
    /**
     * Only a null name falls back to the default, so an empty name is emitted unchanged.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { repository ->
            collector.emit(repository.merchantName ?: "Sample Merchant")
        }
    }
}
