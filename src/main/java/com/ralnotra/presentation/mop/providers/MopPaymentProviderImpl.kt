/*
 * Keeps the selected invoice method in a state flow, seeded from the payments repository the first
 * time the flow is used. setSelectedInvoiceMethod converts the given method and replaces the value
 * only in memory. getLatestUsedInvoiceMethod reads and converts the repository value again on each
 * call, so after a selection the two can differ.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.RemoteStringRepository
import com.ralnotra.presentation.mop.models.MopLatestUsedInvoiceMethod
import com.ralnotra.repository.payments.PaymentsRepository
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod
import com.telnevel.revolver.flow.CStateFlow
import com.telnevel.revolver.flow.cStateFlow
import kotlinx.coroutines.flow.MutableStateFlow

internal class MopPaymentProviderImpl(
    private val paymentsRepository: PaymentsRepository,
    private val remoteStringRepository: RemoteStringRepository
) : MopPaymentProvider {
    /**
     * Lazy so the repository is not read at construction. If setSelectedInvoiceMethod runs first,
     * the seed is read and then overwritten at once.
     */
    private val invoiceMethodStateFlow by lazy { MutableStateFlow(getLatestUsedInvoiceMethod()) }
    private val selectedInvoiceMethodFlow by lazy { invoiceMethodStateFlow.cStateFlow() }

    override fun getLatestUsedInvoiceMethod(): MopLatestUsedInvoiceMethod {
        val invoiceMethod = paymentsRepository.getLatestUsedInvoiceMethod()
        return MopLatestUsedInvoiceMethod.from(invoiceMethod, remoteStringRepository)
    }

    override val selectedInvoiceMethodObservable: CStateFlow<MopLatestUsedInvoiceMethod>
        get() = selectedInvoiceMethodFlow

    override suspend fun setSelectedInvoiceMethod(invoiceMethod: LatestUsedInvoiceMethod) {
        invoiceMethodStateFlow.value =
            MopLatestUsedInvoiceMethod.from(invoiceMethod, remoteStringRepository)
    }

}
