/*
 * Supplies a fixed list of five recent orders, each with an id, a preformatted date string and one
 * or more products. Each product carries an image, a thumbnail, accessibility text and its
 * component items. The list is created once, when the object is first accessed, and the single
 * accessor hands it out as is, with no filtering, sorting or paging. Callers therefore receive the
 * entries in declared order, and any change to that order or to the entries shows up directly in
 * whatever displays them.
 */
package com.ralnotra.repository.order.consts

import com.ralnotra.repository.order.models.RecentOrderItem
import com.ralnotra.repository.order.models.RecentOrderProduct
import com.ralnotra.repository.order.models.RecentOrderProductItem

/**
 * This is a singleton object that Kotlin initializes on first access, so the list below is built
 * once per process and then shared by every caller of getOrders. Nothing in the object can add,
 * remove or replace entries after that.
 */
object DummyRecentOrders {

    /**
     * Entries are declared newest first by their orderDate text, which is never parsed; getOrders
     * does not sort, so a new entry must be placed by hand to keep that order. Only order-001 and
     * order-002 also exist in DummyOrderDetails, and a shared id does not mean matching products:
     * order-001 lists four products here but two there. The third entry repeats one identical
     * product five times with no quantity, giving five separate product entries. Each product's
     * first item carries true and the rest false, and the accessibility string may differ from the
     * display name, for example by spelling out an abbreviation.
     */
    private val recentOrders: List<RecentOrderItem> = listOf(
        RecentOrderItem(
            orderId = "order-001",
            orderDate = "2026-04-08 06:30 PM",
            products = listOf(
                RecentOrderProduct(
                    imageUrl = "https://example.com/bigmac.png",
                    name = "Big Mac Medium Meal",
                    imageAccessibilityString = "Big Mac Medium Meal",
                    thumbnailUrl = "https://example.com/bigmac_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Big Mac", emptyList(), true),
                        RecentOrderProductItem("Medium Fries", listOf("No Salt"), false),
                        RecentOrderProductItem("Medium Coke", emptyList(), false)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/qpc.png",
                    name = "Quarter Pounder with Cheese Large Meal",
                    imageAccessibilityString = "Quarter Pounder with Cheese Large Meal",
                    thumbnailUrl = "https://example.com/qpc_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Quarter Pounder with Cheese", listOf("Extra Pickles", "No Onions"), true),
                        RecentOrderProductItem("Large Fries", emptyList(), false),
                        RecentOrderProductItem("Large Sprite", emptyList(), false)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/nuggets20.png",
                    name = "Chicken McNuggets 20pc",
                    imageAccessibilityString = "Chicken McNuggets 20 piece",
                    thumbnailUrl = "https://example.com/nuggets20_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Chicken McNuggets 20pc", emptyList(), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/applepie.png",
                    name = "Apple Pie",
                    imageAccessibilityString = "Apple Pie",
                    thumbnailUrl = "https://example.com/applepie_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Apple Pie", emptyList(), true)
                    )
                )
            )
        ),
        RecentOrderItem(
            orderId = "order-002",
            orderDate = "2026-04-05 12:15 PM",
            products = listOf(
                RecentOrderProduct(
                    imageUrl = "https://example.com/filet.png",
                    name = "Filet-O-Fish Medium Meal",
                    imageAccessibilityString = "Filet-O-Fish Medium Meal",
                    thumbnailUrl = "https://example.com/filet_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Filet-O-Fish", emptyList(), true),
                        RecentOrderProductItem("Medium Fries", emptyList(), false),
                        RecentOrderProductItem("Medium Fanta", emptyList(), false)
                    )
                )
            )
        ),
        RecentOrderItem(
            orderId = "order-003",
            orderDate = "2026-04-03 02:00 PM",
            products = listOf(
                RecentOrderProduct(
                    imageUrl = "https://example.com/coke.png",
                    name = "Large Coke",
                    imageAccessibilityString = "Large Coca-Cola",
                    thumbnailUrl = "https://example.com/coke_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Large Coke", emptyList(), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/coke.png",
                    name = "Large Coke",
                    imageAccessibilityString = "Large Coca-Cola",
                    thumbnailUrl = "https://example.com/coke_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Large Coke", emptyList(), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/coke.png",
                    name = "Large Coke",
                    imageAccessibilityString = "Large Coca-Cola",
                    thumbnailUrl = "https://example.com/coke_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Large Coke", emptyList(), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/coke.png",
                    name = "Large Coke",
                    imageAccessibilityString = "Large Coca-Cola",
                    thumbnailUrl = "https://example.com/coke_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Large Coke", emptyList(), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/coke.png",
                    name = "Large Coke",
                    imageAccessibilityString = "Large Coca-Cola",
                    thumbnailUrl = "https://example.com/coke_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Large Coke", emptyList(), true)
                    )
                )
            )
        ),
        RecentOrderItem(
            orderId = "order-004",
            orderDate = "2026-03-30 07:45 AM",
            products = listOf(
                RecentOrderProduct(
                    imageUrl = "https://example.com/mcmuffin.png",
                    name = "McMuffin with Egg",
                    imageAccessibilityString = "McMuffin with Egg",
                    thumbnailUrl = "https://example.com/mcmuffin_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("McMuffin with Egg", listOf("Extra Cheese"), true)
                    )
                ),
                RecentOrderProduct(
                    imageUrl = "https://example.com/hashbrown.png",
                    name = "Hash Brown",
                    imageAccessibilityString = "Hash Brown",
                    thumbnailUrl = "https://example.com/hashbrown_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("Hash Brown", emptyList(), true)
                    )
                )
            )
        ),
        RecentOrderItem(
            orderId = "order-005",
            orderDate = "2026-03-25 08:00 PM",
            products = listOf(
                RecentOrderProduct(
                    imageUrl = "https://example.com/mcflurry.png",
                    name = "McFlurry with Oreo",
                    imageAccessibilityString = "McFlurry with Oreo Cookies",
                    thumbnailUrl = "https://example.com/mcflurry_thumb.png",
                    items = listOf(
                        RecentOrderProductItem("McFlurry with Oreo", emptyList(), true)
                    )
                )
            )
        )
    )

    /**
     * Returns the shared list itself rather than a copy, so repeated calls give the same instance,
     * exposed as the read-only List type. With the current data the result always holds all five
     * entries in declared order and is never empty. A caller that needs a sorted, filtered or
     * deduplicated view, such as collapsing the repeated products of the third entry, must build
     * it itself.
     */
    fun getOrders(): List<RecentOrderItem> {
        return recentOrders
    }
}
