/*
 * Lists item types, each paired with the text key it carries.
 */
package com.ralnotra.repository.analytics.generated

enum class ItemType(val key: String) {
    SingleProduct("single product"),
    Meal("meal"),
    Offer("offer"),
    Category("category"),
    RecentOrder("recent order"),
}
