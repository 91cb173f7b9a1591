/*
 * Enumerates order item kinds keyed by integer id.
 */
package app.gmal.mop.mcd.order

enum class OrderItemType(val id: Int) {
    Item(-1),
    Choice(0),
    Ingredient(4),
    Extra(8),
    Comment(16),
    InvalidItem(Int.MIN_VALUE);

    companion object {
        /**
         * Scans entries in order; an unmatched id such as 2 yields InvalidItem.
         */
        fun fromId(id: Int) = entries.firstOrNull { it.id == id } ?: InvalidItem
    }
}
