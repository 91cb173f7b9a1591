/*
 * Builds an order-view promotion from its conditions, actions and product entries, using the
 * injected factories for every object it creates. build() goes through buildPromotion, which turns
 * the conditions into product sets and hands them, with the id, type and reserved offer id, to
 * promotionFactory. Each ProductSetCondition yields one set, filled with the promotion products
 * whose index matches that condition's position. Products are looked up in the repository and
 * turned into items by the item builder factory.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogRepository
import app.gmal.mop.plexure.promotion.Action
import app.gmal.mop.plexure.promotion.Condition
import app.gmal.mop.plexure.promotion.ProductSetCondition
import app.gmal.mop.plexure.promotion.SaleAmountCondition
import app.gmal.mop.plexure.promotion.SetItemPriceAction

class OrderViewPromotionBuilder<
    Item : OrderViewItem<Item, Choice>,
    Choice : OrderViewItemChoice<Item, Choice>,
    ProductSet : OrderViewPromotionProductSet<Item, Choice>,
    Promotion : OrderViewPromotion<Item, Choice, ProductSet>
    >(
    val promotionId: Int,
    val type: Int,
    val reservedOfferId: String,
    val conditions: List<Condition>,
    val actions: List<Action>,
    val promotionProducts: List<PromotionProduct>,
    val repository: RestaurantCatalogRepository,
    val promotionFactory: (promotionId: Int, type: Int, reservedOfferId: String, products: List<ProductSet>) -> Promotion,
    val productSetFactory: (alias: String?, action: Int?, quantity: Int?, products: List<Item>) -> ProductSet,
    val orderViewItemBuilderFactory: (catalogItem: RestaurantCatalogItem,
        chosenIngredients: Map<CustomizationPath, Int>,
        chosenExtra: Map<CustomizationPath, Int>,
        chosenComment: Map<CustomizationPath, Int>,
        chosenChoice: Set<CustomizationPath>,
        quantity: Int) -> OrderViewItemBuilder<Item, Choice>,
) {
    /**
     * index is the position in the full conditions list, counting skipped SaleAmountConditions, so
     * with conditions [SaleAmount, ProductSet] the set takes products whose index is 1.
     */
    private fun buildProductSets(): List<ProductSet> = conditions.mapIndexedNotNull { index, condition ->
        when (condition) {
            is ProductSetCondition -> {
                val alias = condition.alias
                // 1 when a price action targets this set's alias, 0 when none does, null without an alias
                val action = alias?.let { setAlias ->
                    val explicitAction = actions.firstOrNull { it is SetItemPriceAction && it.item == setAlias }
                    if (explicitAction != null) 1 else 0
                }
                // When no product carries this index, the set is still created, with an empty
                // product list.
                val products = promotionProducts.filter { it.index == index }
                val catalogPromotionProducts = products.mapNotNull { promotionProduct ->
                    val product = repository.findItemById(promotionProduct.productCode)
                    val result = product?.let {
                        // Any exception from the factory or from build() drops only this product;
                        // the rest of the set is kept.
                        try {
                            orderViewItemBuilderFactory.invoke(
                                it,
                                promotionProduct.ingredients,
                                promotionProduct.extras,
                                promotionProduct.comments,
                                promotionProduct.choices,
                                promotionProduct.quantity
                            ).build()
                        } catch (e: Exception) {
                            null
                        }
                    }
                    result
                }
                // The condition's quantity is passed to productSetFactory unchanged.
                val quantity = condition.quantity
                productSetFactory.invoke(alias, action, quantity, catalogPromotionProducts)
            }
            is SaleAmountCondition -> null
        }
    }

    private fun buildPromotion() = promotionFactory(promotionId, type, reservedOfferId, buildProductSets())

    /**
     * One product entry with its chosen customizations; index ties it to a position in conditions.
     */
    data class PromotionProduct(
        val productCode: Long,
        val ingredients: Map<CustomizationPath, Int>,
        val extras: Map<CustomizationPath, Int>,
        val comments: Map<CustomizationPath, Int>,
        val choices: Set<CustomizationPath>,
        val quantity: Int,
        val index: Int
    )

    /**
     * Each call rebuilds every set and queries the repository again, so callers get a new
     * promotion each time.
     */
    fun build(): Promotion = buildPromotion()
}
