/*
 * Declares the catalog repository contract and builds its implementation for one ordering channel
 * out of the menu, status, details and image responses. The factory looks up the requested channel
 * and throws if it is absent. It substitutes an empty image group when no images are given,
 * evaluates the takeout fee through script expressions, and picks the business day whose menu
 * applies, then hands everything to RestaurantCatalogRepositoryImplementation. The top-level
 * helpers find product choices by plain or static id, split customizations into ingredients,
 * extras and comments, map response enums to catalog types, convert time zone offsets, and walk
 * nested menu groups lazily.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.Energy
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogBagInformation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogDonationId
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.FeesInformation
import app.gmal.mop.mcd.restaurantcatalog.PodRemoteConfiguration
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import app.gmal.mop.mcd.restaurantcatalog.utils.FeeMenuEvaluation
import app.gmal.mop.mcd.restaurantcatalog.utils.StaticChoiceId
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.time.isBefore
import app.gmal.mop.time.minus
import app.gmal.mop.time.toApiDayOfWeek
import app.gmal.mop.util.ChannelNames
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import io.github.aakira.napier.Napier
import kotlin.sequences.SequenceScope
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import kotlinx.datetime.toLocalDateTime

/**
 * Joins point of distribution, restaurant and menu type lookups with formatting, item lookup and
 * order-setting queries in one contract for the selected channel.
 */
interface RestaurantCatalogRepository : PointOfDistributionRepository, RestaurantRepository, MenuTypeRepository {
    fun formatCurrency(value: Double): String
    fun formatOptionCurrency(value: Double): String
    fun formatEnergy(energy: Energy?): String
    fun canFormatEnergy(energy: Energy?): Boolean
    /**
     * Nullable lookup that the default findItemByIdOrElse below forwards to, without any group id
     * or name; that default body calls block only when this lookup returns null, so the fallback
     * item is built lazily.
     */
    fun findItemById(
        id: Long,
        groupId: Long? = null,
        groupName: String? = null,
        onlyAvailableForPickup: Boolean = false,
        inAllChannels: Boolean = false,
    ): RestaurantCatalogItem?
    fun findItemByIdOrElse(
        id: Long,
        onlyAvailableForPickup: Boolean = false,
        inAllChannels: Boolean = false,
        block: () -> RestaurantCatalogItem,
    ): RestaurantCatalogItem =
        findItemById(id, onlyAvailableForPickup = onlyAvailableForPickup, inAllChannels = inAllChannels) ?: block()
    /**
     * Returns the raw response product, which findChoice and the customization helpers in this
     * file operate on.
     */
    fun findProductById(id: Long): RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup?
    fun findNameById(id: Long): String?
    fun findPriceById(id: Long): Double?
    fun findEnergyById(id: Long): Energy?
    fun findGroupByMenuTypeId(id: Long, highlightAmount: Int? = null): RestaurantCatalogGroup?
    fun findGroupById(id: Long, highlightAmount: Int? = null, includeChildren: Boolean? = null): RestaurantCatalogGroup?
    fun findAllItemIdsByMenuType(id: Long, channelName: String? = null): Sequence<Long>

    fun getRestaurantCatalogDonationId(): RestaurantCatalogDonationId
    fun getRestaurantCatalogBagInformation(): RestaurantCatalogBagInformation
    fun getCurrentDeliveryChannelName(): String
    fun getDriveThruArriveMessage(): DriveThruArriveMessage
    /**
     * channelName is nullable but has no default, so callers must pass it explicitly even when
     * scheduleTime is left at its default.
     */
    fun getMinimumDeliveryThreshold(scheduleTime: String? = null, channelName: String?): Int
    fun getTippingRange(): TippingRange?
    fun getMaxNumberOfRegularOffers(): Int
    /**
     * The cart is passed in so availability can depend on the order contents rather than only on
     * restaurant settings.
     */
    fun getPaperBagAvailability(cart: Cart): PaperBagAvailability
    fun isPackagingModificationAvailable(): Boolean
    fun isTippingAvailable(): Boolean
    fun isItemFee(id: Long): Boolean
    fun isProductActive(item: RestaurantCatalogItem): Boolean
    /**
     * scheduledTime defaults to null, which lets implementations tell a scheduled order apart from
     * an immediate one.
     */
    fun currentMenuType(scheduledTime: String? = null): RestaurantCatalogMenuType?
    fun isAvailable(id: Long): Boolean
    fun getTimeZoneRules(): McdTimeZoneRules
    fun hideNutritionValues(): Boolean
}

const val zeroValue = 0
val CLOSING_SOON_THRESHOLD = 30.minutes
val DELIVERY_CLOSING_SOON_THRESHOLD = 15.minutes
val DRIVE_THRU_WARNING_THRESHOLD = 2.hours
/**
 * Used by getRestaurantInfo: when isMinuteCloseBy reports that the opening and closing times fall
 * within this margin of each other, the day is reported as open 24 hours.
 */
val TWENTY_FOUR_HOUR_THRESHOLD = 5.minutes

/**
 * Builds the repository for channelName from already fetched responses; localClock defaults to a
 * fresh ExtendedClockImp and drives both the business-day choice and the schedule-time conversion.
 */
public fun createRestaurantCatalogRepositoryImplementation(
    languageCountryCode: String,
    marketLanguageCountryCode: String,
    channelName: String,
    channelNames: ChannelNames,
    twentyFourHoursClock: Boolean,
    restaurantMenusResponse: RestaurantMenusResponse,
    ageRestrictedProductIds: List<Long>,
    restaurantStatus: RestaurantStatusResponse,
    restaurantDetails: RestaurantDetailsResponse,
    productImages: ProductImagesResponse?,
    currencyFormatter: CurrencyFormatter,
    optionsCurrencyFormatter: CurrencyFormatter,
    orderSettingOverride: RestaurantOrderSettingOverrideResponse?,
    javascriptContext: JavascriptContext,
    bagFeeId: Long,
    tippingEnabled: Boolean,
    flexiblePackagingEnabled: Boolean,
    takeoutFeeId: Long?,
    maxNumberOfOffer: Int,
    restaurantClosingSoonThreshold: Int,
    energyFormatter: EnergyFormatter,
    hideNutritionValues: Boolean,
    priceFormatter: CurrencyMajorUnitFormatter,
    deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    scheduleTime: String?,
    localClock: ExtendedClock = ExtendedClockImp(),
    podRemoteConfiguration: PodRemoteConfiguration
): RestaurantCatalogRepositoryImplementation {
    // An unknown channel name aborts construction with IllegalArgumentException instead of
    // producing a repository with no menu.
    val channel = restaurantMenusResponse.channelMenus.channels[channelName]
        ?: throw IllegalArgumentException("Channel $channelName does not exist")

    Napier.d {
        "restaurantMenusResponse.channelMenus.channels[$channelName]:$channel, channels:${restaurantMenusResponse.channelMenus.channels}"
    }

    // Every channel is kept as allChannels so that lookups across channels stay possible even
    // though channel is the active one.
    val channels = restaurantMenusResponse.channelMenus.channels
    val localizationRepository =
        ChannelMenuLocalizationRepository(languageCountryCode, restaurantMenusResponse)

    // Without an images response, both products and categories share one empty image group, so
    // image lookups find nothing instead of failing on null.
    val imagesRepository = if (productImages == null) {
        val emptyImageGroup = ProductImagesResponse.ImageGroup(
            urlPrefix = "",
            images = emptyMap()
        )
        // Images are keyed by the market language code, while localization uses
        // languageCountryCode.
        ChannelMenuImagesRepository(
            products = emptyImageGroup,
            categories = emptyImageGroup,
            languageCountryCode = marketLanguageCountryCode
        )
    } else {
        ChannelMenuImagesRepository(
            products = productImages.products,
            categories = productImages.categories,
            languageCountryCode = marketLanguageCountryCode
        )
    }

    // Script-backed evaluator shared by the fee's active check and amount below; it uses the same
    // javascriptContext that is passed on to the implementation.
    val feeMenuEvaluation = FeeMenuEvaluation(javascriptContext)

    // runCatching turns any failure during script evaluation or formatting into a null fee, just
    // as when no fee matches.
    val feesInformation = runCatching {
        // Picks the first fee whose id equals takeoutFeeId and whose isActive expression evaluates
        // true; a null takeoutFeeId matches nothing, and a missing isActive is evaluated as an
        // empty expression.
        val takeoutFeeInfo: Channel.Fees? = channel.fees.firstOrNull {
            takeoutFeeId != null && it.id == takeoutFeeId && feeMenuEvaluation.evaluateBoolean(
                it.isActive ?: ""
            )
        }

        // The amount comes from the first option only, with "0" when there are no options; the
        // script result is a Long narrowed to Int, then converted to major currency units before
        // formatting.
        takeoutFeeInfo?.let { fee ->
            val feeAmount = feeMenuEvaluation.evaluateLong(
                fee.options.firstOrNull()?.amount ?: "0"
            ).toInt()

            FeesInformation(
                FeesInformation.FeeType.TakeoutFee,
                currencyFormatter.format(priceFormatter.toCurrencyMajorUnit(feeAmount))
            )
        }
    }.getOrElse { null }

    // A channel with no configured hours gets an empty map, which makes findCorrectMenuIndex fall
    // back to the status business day.
    val channelHours =
        restaurantDetails.channelHours[channelName] ?: emptyMap<DayOfWeek, Nothing>()

    // Only a delivery channel with a scheduleTime can move the menu day away from
    // restaurantStatus.state.businessDayOfWeek.
    val index = restaurantStatus.state.findCorrectMenuIndex(
        schedule = channelHours,
        scheduleTime,
        isDelivery = channelName == channelNames.delivery,
        localClock
    )

    // isDelivery is recomputed with the same comparison used for the menu index, so the two always
    // agree.
    return RestaurantCatalogRepositoryImplementation(
        channel = channel,
        allChannels = channels,
        restaurantStatus = restaurantStatus,
        businessDayOfWeek = index,
        restaurantDetails = restaurantDetails,
        twentyFourHoursClock = twentyFourHoursClock,
        localization = localizationRepository,
        images = imagesRepository,
        currencyFormatter = currencyFormatter,
        optionsCurrencyFormatter = optionsCurrencyFormatter,
        channelNames = channelNames,
        configuration = restaurantMenusResponse.configuration,
        restaurantClosingSoonThreshold = restaurantClosingSoonThreshold,
        localClock = localClock,
        energyFormatter = energyFormatter,
        isDelivery = channelName == channelNames.delivery,
        orderSettingOverride = orderSettingOverride,
        javascriptContext = javascriptContext,
        bagFeeId = bagFeeId,
        isTippingEnabled = tippingEnabled,
        flexiblePackagingEnabled = flexiblePackagingEnabled,
        tippingId = channel.donations?.find { it.type == "TIP" }?.id ?: -1,
        maxNumberOfOffer = maxNumberOfOffer,
        hideNutritionValues = hideNutritionValues,
        priceFormatter = priceFormatter,
        deliveryOverrides = deliveryOverrides,
        menuMinimumDeliveryThresholds = restaurantMenusResponse.settings.menuMinimumDeliveryThresholds,
        menuTransitionAlertTimeInMinutes = restaurantMenusResponse.settings.menuTransitionAlertTimeInMinutes,
        restaurantId = restaurantMenusResponse.settings.restaurantId,
        takeoutFee = feesInformation,
        scheduleTime = scheduleTime?.let { Instant.parse(it) }?.toLocalDateTime(localClock.timeZone)?.time,
        podRemoteConfiguration = podRemoteConfiguration,
        ageRestrictedProductIds = ageRestrictedProductIds,
    )
}

/**
 * Static choice ids encode a product id and an index; such an id resolves only on its own product,
 * and it never falls through to the search by plain id.
 */
fun Channel.ProductLookup.findChoice(id: Long): Channel.ProductLookup.ProductChoice? {
    if (StaticChoiceId.isStaticChoiceId(id)) {
        val staticId = StaticChoiceId(id)

        return if (staticId.productId == this.id) {
            // getOrNull returns null rather than throwing when the encoded index is beyond the
            // choice list.
            choices.getOrNull(staticId.index)
        } else {
            null
        }
    }

    // Choices with a null id never match, even for an id that is not static.
    return this.choices.firstOrNull { it.id != null && it.id == id }
}

/**
 * Example: a delivery scheduled for Tuesday 05:00 local time, with Tuesday general hours from
 * 06:00, returns Monday, while 07:00 returns Tuesday. Returns the status business day when the
 * channel is not delivery, when there is no scheduleTime, or when the selected weekday has no
 * general hours.
 */
fun RestaurantStatusResponse.State.findCorrectMenuIndex(
    schedule: Map<DayOfWeek, RestaurantDetailsResponse.ChannelHourDetails>,
    scheduleTime: String?,
    isDelivery: Boolean,
    clock: ExtendedClock
): DayOfWeek {
    if (!isDelivery || scheduleTime == null) {
        return this.businessDayOfWeek
    }

    // Instant.parse throws on a malformed scheduleTime; the local date and time are taken in the
    // clock's time zone.
    val selectedTime = Instant.parse(scheduleTime).toLocalDateTime(clock.timeZone)

    val selectedDayOfWeek = selectedTime.dayOfWeek.toApiDayOfWeek()
    val selectedTimeLocalTime = selectedTime.date

    // The business day is either yesterday, or today: yesterday if the opening hours to compare
    // to is for yesterday and the selected time is before opening hours
    // and today otherwise

    val (openingTimeStamp, dateOfTimeStamp) = schedule[selectedDayOfWeek]?.generalHours?.let {
        // Combines the selected calendar date with the opening time of that weekday's general
        // hours, down to the nanosecond, so the two can be compared directly.
        Pair(
            LocalDateTime(
                selectedTimeLocalTime.year,
                selectedTimeLocalTime.month.number,
                selectedTimeLocalTime.day,
                it.from.hour,
                it.from.minute,
                it.from.second,
                it.from.nanosecond
            ),
            selectedTimeLocalTime
        )
    } ?: return this.businessDayOfWeek

    // A time selected before that day's opening still belongs to the previous business day
    return if (selectedTime.isBefore(openingTimeStamp)) {
        // Steps back one calendar day from the selected date and reports its weekday in the API
        // form.
        dateOfTimeStamp.minus(1.days).dayOfWeek.toApiDayOfWeek()
    } else {
        selectedDayOfWeek
    }
}

/**
 * A comment is a toggle that defaults to 0 and whose options all start with 0; an empty options
 * list qualifies, because all is true on an empty list, while an option with no first element does
 * not.
 */
internal val Channel.ProductLookup.Customization.isComment: Boolean
    get() = type == Channel.ProductLookup.Customization.Type.Toggle && default == 0 &&
        options.all { it.firstOrNull() == 0 }

// The recipe of a product: what it holds by default, what can be added, and the comments.
internal fun Channel.ProductLookup.findProductIngredients(): List<Channel.ProductLookup.Customization> =
    customizations.filter { !it.isComment && it.default > 0 }

/**
 * Extras are the non-comment customizations with a default of exactly 0; a negative default puts a
 * customization in none of the three lists.
 */
internal fun Channel.ProductLookup.findProductExtras(): List<Channel.ProductLookup.Customization> =
    customizations.filter { !it.isComment && it.default == 0 }

internal fun Channel.ProductLookup.findProductComments(): List<Channel.ProductLookup.Customization> =
    customizations.filter { it.isComment }

/**
 * Exhaustive when over the enum, so adding a response type fails to compile until it is mapped
 * here.
 */
internal fun Channel.ProductLookup.Customization.Type.toCustomizationType(): RestaurantCatalogItem.Recipe.Component.CustomizationType =
    when (this) {
        Channel.ProductLookup.Customization.Type.Quantity -> RestaurantCatalogItem.Recipe.Component.CustomizationType.Quantity
        Channel.ProductLookup.Customization.Type.Toggle -> RestaurantCatalogItem.Recipe.Component.CustomizationType.Toggle
        Channel.ProductLookup.Customization.Type.Nlre -> RestaurantCatalogItem.Recipe.Component.CustomizationType.Nlre
        Channel.ProductLookup.Customization.Type.Nle -> RestaurantCatalogItem.Recipe.Component.CustomizationType.Nle
    }

/**
 * Same one-to-one enum mapping; it must stay exhaustive for the when expression to compile.
 */
internal fun Channel.Menu.Item.OptionType.toRestaurantCatalogItemType(): RestaurantCatalogItem.Type {
    return when (this) {
        Channel.Menu.Item.OptionType.Item -> RestaurantCatalogItem.Type.Item
        Channel.Menu.Item.OptionType.ItemAndMeals -> RestaurantCatalogItem.Type.ItemAndMeals
        Channel.Menu.Item.OptionType.ItemSizes -> RestaurantCatalogItem.Type.ItemSizes
        Channel.Menu.Item.OptionType.Meals -> RestaurantCatalogItem.Type.Meals
    }
}

// Offsets are given in minutes and converted to seconds; missing or unparsable
// daylight saving bounds fall back to the distant past/future
internal fun RestaurantMenusResponse.Configuration.TimeZone.toTimeZoneRules(): McdTimeZoneRules {
    // For example, a standard offset of 60 minutes becomes 3600 seconds; parseOrNull returns null
    // on bad input, so the fallbacks apply rather than an exception.
    return McdTimeZoneRules(
        standardTimeOffsetInMinutesFromUTC * 60,
        daylightSavingTimeOffsetInMinutesFromUTC * 60,
        daylightSavingTimeBegins?.let { Instant.parseOrNull(it) } ?: Instant.DISTANT_PAST,
        daylightSavingTimeEnds?.let { Instant.parseOrNull(it) } ?: Instant.DISTANT_FUTURE
    )
}

/**
 * Depth-first walk: a group's own items are yielded before those of its subgroups, recursively,
 * and null item or group lists are skipped.
 */
suspend fun SequenceScope<Channel.Menu.Item>.yieldMenuGroupItems(group: Channel.Menu.MenuGroup) {
    group.items?.let { yieldAll(it) }
    group.groups?.forEach { yieldMenuGroupItems(it) }
}
