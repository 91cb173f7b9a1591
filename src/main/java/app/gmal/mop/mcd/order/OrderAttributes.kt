/*
 * Declares typed attribute keys for order state such as the selected restaurant, location, pickup
 * point, bag contents and paper-bag choice; each key pairs a string name with its value type.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import app.gmal.mop.mcd.restaurantcatalog.EatingLocation
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution
import app.gmal.mop.util.AttributeKey

object OrderAttributes {
    /**
     * The name string differs from the property name, and
     * OrderAttributeKeySerializersV1.currentOrder pairs this key with a serializer.
     */
    val latestOrderCheckInCode = AttributeKey<String>("CurrentOrderCheckInCode")
    val bagValidationResult = AttributeKey<BagValidationResult>("BagValidationResult")
    val marketId: AttributeKey<String> = AttributeKey("MarketIdAttribute")
    /**
     * The restaurant id is an Int, while the location id below is a String.
     */
    val selectedRestaurantId: AttributeKey<Int> = AttributeKey("SelectedRestaurantId")
    val selectedLocationId: AttributeKey<String> = AttributeKey("SelectedLocationId")
    val selectedPointOfDistribution: AttributeKey<PointOfDistribution> =
        AttributeKey("SelectedPointOfDistribution")
    val selectedEatingLocation: AttributeKey<EatingLocation> =
        AttributeKey("SelectedEatingLocation")
    val selectedTinData: AttributeKey<TinData> = AttributeKey("SelectedTinData")
    val productsList: AttributeKey<List<BagProduct>> = AttributeKey("ProductList")
    val promotionsList: AttributeKey<List<BagPromotion>> = AttributeKey("PromotionList")
    val isPaperBagAdded: AttributeKey<Boolean> = AttributeKey("IsPaperBagAdded")
    val selectedPaperBagProductCode: AttributeKey<Long> = AttributeKey("SelectedPaperBagProductCode")
    /**
     * This key's name starts in lowercase, unlike the other names in this object.
     */
    val isRestaurantOpen: AttributeKey<Boolean> = AttributeKey("isRestaurantOpen")
}
