package app.renridex.api.mop.v1.models.cartTotalization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The JSON "type" field picks the subclass by its SerialName, "product" or "promotion", so
 * renaming either value changes the wire format. Decoding fails on any other type value. Fields
 * left out of the JSON take their declared defaults.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "type")
sealed class RequestItemV1 {

    /**
     * A product-specific item request.
     *
     * @property id Product identifier.
     * @property choices List of choices related to the product.
     * @property customization List of customization data for the product.
     * @property quantity Quantity of the product.
     * @property reference Optional reference.
     */
    @Serializable
    @SerialName("product")
    data class RequestProductItemV1(
        val id: Long,
        val choices: List<RequestChoiceV1> = emptyList(),
        val customization: List<RequestCustomizationV1> = emptyList(),
        val quantity: Int? = null,
        val reference: ReferenceV1? = null
    ) : RequestItemV1()

    /**
     * A promotion-specific item request.
     *
     * @property id Promotion identifier. Defaults to `-1L`.
     * @property choices List of choices related to the promotion.
     * @property reference Optional reference.
     */
    @Serializable
    @SerialName("promotion")
    data class RequestPromotionItemV1(
        val id: Long = -1L,
        val choices: List<RequestChoiceV1> = emptyList(),
        val reference: ReferenceV1? = null
    ) : RequestItemV1()
}
