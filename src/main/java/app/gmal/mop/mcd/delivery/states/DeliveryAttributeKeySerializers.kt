/*
 * Lists kotlinx.serialization serializers for three delivery attribute keys, pairing each key with
 * a serializer for its value type so that value can be encoded and decoded.
 */
package app.gmal.mop.mcd.delivery.states

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

object DeliveryAttributeKeySerializers {
    /**
     * Each serializer must describe the same type as its key. For example, the address map needs a
     * String key serializer and a list of MCMAddress values. A new key needs an entry here to get
     * a serializer.
     */
    val all =
        listOf(
            AttributeKeySerializer(
                key = DeliveryAttribute.addressMapAttribute,
                serializer =
                    MapSerializer(
                        keySerializer = String.serializer(),
                        valueSerializer = ListSerializer(elementSerializer = MCMAddress.serializer()),
                    ),
            ),
            AttributeKeySerializer(
                key = DeliveryAttribute.selectedDeliveryAddress,
                serializer =
                    MapSerializer(
                        keySerializer = String.serializer(),
                        valueSerializer = MCMAddress.serializer(),
                    ),
            ),
            AttributeKeySerializer(
                key = DeliveryAttribute.deliveryFeeId,
                serializer = Long.serializer(),
            ),
        )
}
