/*
 * Flattens an order item tree into (path, item) pairs, with the root first and each descendant
 * keyed by its path from the root. parse builds the root component and hands off to
 * allCustomizationComponents, which walks customizations, then components, then choices, recursing
 * into each. The itemType callback decides how each child is labelled or whether it is skipped. A
 * choice solution that resolves to a plain item is parsed as a new root, indexed by a per-product
 * slot counter shared along one walk.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.choiceComp
import app.gmal.mop.mcd.restaurantcatalog.commentComp
import app.gmal.mop.mcd.restaurantcatalog.extraComp
import app.gmal.mop.mcd.restaurantcatalog.ingredientComp
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.plus
import app.gmal.mop.mcd.restaurantcatalog.toPath

class OrderViewItemPathParser<
        Item: OrderViewItem<Item, Choice>,
        Choice: OrderViewItemChoice<Item, Choice>>(
        val itemType: (parent: Item?, child: Item) -> OrderItemType
) {
    /**
     * Returns 0 the first time a key is seen, then 1, 2 and so on; for example, two choices with
     * product code 7 get slots 0 and 1.
     */
    private fun nextSlot(map: HashMap<Long, Int>, key: Long): Int {
        val slot = (map[key] ?: -1) + 1
        map[key] = slot
        return slot
    }

    internal fun allCustomizationComponents(
            item: Item,
            usedChoiceSlots: HashMap<Long, Int> = hashMapOf()): Sequence<Pair<CustomizationPath, Item>> =
            sequence {
                for (basket in item.customizations) {
                    // Customizations that itemType labels as anything other than Ingredient, Extra
                    // or Comment are skipped.
                    val mod = when (itemType(item, basket)) {
                        OrderItemType.Ingredient -> ingredientComp(basket.productCode).toPath()
                        OrderItemType.Extra -> extraComp(basket.productCode).toPath()
                        OrderItemType.Comment -> commentComp(basket.productCode).toPath()
                        else -> continue
                    }

                    yield((mod to basket))
                }

                for (basket in item.components) {
                    val mod = ingredientComp(basket.productCode).toPath()
                    yield(mod to basket)

                    // Nested customizations are placed under this ingredient and an item component
                    // for the same product, and they start a fresh slot map.
                    yieldAll(
                            allCustomizationComponents(basket)
                                    .map { (mod + itemComp(basket.productCode)) + it.first to it.second }
                    )
                }

                for (basket in item.choices) {
                    val item = basket.choiceSolution ?: continue
                    val mod = choiceComp(basket.productCode).toPath()

                    val type = itemType(null, item)

                    when (type) {
                        OrderItemType.InvalidItem -> {
                            /* Ignore it. */
                        }

                        OrderItemType.Choice -> {
                            // A Choice solution is flattened in place under this choice and shares
                            // the slot counter, so repeated choices keep counting.
                            val nestedParsing = allCustomizationComponents(item, usedChoiceSlots)

                            yieldAll(nestedParsing
                                    .map { mod + it.first to it.second }
                            )
                        }

                        else -> {
                            // Any other solution is parsed as its own item, indexed by the next
                            // slot for this choice's product code.
                            for (choice in parse(item, nextSlot(usedChoiceSlots, basket.productCode))) {
                                yield(mod + choice.first to choice.second)
                            }
                        }
                    }
                }
            }

    fun parse(product: Item, index: Int = 0): List<Pair<CustomizationPath, Item>> {
        val path = CustomizationPath(components = listOf(itemComp(product.productCode, index)))

        // The sequence is lazy and only runs on toList, so slots advance in traversal order.
        return sequence {
            yield(path to product)

            yieldAll(allCustomizationComponents(product).map { path + it.first to it.second })
        }.toList()
    }
}
