/*
 * Kotlinx-serialization models for a product-details response, in which the top-level object wraps
 * one product, its sizes and its meal variants. ProductDetails nests recursively through Choice
 * and ChoiceGroup, and each of those holds further ProductDetails, so the product and group tree
 * can be any depth. Customizations form a sealed hierarchy that is decoded polymorphically: a
 * "type" field whose value matches a subclass's SerialName picks the subclass. Fields with
 * defaults may be left out of the JSON, while fields without defaults must be present or decoding
 * fails.
 */
package app.renridex.api.menubff.v1.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Only language and product are required in the JSON, because itemType decodes to null and sizes
 * and meals decode to empty lists when absent.
 */
@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1? = null,
    val sizes: List<ProductSize> = emptyList(),
    val meals: List<ProductDetails> = emptyList(),
) {
    /**
     * Used for the main product, for meals and inside choices and groups, which makes the whole
     * model recursive.
     */
    @Serializable
    data class ProductDetails(
        val id: Long,
        val localizedName: String,
        val imageUrl: String? = null,
        val imageUrlDetail: String? = null,
        val imageAltText: String? = null,
        val basePrice: Long,
        val energyMj: Long? = null,
        val available: Boolean,
        val customizations: List<ProductCustomization> = emptyList(),
        val choices: List<Choice> = emptyList(),
        val conditionalModifications: List<ConditionalModificationV1> = emptyList(),
    )

    /**
     * available, preselected and priceDifference have no defaults, so each size entry in the JSON
     * must carry all three.
     */
    @Serializable
    data class ProductSize(
        val id: Long,
        val title: String? = null,
        val sizeSymbol: String? = null,
        val available: Boolean,
        val preselected: Boolean,
        val priceDifference: Long,
    )

    /**
     * A choice can hold ChoiceGroup entries and ProductDetails entries side by side, and any of
     * its lists may be empty.
     */
    @Serializable
    data class Choice(
        val id: Long,
        val localizedName: String? = null,
        val adjust: List<String> = emptyList(),
        val defaults: List<Long> = emptyList(),
        val priceCorrections: List<Long> = emptyList(),
        val groups: List<ChoiceGroup> = emptyList(),
        val products: List<ProductDetails> = emptyList()
    )


    // A group of choices with optional name and image, holding nested groups and products.
    @Serializable
    data class ChoiceGroup(
        val id: Long,
        val localizedName: String? = null,
        val imageUrl: String? = null,
        val imageAltText: String? = null,
        val showFeaturedProduct: Boolean,
        val groups: List<ChoiceGroup> = emptyList(),
        val products: List<ProductDetails> = emptyList(),
    )


    /**
     * The serialized value of each constant is its name, so renaming a constant changes the wire
     * format.
     */
    @Serializable
    enum class CustomizationCategory {
        INGREDIENT,
        EXTRA,
    }


    /**
     * Because the discriminator key is "type", subclasses must not declare a property serialized
     * under that name.
     */
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class ProductCustomization {
        /**
         * Every subclass overrides these shared fields, so callers can read id, name and image
         * without checking the subtype.
         */
        abstract val id: Long
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        /**
         * None/light/extra: customization either added or not, or added with two variant: light or extra.
         */
        @Serializable
        @SerialName("NLE")
        data class Nle(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            /** value is [Level] name */
            val preselectedLevel: Level,
            /** level name to price delta */
            val priceDifferences: Map<Level, Long> = mapOf(),
        ): ProductCustomization() {
            // When Level is used as a map key, it is written as its constant name, so
            // priceDifferences appears in the JSON as an object such as {"LIGHT": 0, "EXTRA": 50}.
            @Serializable
            enum class Level {
                NONE,
                LIGHT,
                EXTRA,
            }
        }

        /**
         * Nlre has its own Level enum with an extra REGULAR constant, so its values cannot be
         * mixed with Nle.Level values.
         */
        @SerialName(value = "NLRE")
        @Serializable
        data class Nlre(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            val preselectedLevel: Level,
            val priceDifferences: Map<Level, Long> = emptyMap(),
        ) : ProductCustomization() {
            @Serializable
            enum class Level {
                NONE,
                LIGHT,
                REGULAR,
                EXTRA,
            }
        }


        /**
         * Each Option pairs a quantity with its price delta, and preselectedQuantity is required.
         */
        @SerialName("QUANTITY")
        @Serializable
        data class Quantity(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
            val category: CustomizationCategory,
            val preselectedQuantity: Int,
            val options: List<Option> = listOf(),
        ) : ProductCustomization() {

            @Serializable
            data class Option(
                val quantity: Int,
                val priceDifference: Long,
            )
        }

        /**
         * Toggle switches between DEFAULT and ALTERNATIVE and stores a single price delta for the
         * alternative state.
         */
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
                DEFAULT,
                ALTERNATIVE,
            }
        }

        /**
         * Comment has no category or pricing data and carries only the shared fields.
         */
        @Serializable
        @SerialName("COMMENT")
        data class Comment(
            override val id: Long,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
        ): ProductCustomization()
    }
}
