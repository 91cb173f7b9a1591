/*
 * Serializable model pairing an alias string with its list of products.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductSet(
    val alias : String,
    val products : List<Product>
)
