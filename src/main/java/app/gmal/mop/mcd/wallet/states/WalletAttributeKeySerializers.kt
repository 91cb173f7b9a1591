/*
 * Pairs wallet attribute keys with kotlinx.serialization serializers so their values can be
 * encoded. The list returned by all holds only the preferred payment method type serializer, while
 * the market id serializer is reachable solely through marketId.
 */
package app.gmal.mop.mcd.wallet.states

import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer

import kotlinx.serialization.builtins.serializer

object WalletAttributeKeySerializers {
    private val preferredPaymentMethodTypeSerializer = AttributeKeySerializer(
        WalletAttributes.preferredPaymentMethodType,
        PaymentMethodType.serializer(),
    )
    private val marketIdSerializer = AttributeKeySerializer(
        WalletAttributes.marketId,
        String.serializer()
    )

    /**
     * Adding a serializer to all requires listing it here as well as declaring it above.
     */
    private val allSerializers = listOf(
        preferredPaymentMethodTypeSerializer
    )

    val all get() = allSerializers

    val marketId get() = marketIdSerializer

    val preferredPaymentMethodType get() = preferredPaymentMethodTypeSerializer
}
