/*
 * Pairs wallet attribute keys from WalletAttributes with the kotlinx serializers for their value
 * types.
 */
package app.gmal.mop.mcd.wallet

import app.gmal.mop.util.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

internal object WalletAttributeKeySerializers {
    val preferredPaymentMethodType: AttributeKeySerializer<PaymentMethodType> =
        AttributeKeySerializer(
            WalletAttributes.preferredPaymentMethodType,
            PaymentMethodType.serializer()
        )
    /**
     * Market ids are plain strings, so the built-in String serializer is enough.
     */
    val marketId: AttributeKeySerializer<String> =
        AttributeKeySerializer(WalletAttributes.marketId, String.serializer())

    val all = listOf(preferredPaymentMethodType)
}
