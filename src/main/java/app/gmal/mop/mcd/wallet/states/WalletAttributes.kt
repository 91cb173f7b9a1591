/*
 * Defines the typed keys under which wallet data lives in a State. Each key's type parameter fixes
 * the value type that put and remove accept for it, so a setter cannot store, say, a String under
 * the stored payment method key. The string passed to each key is its name, which need not match
 * the property name, as with the detail token key named "SelectedTokenPaymentMethod".
 */
package app.gmal.mop.mcd.wallet.states

import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.mcd.wallet.api.util.PartialContent
import app.gmal.mop.mcd.wallet.api.util.Success
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.mcd.wallet.internalmodels.GetPaymentMethodsResponse
import app.gmal.mop.mcd.wallet.internalmodels.MastercardSessionResponse
import app.gmal.mop.mcd.wallet.internalmodels.StorePaymentMethodResponse
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.ralnotra.lib.gmalmopcore.utils.AttributeKey

object WalletAttributes {
    private val paymentMethodsResultKey =
        AttributeKey<Success<GetPaymentMethodsResponse, WalletErrorResponse>>(
            "PaymentMethodsResult"
        )
    private val addPaymentPartialContentResultKey =
        AttributeKey<PartialContent<StorePaymentMethodResponse, WalletErrorResponse>>(
            "StorePaymentMethodPartialContentResult"
        )
    private val klarnaAccountNameKey = AttributeKey<String>("KlarnaAccountName")
    private val selectedDetailTokenPaymentMethodKey =
        AttributeKey<DetailTokenPaymentMethod>("SelectedTokenPaymentMethod")
    private val selectedStoredPaymentMethodKey =
        AttributeKey<StoredPaymentMethod>("SelectedStoredPaymentMethod")
    private val selectedOnSitePaymentMethodKey =
        AttributeKey<OnSitePayment>("OnSitePayment")
    /**
     * clearAllStates recognises this key by its name, so renaming it changes which attribute
     * survives a full clear.
     */
    private val marketIdKey = AttributeKey<String>("MarketId")
    /**
     * WalletAttributeKeySerializers pairs this key and the market id key with serializers, so
     * changing either key's value type means changing that serializer too.
     */
    private val preferredPaymentMethodTypeKey = AttributeKey<PaymentMethodType>("PreferredPaymentMethodType")
    private val mastercardSessionResponseKey = AttributeKey<MastercardSessionResponse>("Mastercard Session Response")
    private val walletEventKey = AttributeKey<PaymentEventState>("WalletEvent")

    /**
     * Each getter returns the single private instance created when the object is first accessed,
     * so every caller uses the same key object for a given attribute.
     */
    val addPaymentPartialContentResult get() = addPaymentPartialContentResultKey

    val klarnaAccountName get() = klarnaAccountNameKey

    val marketId get() = marketIdKey

    val mastercardSessionResponse get() = mastercardSessionResponseKey

    val paymentMethodsResult get() = paymentMethodsResultKey

    val preferredPaymentMethodType get() = preferredPaymentMethodTypeKey

    val selectedDetailTokenPaymentMethod get() = selectedDetailTokenPaymentMethodKey

    val selectedOnSitePaymentMethod get() = selectedOnSitePaymentMethodKey

    val selectedStoredPaymentMethod get() = selectedStoredPaymentMethodKey

    val walletEvent get() = walletEventKey
}
