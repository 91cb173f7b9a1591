/*
 * Defines the serializable body returned for a menu request and builds documented sample payloads
 * for it. A MenuResponseV1 carries currency formatting data, a pricing mode, the response
 * language, one Daypart, and optional fee and deposit lists. The Daypart holds a weekly schedule
 * and a tree of Groups. Products sit in those groups as ProductEntry items that wrap
 * ProductSummary records. The companion's examples() assembles status-tagged samples in a fixed
 * order: two OK bodies of this type, then two Gone bodies of C3ErrorResponse, each paired with a
 * typeOf so consumers know the payload's type at runtime.
 */
package app.renridex.api.menubff.v1.models

import app.mcdonalds.renridex.api.C3ErrorDetails
import app.mcdonalds.renridex.api.C3ErrorResponse
import app.mcdonalds.renridex.api.Example
import app.mcdonalds.renridex.api.ResponseExample
import io.ktor.http.HttpStatusCode
import kotlin.reflect.typeOf
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * menuVersion defaults to null and the three lists default to empty, so with kotlinx.serialization
 * these may be absent from incoming JSON. currency, pricing, daypart and language have no default
 * and must be present when decoding.
 */
@Serializable
data class MenuResponseV1(
    val menuVersion: Long? = null,
    val currency: Currency,
    val pricing: PricingType,
    val daypart: Daypart,
    val language: String,
    val availableLanguages: List<String> = emptyList(),
    val fees: List<Fee> = emptyList(),
    val deposits: List<Fee> = emptyList(),
) {

    companion object {
        /**
         * Builds a new list on every call. The outer buildList adds one ResponseExample per status
         * code, so callers see the OK group first and the Gone group second. The element type is
         * ResponseExample<*> because the two groups carry different payload types.
         */
        fun examples(): List<ResponseExample<*>> {
            return buildList {
                // The OK group holds two successful bodies. The explicit type argument on the
                // inner buildList fixes every Example in it to a MenuResponseV1 payload, matching
                // the typeOf passed alongside each one.
                add(
                    ResponseExample(
                        HttpStatusCode.OK,
                        buildList<Example<MenuResponseV1>> {
                            // First sample: menuVersion is set, and the schedule has one day,
                            // Monday, with a single range from 10:30 to 14:00. The one group has
                            // no subgroups and one product, with no meal variant.
                            add(
                                Example(
                                    "Menu listing",
                                    "Successful response with a lunch daypart menu",
                                    MenuResponseV1(
                                        menuVersion = 1712345678000L,
                                        currency = Currency("$", 2, ".", ","),
                                        pricing = PricingType.GROSS,
                                        daypart = Daypart(
                                            id = 1L,
                                            localizedName = "Lunch",
                                            schedule = mapOf(
                                                DayOfWeek.MONDAY to listOf(
                                                    TimeRangeV1(
                                                        from = LocalTime(10, 30),
                                                        to = LocalTime(14, 0),
                                                    ),
                                                ),
                                            ),
                                            groups = listOf(
                                                Group(
                                                    id = 100L,
                                                    localizedName = "Burgers",
                                                    imageUrl = "https://cdn.example.com/burgers.png",
                                                    imageAltText = "Burgers",
                                                    showFeaturedProduct = true,
                                                    groups = emptyList(),
                                                    products = listOf(
                                                        ProductEntry(
                                                            product = ProductSummary(
                                                                id = 1977L,
                                                                localizedName = "Bag Mic",
                                                                imageUrl = "https://cdn.example.com/bagiac.png",
                                                                imageAltText = "Bag Mic",
                                                                basePrice = 5_99L,
                                                                energyMj = 2200L,
                                                                available = true,
                                                                conditionalModifications = emptyList(),
                                                            ),
                                                            itemType = ItemTypeV1.SINGLE_ITEM,
                                                            mealVariant = null,
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                        language = "en-US",
                                        availableLanguages = listOf("en-US"),
                                    ),
                                    typeOf<MenuResponseV1>(),
                                ),
                            )

                            // Second sample: menuVersion is null, the same value a decoded body
                            // gets when the property is missing. Wednesday lists two ranges, 10:30
                            // to 14:00 and 14:30 to 16:00, which shows that one day's list can
                            // hold several ranges with a gap between them.
                            add(
                                Example(
                                    "Menu listing",
                                    "Successful response with a lunch daypart menu. Note no `menuVersion`. This should only happen if the cache is down, or not implemented.",
                                    MenuResponseV1(
                                        menuVersion = null,
                                        currency = Currency("$", 2, ".", ","),
                                        pricing = PricingType.GROSS,
                                        daypart = Daypart(
                                            id = 1L,
                                            localizedName = "Lunch",
                                            schedule = mapOf(
                                                DayOfWeek.WEDNESDAY to listOf(
                                                    TimeRangeV1(
                                                        from = LocalTime(10, 30),
                                                        to = LocalTime(14, 0),
                                                    ),
                                                    TimeRangeV1(
                                                        from = LocalTime(14, 30),
                                                        to = LocalTime(16, 0),
                                                    ),
                                                ),
                                            ),
                                            groups = listOf(
                                                Group(
                                                    id = 100L,
                                                    localizedName = "Burgers",
                                                    imageUrl = "https://cdn.example.com/burgers.png",
                                                    imageAltText = "Burgers",
                                                    showFeaturedProduct = true,
                                                    groups = emptyList(),
                                                    products = listOf(
                                                        ProductEntry(
                                                            product = ProductSummary(
                                                                id = 1978L,
                                                                localizedName = "Big Mac",
                                                                imageUrl = "https://cdn.example.com/bigmac.png",
                                                                imageAltText = "Big Mac",
                                                                basePrice = 5_99L,
                                                                energyMj = 2200L,
                                                                available = true,
                                                                conditionalModifications = emptyList(),
                                                            ),
                                                            itemType = ItemTypeV1.SINGLE_ITEM,
                                                            mealVariant = null,
                                                        ),
                                                    ),
                                                ),
                                            ),
                                        ),
                                        language = "en-US",
                                        availableLanguages = listOf("en-US"),
                                    ),
                                    typeOf<MenuResponseV1>(),
                                ),
                            )
                        },
                    ),
                )

                // The Gone group switches the payload type to C3ErrorResponse. Both samples share
                // the same first two arguments and a single details entry, and they differ only in
                // the details message and its third argument.
                add(
                    ResponseExample(
                        HttpStatusCode.Gone,
                        buildList<Example<C3ErrorResponse>> {
                            // Here the third C3ErrorDetails argument is a non-null string, which
                            // the example's own description names as the place the newer menu
                            // version is reported.
                            add(
                                Example(
                                    "Requested menu version has expired, new version available.",
                                    "The requested version is no longer cached and a new version is available. We're using C3ErrorDetails inappropriately here. The `latestMenuVersion` ID can be found in `C3ErrorDetails.code`",
                                    C3ErrorResponse(
                                        "EXPIRED",
                                        "menubff",
                                        listOf(
                                            C3ErrorDetails(
                                                "MENU_EXPIRED",
                                                "Requested menu version expired. Please obtain the latest meta via `/meta` using `latestMenuVersion`.",
                                                "321123",
                                                "latestMenuVersion",
                                            ),
                                        ),
                                    ),
                                    typeOf<C3ErrorResponse>(),
                                ),
                            )

                            // Same shape as the previous sample, but the third details argument is
                            // null, marking the case with no replacement version. The message
                            // tells the client to retry without a version.
                            add(
                                Example(
                                    "Requested menu version expired, no new version available.",
                                    "The requested version is no longer cached and a new version is not available. This can happen if the cache is not working. Retry the request with no menu version.",
                                    C3ErrorResponse(
                                        "EXPIRED",
                                        "menubff",
                                        listOf(
                                            C3ErrorDetails(
                                                "MENU_EXPIRED",
                                                "Requested menu version expired. No menu version information can be found. Please retry and continue with no version.",
                                                null,
                                                "latestMenuVersion",
                                            ),
                                        ),
                                    ),
                                    typeOf<C3ErrorResponse>(),
                                ),
                            )
                        },
                    ),
                )
            }
        }
    }

    /**
     * Formatting data for displayed amounts: a symbol, the number of digits after the decimal
     * separator, and both separators as strings, so a separator longer than one character can
     * still be represented. Both examples use 2 digits, a period and a comma.
     */
    @Serializable
    data class Currency(
        val symbol: String,
        val decimalDigits: Int,
        val decimalSeparator: String,
        val thousandSeparator: String,
    )

    /**
     * Serialized by constant name, so JSON carries the strings GROSS or NET, and renaming a
     * constant changes the wire format.
     */
    @Serializable
    enum class PricingType {
        GROSS,
        NET,
    }

    /**
     * schedule maps a day to its list of time ranges, and a day missing from the map has no ranges
     * at all. Both schedule and groups default to empty when absent from input.
     */
    @Serializable
    data class Daypart(
        val id: Long,
        val localizedName: String,
        val schedule: Map<DayOfWeek, List<TimeRangeV1>> = emptyMap(),
        val groups: List<Group> = emptyList(),
    )

    /**
     * The same type serves both the fees and the deposits lists of MenuResponseV1. isActive and
     * isApplicable are held as strings and default as a Long. When decoding, only id, isActive,
     * isApplicable and default are required, while the name, type and options fall back to null or
     * empty.
     */
    @Serializable
    data class Fee(
        val id: Long,
        val localizedName: String? = null,
        val type: String? = null,
        val isActive: String,
        val isApplicable: String,
        val `default`: Long,
        val options: List<FeeOption> = emptyList(),
    ) {
        /**
         * Pairs a quantity with an amount, both held as strings. A fee with no options decodes to
         * an empty list rather than null.
         */
        @Serializable
        data class FeeOption(
            val quantity: String,
            val amount: String,
        )
    }

    /**
     * Recursive: groups lets a group contain subgroups to any depth, each with its own products,
     * so code that collects every product must descend through groups as well as read products.
     * showFeaturedProduct has no default and must be present.
     */
    @Serializable
    data class Group(
        val id: Long,
        val localizedName: String,
        val imageUrl: String? = null,
        val imageAltText: String? = null,
        val showFeaturedProduct: Boolean,
        val groups: List<Group> = emptyList(),
        val products: List<ProductEntry> = emptyList(),
    )

    /**
     * Wraps one product together with its item type. mealVariant is a second ProductSummary that
     * stays null when absent, as it is in every example here.
     */
    @Serializable
    data class ProductEntry(
        val product: ProductSummary,
        val itemType: ItemTypeV1,
        val mealVariant: ProductSummary? = null,
    )

    /**
     * id, localizedName, basePrice and available are required. The image fields and energyMj may
     * be null, and conditionalModifications defaults to an empty list when missing from input.
     */
    @Serializable
    data class ProductSummary(
        val id: Long,
        val localizedName: String,
        val imageUrl: String? = null,
        val imageAltText: String? = null,
        val basePrice: Long,
        val energyMj: Long? = null,
        val available: Boolean,
        val conditionalModifications: List<ConditionalModificationV1> = emptyList(),
    )
}
