/*
 * Exposes the selected invoice method as a state flow, lets callers replace it, and reads the
 * latest used method on demand.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.presentation.mop.models.MopLatestUsedInvoiceMethod
import com.ralnotra.repository.payments.models.LatestUsedInvoiceMethod
import com.telnevel.revolver.flow.CStateFlow

interface MopPaymentProvider {
    val selectedInvoiceMethodObservable: CStateFlow<MopLatestUsedInvoiceMethod>
    suspend fun setSelectedInvoiceMethod(invoiceMethod: LatestUsedInvoiceMethod)
    fun getLatestUsedInvoiceMethod(): MopLatestUsedInvoiceMethod
}
