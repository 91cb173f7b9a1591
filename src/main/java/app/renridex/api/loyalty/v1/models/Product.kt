/*
 * Serializable product with a required id; name and imageUrl may be absent.
 */
package app.renridex.api.loyalty.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: String,
    val name: String? = null,
    val imageUrl: String? = null,
)
