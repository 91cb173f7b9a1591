/*
 * Names the orders a product set's items can be sorted in; only one exists.
 */
package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

@Serializable
enum class ProductSetConditionSort {
    MostExpensiveFirst,
}
