/*
 * Pairs the three bag keys from OrderAttributes with kotlinx serializers: lists of BagProduct and
 * BagPromotion, and a Long paper bag product code. Each pairing is its own property.
 */
package app.gmal.mop.mcd.order.states

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import com.ralnotra.lib.gmalmopcore.utils.AttributeKeySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object BagAttributeKeySerializers {

    val productsList = AttributeKeySerializer(
        OrderAttributes.productsList,
        ListSerializer(BagProduct.serializer())
    )

    val promotionsList = AttributeKeySerializer(
        OrderAttributes.promotionsList,
        ListSerializer(BagPromotion.serializer())
    )

    val selectedPaperBagProductCode = AttributeKeySerializer(
        OrderAttributes.selectedPaperBagProductCode,
        Long.serializer()
    )

    /**
     * The out Any projection lets serializers of different value types share one list.
     */
    val all: List<AttributeKeySerializer<out Any>> = listOf(
        productsList, promotionsList, selectedPaperBagProductCode
    )
}
