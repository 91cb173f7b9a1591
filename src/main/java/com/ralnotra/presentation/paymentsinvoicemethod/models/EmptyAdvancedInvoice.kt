/*
 * Builds the NoInvoice AdvancedOption, which has no input model and a name translated from a fixed
 * phrase key.
 */
package com.ralnotra.presentation.paymentsinvoicemethod.models

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

fun noAdvancedInvoice(remoteString: RemoteStringRepository) = AdvancedOption(
        id = "",
        name = remoteString.translate(PhraseKeys.PAYMENTS_INVOICE_METHOD_NO_CARRIER_CODE),
        type = InvoiceType.NoInvoice,
        inputModel = null
)
