/*
 * A serializable choice holding a list of RequestItemV1.RequestProductItemV1 entries.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
public data class RequestChoiceV1(
    val items: List<RequestItemV1.RequestProductItemV1>,
)
