package app.gmal.mop.plexure.promotion

import kotlinx.serialization.Serializable

/**
 * Condition on a set of products.
 *
 * @property codes
 * The product codes of the set.
 *
 * @property alias
 * The name of the product set.
 *
 * @property quantity
 * The quantity of items for the product set.
 *
 * @property eligible
 * The eligibility flag of the product set.
 *
 * @property sort
 * The order in which items of the set are sorted.
 *
 * @see Condition
 */
@Serializable
data class ProductSetCondition(
    val codes: List<String>,
    val alias: String?,
    val quantity: Int?,
    val eligible: Boolean?,
    val sort: ProductSetConditionSort?,
) : Condition()
