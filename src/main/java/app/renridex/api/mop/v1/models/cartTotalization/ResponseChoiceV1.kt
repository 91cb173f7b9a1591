/*
 * Serializable holder for a list of product items, read or written with kotlinx.serialization.
 */
package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.Serializable

@Serializable
data class ResponseChoiceV1(
    val items : List<ResponseItemV1.ResponseProductItemV1>
) {
}
