package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A priced bag item, the answer to a RequestItemV1; "type" picks the subclass as in the request.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class ResponseItemV1 {

    @Serializable
    @SerialName("product")
    data class ResponseProductItemV1(
        val id: Long,
        val name: String,
        val image: String,
        val choices: List<ResponseChoiceV1> = emptyList(),
        val customization: List<ResponseCustomizationV1> = emptyList(),
        val quantity: Int? = null,
        val reference: ReferenceV1? = null,
        val totalPrice: Long = 0,
        val originalTotalPrice: Long = 0,
        val energy: Long? = null,
    ) : ResponseItemV1()

    @Serializable
    @SerialName("promotion")
    data class ResponsePromotionItemV1(
        val id: Long,
        val name: String,
        val image: String,
        val choices: List<ResponseChoiceV1> = emptyList(),
        val reference: ReferenceV1? = null,
    ) : ResponseItemV1()
}
