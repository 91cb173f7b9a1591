/*
 * A serializable value pairing an id string with a source string.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
public data class ReferenceV1(
    val id: String,
    val source: String,
)
