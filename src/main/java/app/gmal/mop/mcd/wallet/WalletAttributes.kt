/*
 * Declares the typed keys for wallet values, each with a fixed name string: payment-method and
 * add-payment results, Klarna account name, selected token, stored or cash method, market id and
 * preferred method type.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.util.AttributeKey

internal object WalletAttributes {
    /**
     * The type argument limits this key to successful payment-method responses that carry
     * WalletErrorResponse as their error type.
     */
    val paymentMethodsResult = AttributeKey<Success<GetPaymentMethodsResponse, WalletErrorResponse>>(name = "PaymentMethodsResult")
    val addPaymentPartialContentResult = AttributeKey<PartialContent<StorePaymentMethodResponse, WalletErrorResponse>>(name = "StorePaymentMethodPartialContentResult")
    val klarnaAccountName = AttributeKey<String>(name = "KlarnaAccountName")
    val selectedDetailTokenPaymentMethod = AttributeKey<DetailTokenPaymentMethod>(name = "SelectedTokenPaymentMethod")
    val selectedStoredPaymentMethod = AttributeKey<StoredPaymentMethod>(name = "SelectedStoredPaymentMethod")
    val selectedCashPaymentMethod = AttributeKey<CashPaymentMethod>(name = "CashPaymentMethod")
    val marketId = AttributeKey<String>(name = "MarketId")
    val preferredPaymentMethodType = AttributeKey<PaymentMethodType>(name = "PreferredPaymentMethodType")
}
