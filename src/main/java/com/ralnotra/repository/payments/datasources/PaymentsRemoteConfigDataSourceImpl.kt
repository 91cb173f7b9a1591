/*
 * Reads invoice-method settings from RemoteConfig under two keys. One is a plain boolean flag. The
 * other is a JSON list decoded with a kotlinx.serialization list serializer into response items.
 */
package com.ralnotra.repository.payments.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.payments.datasources.models.InvoiceMethodResponseItem
import kotlinx.serialization.builtins.ListSerializer

internal class PaymentsRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : PaymentsRemoteConfigDataSource {

    object Keys {
        const val ORDER_SHOW_INVOICE_METHOD = "order_showInvoiceMethod"

        /**
         * Pairs the config key with a list serializer so getJsonOrNull can decode a JSON array
         * into response items.
         */
        val ORDER_INVOICE_METHODS = JsonKey<List<InvoiceMethodResponseItem>>(
            key = "order_invoiceMethods",
            serializer = ListSerializer(InvoiceMethodResponseItem.serializer())
        )
    }

    override fun getShowInvoiceMethod(): Boolean =
        remoteConfig.getBoolean(Keys.ORDER_SHOW_INVOICE_METHOD)

    /**
     * A null result is turned into an empty list, so callers never receive null.
     */
    override fun getInvoiceMethodsList(): List<InvoiceMethodResponseItem> =
        remoteConfig.getJsonOrNull(Keys.ORDER_INVOICE_METHODS).orEmpty()

}
