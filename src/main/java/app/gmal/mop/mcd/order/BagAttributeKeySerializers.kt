/*
 * Pairs each bag-related order attribute key with the kotlinx serializer for its value type, so
 * each value can be encoded and decoded by its key. Products and promotions use list serializers,
 * and the selected paper bag product code is a single Long. The all list gathers the three
 * pairings for code that handles every bag attribute in turn.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.util.AttributeKeySerializer

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object BagAttributeKeySerializers {
    val productsList: AttributeKeySerializer<List<BagProduct>> = AttributeKeySerializer(
        attributeKey = OrderAttributes.productsList,
        serializer = ListSerializer(BagProduct.serializer()),
    )
    val promotionsList: AttributeKeySerializer<List<BagPromotion>> = AttributeKeySerializer(
        attributeKey = OrderAttributes.promotionsList,
        serializer = ListSerializer(BagPromotion.serializer()),
    )
    val selectedPaperBagProductCode: AttributeKeySerializer<Long> = AttributeKeySerializer(
        attributeKey = OrderAttributes.selectedPaperBagProductCode,
        serializer = Long.serializer(),
    )

    /**
     * A new bag key serializer must be added here as well, or any pass over all will skip it.
     */
    val all: List<AttributeKeySerializer<out Any>> = listOf(
        productsList,
        promotionsList,
        selectedPaperBagProductCode,
    )
}
