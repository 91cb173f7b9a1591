/*
 * Defines the JSON response body for a version 1 product details endpoint, together with sample
 * responses for it. The nested data classes are encoded by kotlinx.serialization.
 * ProductCustomization is a sealed hierarchy encoded polymorphically: a "type" field selects the
 * subclass, and its value comes from each subclass's @SerialName. The companion's examples() pairs
 * HTTP status codes with sample bodies, one for 200 OK and two for 410 Gone, and records each
 * sample's KType through typeOf.
 */
package app.renridex.api.menubff.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlin.reflect.typeOf

/**
 * None of the five properties has a default, so every one must be given when constructing. The
 * meals list reuses ProductDetails, so each meal carries the same fields as the main product,
 * including its own customizations and discount groups.
 */
@Serializable
data class ProductDetailsResponseV1(
    val language: String,
    val product: ProductDetails,
    val itemType: ItemTypeV1?,
    val sizes: List<ProductSize>,
    val meals: List<ProductDetails>,
) {
    /**
     * Image URLs, alt text and calories are nullable, while the three lists are not. Callers with
     * nothing to report pass empty lists, as the sample in examples() does.
     */
    @Serializable
    data class ProductDetails(
        /**
         * productId
         */
        val id: Long,
        val localizedName: String,
        val imageUrl: String?,
        val detailImageUrl: String?,
        val imageAltText: String?,
        val price: Long,
        val calories: Long?,
        val isAvailable: Boolean,
        val customizations: List<ProductCustomization>,
        val tags: List<String>,
        val discountGroups: List<DiscountGroup>,
    ) {
        /**
         * Both the bounds and the discount percentage are typed as Price rather than a plain
         * number; Price itself is not defined in this class.
         */
        @Serializable
        data class DiscountGroup(
            val id: Long,
            val quantityBounds: Range,
            val discountPercentage: Price,
            val description: String,
        ) {
            /**
             * Either bound may be null, leaving that side of the range without a value.
             */
            @Serializable
            data class Range(
                val min: Price?,
                val max: Price?,
            )
        }
    }

    /**
     * Each size carries its own isDefault flag, and nothing here requires exactly one size in a
     * list to be marked as the default.
     */
    @Serializable
    data class ProductSize(
        val id: Long,
        val label: String,
        val isDefault: Boolean,
    )

    // Subtypes are told apart by the "type" field in JSON.
    @Serializable
    @JsonClassDiscriminator("type")
    sealed class ProductCustomization {
        /**
         * Each subclass overrides this as a constructor property, so the field is serialized as a
         * normal property of the subclass.
         */
        abstract val id: Long
        /**
         * OptionGroup defaults this and the two image fields to null so they can be left out,
         * while Toggle declares them without defaults and callers must pass them.
         */
        abstract val localizedName: String?
        abstract val imageUrl: String?
        abstract val imageAltText: String?

        @Serializable
        enum class Option() {
            // The constants have no @SerialName, so they are encoded by their Kotlin names.
            ONE,
            TWO,
            THREE;

            // Holds only a sample value for the enum.
            companion object {

                /**
                 * A getter, so the value is read on each access; it always returns ONE.
                 */
                val example: Option
                    get() = ONE
            }
        }

        /**
         * Encoded with "type":"OPTION_GROUP". Its customizations list holds Option enum values,
         * not nested ProductCustomization entries, so option groups cannot contain toggles.
         */
        @Serializable
        @SerialName("OPTION_GROUP")
        data class OptionGroup(
            override val id: Long,
            val customizations: List<Option>,
            override val localizedName: String? = null,
            override val imageUrl: String? = null,
            override val imageAltText: String? = null,
        ): ProductCustomization()

        /**
         * Encoded with "type":"TOGGLE". Unlike OptionGroup, it carries a category, a state and a
         * price.
         */
        @Serializable
        @SerialName("TOGGLE")
        data class Toggle(
            override val id: Long,
            override val localizedName: String?,
            override val imageUrl: String?,
            override val imageAltText: String?,
            val category: CustomizationCategory,
            val state: State,
            val price: Long,
        ): ProductCustomization() {
            /**
             * The enum has a single constant, so every Toggle's state encodes as "DEFAULT".
             */
            @Serializable
            enum class State {
                DEFAULT,
            }
        }

    }

    /**
     * Holds only the example builder; no shared state lives here.
     */
    companion object {
        /**
         * Builds a new list on each call. The 410 samples differ only in their metadata and
         * wording: one carries a version identifier string, and the other has null, telling the
         * client to retry without a version. Each Example stores typeOf of its value's class
         * because the list is star-projected and loses the concrete type.
         */
        fun examples(): List<ResponseExample<*>> = listOf(
            ResponseExample(
                response = HttpStatusCode.OK,
                examples = listOf(
                    Example(
                        name = "Product details",
                        description = "Successful response for a simple product with a toggle customization",
                        value = ProductDetailsResponseV1(
                            language = "en-US",
                            product = ProductDetails(
                                id = 1977L,
                                localizedName = "Big Mac",
                                imageUrl = "https://cdn.example.com/bigmac.png",
                                detailImageUrl = "https://cdn.example.com/bigmac-detail.png",
                                imageAltText = "Big Mac",
                                price = 599L,
                                calories = 2200L,
                                isAvailable = true,
                                customizations = listOf(
                                    ProductCustomization.Toggle(
                                        id = 3001L,
                                        localizedName = "Pickles",
                                        imageUrl = null,
                                        imageAltText = null,
                                        category = CustomizationCategory.INGREDIENT,
                                        state = ProductCustomization.Toggle.State.DEFAULT,
                                        price = 0L,
                                    ),
                                ),
                                tags = emptyList(),
                                discountGroups = emptyList(),
                            ),
                            itemType = ItemTypeV1.SINGLE_ITEM,
                            sizes = emptyList(),
                            meals = emptyList(),
                        ),
                        type = typeOf<ProductDetailsResponseV1>(),
                    ),
                ),
            ),
            ResponseExample(
                response = HttpStatusCode.Gone,
                examples = listOf(
                    Example(
                        name = "Requested menu version has expired, new version available.",
                        description = "The requested version is no longer cached and a new version is available. We're using C3ErrorDetails inappropriately here. The `latestMenuVersion` ID can be found in `C3ErrorDetails.code`",
                        value = C3ErrorResponse(
                            status = "EXPIRED",
                            message = "menubff",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MENU_EXPIRED",
                                    details = "Requested menu version expired. Please obtain the latest meta via `/meta` using `latestMenuVersion`.",
                                    metadata = "321123",
                                    infoUrl = "latestMenuVersion",
                                ),
                            ),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                    Example(
                        name = "Requested menu version expired, no new version available.",
                        description = "The requested version is no longer cached and a new version is not available. This can happen if the cache is not working. Retry the request with no menu version.",
                        value = C3ErrorResponse(
                            status = "EXPIRED",
                            message = "menubff",
                            details = listOf(
                                C3ErrorDetails(
                                    code = "MENU_EXPIRED",
                                    details = "Requested menu version expired. No menu version information can be found. Please retry and continue with no version.",
                                    metadata = null,
                                    infoUrl = "latestMenuVersion",
                                ),
                            ),
                        ),
                        type = typeOf<C3ErrorResponse>(),
                    ),
                ),
            ),
        )
    }
}
