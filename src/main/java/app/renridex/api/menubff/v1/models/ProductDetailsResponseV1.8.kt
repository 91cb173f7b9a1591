package app.renridex.api.menubff.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only itemType may be missing from the JSON; sizes and meals have no defaults, so decoding fails
 * when either is absent.
 */
@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1? = null,
    val sizes: List<ProductSize>,
    val meals: List<ProductDetails>,
) {

    // Polymorphic customization; the concrete type is chosen by the "type" field.
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class ProductCustomization {

        abstract val id: Long
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        @Serializable
        @SerialName("TOGGLE")
        data class Toggle(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            val preselectedState: State,
            val alternativePriceDifference: Long,
        ) : ProductCustomization() {
            @Serializable
            enum class State {
                /**
                 * Values are matched by constant name in JSON, so renaming DEFAULT or ALTERNATIVE
                 * breaks decoding of existing payloads.
                 */
                DEFAULT,
                ALTERNATIVE,
            }
        }
    }
}
