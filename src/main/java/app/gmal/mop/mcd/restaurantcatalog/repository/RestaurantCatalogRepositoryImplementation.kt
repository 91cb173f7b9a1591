/*
 * Builds the catalog view of one restaurant channel from the menus response: it looks up products,
 * menus and menu groups and turns them into catalog groups, items, options and recipe components
 * carrying localized names, image URLs, energy, prices, availability and conditional notes. Fee,
 * donation and conditional-modification entries of the channel hold JavaScript expressions, which
 * are evaluated through the shared javascriptContext to decide paper-bag fees, tipping and whether
 * products are active. Point-of-distribution, restaurant, menu-type and quantity queries are
 * handed to delegate implementations built in the class header. List conversion is forgiving: an
 * entry that throws is logged and dropped through tryOrNull, while top-level lookups return null
 * when the product is not in the channel. Item building recurses, since buildItem converts options
 * through optionToCatalogOption, which calls buildItem again without options, and choice menus
 * recurse through their nested groups.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.javascript.JavascriptContext
import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptJson
import app.gmal.mop.javascript.JavascriptName
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.javascript.evaluateExpression
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionsOverridesResponse
import app.gmal.mop.mcd.order.internalmodels.PaperBagAvailability
import app.gmal.mop.mcd.order.internalmodels.TippingRange
import app.gmal.mop.mcd.order.internalmodels.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote
import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote.AdditionalNoteType
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.DriveThruArriveMessage
import app.gmal.mop.mcd.restaurantcatalog.Energy
import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.mcd.restaurantcatalog.FeesInformation
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus.CLOSING_SOON
import app.gmal.mop.mcd.restaurantcatalog.MenuStatus.OPEN
import app.gmal.mop.mcd.restaurantcatalog.PodRemoteConfiguration
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.ProductType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogBagInformation
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogDonationId
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem.Option
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem.Recipe
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import app.gmal.mop.mcd.restaurantcatalog.asParent
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel.ChoiceMenu
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel.Menu
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import app.gmal.mop.mcd.restaurantcatalog.isProductActive
import app.gmal.mop.mcd.restaurantcatalog.service.OrderSettingsOverride
import app.gmal.mop.mcd.restaurantcatalog.utils.ConditionalMenuModificationEvaluator
import app.gmal.mop.mcd.restaurantcatalog.utils.StaticChoiceId
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.isWithinTime
import app.gmal.mop.time.now
import app.gmal.mop.time.shortFormat
import app.gmal.mop.time.toTimeRangeList
import app.gmal.mop.util.ChannelNames
import com.ralnotra.lib.gmalmopcore.time.ExtendedClock
import com.ralnotra.lib.gmalmopcore.time.ExtendedClockImp
import io.github.aakira.napier.Napier
import kotlinx.datetime.LocalTime

/**
 * Most lookups use the single selected channel; allChannels is read only by findItemById when
 * inAllChannels is set and by findMenuById when a channel name is given. The
 * point-of-distribution, restaurant and menu-type delegates each receive a separately constructed
 * OrderSettingsOverride built from the same override response, business day and clock. localClock
 * defaults to ExtendedClockImp and is the clock handed to those delegates, used for product
 * activity checks and read for the drive-thru message.
 */
@Suppress("TooManyFunctions", "LargeClass")
class RestaurantCatalogRepositoryImplementation(
    private val channel: RestaurantMenusResponse.ChannelMenus.Channel,
    private val allChannels: Map<String, RestaurantMenusResponse.ChannelMenus.Channel>,
    private val restaurantStatus: RestaurantStatusResponse,
    businessDayOfWeek: DayOfWeek,
    restaurantDetails: RestaurantDetailsResponse,
    private val twentyFourHoursClock: Boolean,
    private val localization: ChannelMenuLocalizationRepository,
    private val images: ChannelMenuImagesRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val optionsCurrencyFormatter: CurrencyFormatter,
    private val channelNames: ChannelNames,
    private val configuration: RestaurantMenusResponse.Configuration,
    restaurantClosingSoonThreshold: Int,
    private val localClock: ExtendedClock = ExtendedClockImp(),
    private val energyFormatter: EnergyFormatter,
    isDelivery: Boolean,
    orderSettingOverride: RestaurantOrderSettingOverrideResponse?,
    private val javascriptContext: JavascriptContext,
    private val bagFeeId: Long,
    private val isTippingEnabled: Boolean,
    private val flexiblePackagingEnabled: Boolean,
    private val tippingId: Long,
    private val maxNumberOfOffer: Int,
    private val hideNutritionValues: Boolean,
    private val priceFormatter: CurrencyMajorUnitFormatter,
    private val deliveryOverrides: () -> DeliveryOptionsOverridesResponse?,
    private val menuMinimumDeliveryThresholds: List<RestaurantMenusResponse.Settings.MenuMinimumDeliveryThreshold>,
    menuTransitionAlertTimeInMinutes: Int,
    restaurantId: Int,
    takeoutFee: FeesInformation?,
    private val scheduleTime: LocalTime?,
    private val podRemoteConfiguration: PodRemoteConfiguration,
    private val ageRestrictedProductIds: List<Long>,
) : RestaurantCatalogRepository,
    PointOfDistributionRepository by PointOfDistributionRepositoryImplementation(
        restaurantDetails = restaurantDetails,
        businessDayOfWeek = businessDayOfWeek,
        eatInChannelName = channelNames.eatIn,
        takeOutChannelName = channelNames.takeOut,
        override = OrderSettingsOverride(orderSettingOverride, businessDayOfWeek, localClock),
        clock = localClock,
        deliveryOverrides = deliveryOverrides,
        takeoutFee = takeoutFee,
        podRemoteConfiguration = podRemoteConfiguration,
    ),
    RestaurantRepository by RestaurantRepositoryImplementation(
        restaurantState = restaurantStatus.state,
        businessDayOfWeek = businessDayOfWeek,
        restaurantDetails = restaurantDetails,
        override = OrderSettingsOverride(orderSettingOverride, businessDayOfWeek, localClock),
        channelNames = channelNames,
        twentyFourHoursClock = twentyFourHoursClock,
        clock = localClock,
        isDelivery = isDelivery,
        restaurantClosingSoonThreshold = restaurantClosingSoonThreshold,
        deliveryOverrides = deliveryOverrides,
        scheduleTime = scheduleTime,
    ),
    MenuTypeRepository by MenuTypeRepositoryImplementation(
        menus = channel.menus,
        businessDayOfWeek = businessDayOfWeek,
        twentyFourHoursClock = twentyFourHoursClock,
        localization = localization,
        override = OrderSettingsOverride(orderSettingOverride, businessDayOfWeek, localClock),
        clock = localClock,
        menuMinimumDeliveryThresholds = menuMinimumDeliveryThresholds,
        menuTransitionAlertTimeInMinutes = menuTransitionAlertTimeInMinutes,
        isDeliveryOrder = isDelivery,
        restaurantId = restaurantId,
    ),
    QuantityRepository by QuantityRepositoryImpl() {

    /**
     * Runs [block] and returns null, logging the error, if it throws.
     */
    private inline fun <T> tryOrNull(block: () -> T): T? =
        try {
            // Because the function is inline, the block runs in the caller's frame, so the lambdas
            // passed from the mapping calls below need no allocation per entry.
            block()
        } catch (e: Throwable) {
            // Every Throwable is caught, not only exceptions, so one product with a missing
            // lookup, a missing id or an inactive time window drops only that entry; callers pair
            // this with mapNotNull or mapIndexedNotNull so the null never reaches the result.
            Napier.d(e) { "Skipping catalog entry that could not be converted" }
            null
        }

    /**
     * Returns the energy of the product with the given identifier, derived from its base energy.
     */
    override fun findEnergyById(id: Long): Energy? {
        // Returns null only when the product is absent from the selected channel's productLookup;
        // a product that exists always yields an EnergyValue.
        val menuItem = findProductById(id) ?: return null
        val baseEnergy = menuItem.baseEnergy

        // A baseEnergy of 0 is treated as missing and gives both fields null; otherwise both are
        // plain double divisions of the same integer, for example 418680 gives energy 418.68 and
        // kCal 100.0.
        return EnergyValue(
            energy = if (baseEnergy == 0) null else baseEnergy / 1000.0,
            kCal = if (baseEnergy == 0) null else baseEnergy / 4186.8,
        )
    }

    // Computed once at construction from whichever product lookup entry the map yields first; an
    // empty productLookup or a null or empty packaging list on that entry makes it false.
    private val hasPackaging = channel.productLookup.values.firstOrNull()?.packaging?.isNotEmpty() == true

    override fun getMaxNumberOfRegularOffers(): Int = maxNumberOfOffer

    // Returns null when there is no donation list, no donation typed TIP, no custom range on it,
    // or a range whose max evaluates to 0; only expression failures throw.
    override fun getTippingRange(): TippingRange? {
        // The first TIP donation wins if the channel lists several.
        val donation = channel.donations?.find {
            it.type == "TIP"
        }
        Napier.d { "Tip donation: $donation" }

        if (donation != null && donation.custom != null) {
            Napier.d { "Evaluating tip range: ${donation.custom}" }
            val range = try {
                // Both bounds are evaluated without parameters and must yield numbers; the min
                // expression runs first, so a failure there means the max expression is never
                // evaluated.
                val minValue = javascriptContext.evaluateExpression(donation.custom.min).toLong()
                val maxValue = javascriptContext.evaluateExpression(donation.custom.max).toLong()
                Napier.d { "Tip range evaluated to $minValue..$maxValue" }
                TippingRange(minValue.toInt(), maxValue.toInt())
            } catch (e: JavascriptValueException) {
                Napier.e(e) { "Invalid tip range expression: ${donation.custom}" }
                throw DonationRangeException("Expression `${donation.custom}` evaluated to invalid type: ${e.message}", e)
            } catch (e: JavascriptException) {
                Napier.e(e) { "Could not evaluate tip range expression: ${donation.custom}" }
                throw DonationIsActiveException("Could not evaluate min or max expression: `${donation.custom}`", e)
            }
            // Only max is checked, so a max of 0 means no tipping whatever min is, for example
            // 0..0 and 5..0 both return null, while 0..20 is returned as is.
            if (range.max != 0) {
                return range
            }
        }
        // If search for donation ranges return null, then tipping is not available for the restaurant
        return null
    }

    // Gives the bag price only when the channel has a fee whose id equals bagFeeId, that fee's
    // isActive and isApplicable expressions both evaluate to true, and the fee has at least two
    // options.
    override fun getPaperBagAvailability(cart: Cart): PaperBagAvailability {
        val feeEntry = channel.fees.find { it.id == bagFeeId }
        if (feeEntry != null) {
            // The cart is exposed to the isApplicable expression as a JSON value under the name
            // cart; isActive is evaluated without parameters.
            val cartParameter = JavascriptName("cart")
            val cartJson = JavascriptJson(Cart.serializer(), cart)
            val isFeeActive = try {
                // Both expressions are evaluated before they are combined, so an evaluation error
                // in isApplicable throws even when isActive is already false.
                val isActive = javascriptContext.evaluateExpression(feeEntry.isActive ?: "").toBoolean()
                val applicable = javascriptContext.evaluateExpression(
                    feeEntry.isApplicable ?: "",
                    mapOf(cartParameter to cartJson),
                ).toBoolean()
                isActive && applicable
            } catch (e: JavascriptValueException) {
                // Both catches wrap into the same exception type and differ only in the message;
                // the message quotes both expressions because it cannot tell which of the two
                // failed.
                throw BagFeeIsActiveOrApplicableException(
                    "Expression `${feeEntry.isActive}` `${feeEntry.isApplicable}` evaluated to invalid type: ${e.message}", e,
                )
            } catch (e: JavascriptException) {
                throw BagFeeIsActiveOrApplicableException(
                    "Could not evaluate isActive or Applicable expression: `${feeEntry.isActive}` `${feeEntry.isApplicable}`", e,
                )
            }

            // The price is read from the option at index 1, never index 0; with zero or one option
            // the price is null, which forces availability to false below.
            val bagPrice = try {
                if (feeEntry.options.size > 1) {
                    feeEntry.options[1].let {
                        val evaluatedValue = javascriptContext.evaluateExpression(it.amount ?: "")
                        // The evaluated amount is narrowed to Long and then Int, converted to
                        // major units by priceFormatter and formatted by currencyFormatter, which
                        // is the formatter used for item prices rather than the options formatter.
                        val formatAvizAmount = priceFormatter.toCurrencyMajorUnit(evaluatedValue.toLong().toInt())
                        currencyFormatter.format(formatAvizAmount)
                    }
                } else {
                    null
                }
            } catch (e: JavascriptValueException) {
                throw BagFeeQuantityOrAmountException("Expression Quantity Or Amount evaluated to invalid type: ${e.message}", e)
            } catch (e: JavascriptException) {
                throw BagFeeQuantityOrAmountException("Could not evaluate Quantity Or Amount expression ", e)
            }

            // For example, an active and applicable fee with only one option yields availability
            // false with a null price, and an inactive fee with two options yields false with the
            // formatted price still filled in.
            return PaperBagAvailability(isFeeActive && bagPrice != null, bagPrice)
        }

        // No fee with the configured bagFeeId exists in this channel, so the bag is unavailable
        // and no price is evaluated.
        return PaperBagAvailability(false)
    }

    override fun getRestaurantCatalogBagInformation(): RestaurantCatalogBagInformation {
        // Enabled depends only on a fee with id bagFeeId being present; unlike
        // getPaperBagAvailability, no expression is evaluated here, so this can be true while
        // getPaperBagAvailability reports the bag unavailable.
        val isEnabled = channel.fees.find { it.id == bagFeeId } != null

        // noBagProductCode is always -1 here.
        return RestaurantCatalogBagInformation(
            enabled = isEnabled,
            bagProductCode = bagFeeId,
            noBagProductCode = -1,
        )
    }

    // Returns the configured tippingId whether or not the channel has a TIP donation;
    // isTippingAvailable is what decides if tipping applies.
    override fun getRestaurantCatalogDonationId(): RestaurantCatalogDonationId {
        Napier.d { "Donation id: $tippingId" }

        return RestaurantCatalogDonationId(tippingId)
    }

    // The configured time zone is converted anew on each call.
    override fun getTimeZoneRules(): McdTimeZoneRules = configuration.timeZone.toTimeZoneRules()

    // Null when the product is absent from the selected channel or has no basePrice; otherwise the
    // raw integer is converted by priceFormatter.
    override fun findPriceById(id: Long): Double? {
        return findProductById(id)?.basePrice?.let {
            priceFormatter.toCurrencyMajorUnit(it)
        }
    }

    // Item prices use currencyFormatter and option prices and notes use optionsCurrencyFormatter,
    // so the two may render the same amount differently.
    override fun formatCurrency(value: Double): String = currencyFormatter.format(value)
    override fun formatOptionCurrency(value: Double): String = optionsCurrencyFormatter.format(value)
    override fun hideNutritionValues(): Boolean = hideNutritionValues
    // buildItem, choiceMenuToItem and customizationToItem run the same check and also clear it
    // when hideNutritionValues is set, whereas this method ignores that flag.
    override fun canFormatEnergy(energy: Energy?): Boolean = energyFormatter.hasRequiredData(energy)

    /**
     * Formats the given energy value using this [EnergyFormatter].
     */
    override fun formatEnergy(energy: Energy?): String = energyFormatter.format(energy)
    // Goes straight to the localization repository and does not check that the product is in the
    // channel.
    override fun findNameById(id: Long): String = localization.findNameById(id)
    // The image name is resolved through localization first, so a product with no localized image
    // name depends on how images handles that name.
    fun accessibilityStringFor(id: Long): String? {
        val imageName = localization.findImageNameById(id)
        return images.productAccessibilityString(imageName)
    }

    // Same two-step lookup as accessibilityStringFor, with imageType choosing between the detail
    // and thumbnail URLs.
    fun productUrlFor(id: Long, imageType: ChannelMenuImageType): String? {
        val imageName = localization.findImageNameById(id)
        return images.productUrl(imageName, imageType)
    }

    // True only when isTippingEnabled is set and the first TIP donation's isActive expression
    // evaluates to true; without such a donation it returns false.
    override fun isTippingAvailable(): Boolean {
        Napier.d { "Tipping enabled: $isTippingEnabled" }

        val donation = channel.donations?.find {
            it.type == "TIP"
        }

        donation?.let {
            Napier.d { "Tip donation: $donation" }
            val isActive = try {
                // The expression is evaluated even when isTippingEnabled is false, so a malformed
                // isActive expression throws DonationIsActiveException regardless of the flag.
                val value = javascriptContext.evaluateExpression(donation.isActive ?: "")
                Napier.d { "Tip donation isActive `${donation.isActive}` evaluated to $value" }
                value.toBoolean()
            } catch (e: JavascriptValueException) {
                Napier.e(e) { "Invalid tip isActive expression: ${donation.isActive}" }
                throw DonationIsActiveException("Expression `${donation.isActive}` evaluated to invalid type: ${e.message}", e)
            } catch (e: JavascriptException) {
                Napier.e(e) { "Could not evaluate tip isActive expression: ${donation.isActive}" }
                throw DonationIsActiveException("Could not evaluate isActive or Applicable expression: `${donation.isActive}`", e)
            }
            Napier.d { "Tipping enabled: $isTippingEnabled, tip donation active: $isActive" }
            // Both parts must hold; a configured flag with an inactive donation, or an active
            // donation with the flag off, both give false.
            return isTippingEnabled && isActive
        }
        // If search donation returns null, then tipping is not available for the restaurant
        Napier.d { "No tip donation found" }
        return false
    }

    override fun getCurrentDeliveryChannelName(): String {
        return channelNames.delivery
    }

    /**
     * Retrieves the current menu type for the given channel.
     */
    override fun currentMenuType(scheduledTime: String?): RestaurantCatalogMenuType? {
        // Preference order is the first OPEN menu type, then the first CLOSING_SOON one, then the
        // first of any status; for example statuses CLOSED, CLOSING_SOON, OPEN pick the third
        // entry, and an empty list gives null.
        val menuTypes = allMenuTypes(scheduledTime)
        return menuTypes.firstOrNull { it.status == OPEN }
            ?: menuTypes.firstOrNull { it.status == CLOSING_SOON }
            ?: menuTypes.firstOrNull()
    }

    /**
     * Returns true if there is a default choice for the item given by the identifier.
     */
    fun hasDefaultChoices(id: Long): Boolean {
        // Null when the product is absent from the selected channel; a choice counts as having a
        // default when any entry of its defaults differs from 0L.
        val lookup = findProductById(id)
        return lookup?.choices?.any { it.defaults.any { choice -> choice != 0L } } ?: false
    }

    /**
     * Returns the catalog group for the given group identifier and an optional item limit.
     */
    override fun findGroupById(
        id: Long,
        highlightAmount: Int?,
        includeChildren: Boolean?,
    ): RestaurantCatalogGroup? {
        // Searches each menu's top-level groups in order, depth first through findMenuGroupById,
        // and stops at the first match, so a repeated group id in a later menu or later branch is
        // never reached.
        val group = channel.menus.firstNotNullOfOrNull { menu ->
            menu.groups.firstNotNullOfOrNull { topGroup ->
                findMenuGroupById(topGroup, id)
            }
        }
        // A null includeChildren counts as true; it controls only whether items are converted,
        // while nested groups are converted in either case.
        return group?.let { groupToCatalogGroup(it, includeChildren ?: true, highlightAmount) }
    }

    /**
     * Returns the catalog group for the given menu type and an optional item limit.
     */
    override fun findGroupByMenuTypeId(id: Long, highlightAmount: Int?): RestaurantCatalogGroup? {
        // Reads the menu from the selected channel only, because null is passed as the channel
        // name; every top-level group of the menu is converted with its items and nested groups.
        return findMenuById(id, null)?.let { menu ->
            RestaurantCatalogGroup(
                id = menu.id,
                imageUrl = images.categoryUrl(localization.findImageNameById(menu.id), ChannelMenuImageType.DETAIL),
                thumbnailUrl = images.categoryUrl(localization.findImageNameById(menu.id), ChannelMenuImageType.THUMBNAIL),
                imageAccessibilityString = images.categoryAccessibilityString(localization.findImageNameById(menu.id)),
                shortName = localization.findGenericNameById(menu.id),
                longName = localization.findNameById(menu.id),
                groups = menu.groups.map { group -> groupToCatalogGroup(group, true, highlightAmount) },
                hideMealPriceInListing = false,
            )
        }
    }

    // Converts one menu group and its nested groups recursively, handing the same includeItems and
    // itemLimit to every level.
    private fun groupToCatalogGroup(
        group: RestaurantMenusResponse.ChannelMenus.Channel.Menu.MenuGroup,
        includeItems: Boolean,
        itemLimit: Int?,
    ): RestaurantCatalogGroup {
        // Items are converted only when requested and present; each item that throws during
        // conversion, for example for a missing lookup or an inactive time window, is dropped
        // rather than failing the group.
        val groupItems = if (includeItems && group.items != null) {
            group.items.mapNotNull {
                tryOrNull { itemToCatalogItem(it) }
            }
        } else {
            listOf()
        }

        // highlightedItems holds the first itemLimit items and is empty when there is no limit.
        // take rejects a negative limit with IllegalArgumentException. Nested groups reuse the
        // same limit, and hideMealPriceInListing is always false.
        return RestaurantCatalogGroup(
            id = group.id,
            imageUrl = images.categoryUrl(localization.findImageNameById(group.id), ChannelMenuImageType.DETAIL),
            thumbnailUrl = images.categoryUrl(localization.findImageNameById(group.id), ChannelMenuImageType.THUMBNAIL),
            imageAccessibilityString = images.categoryAccessibilityString(
                localization.findImageNameById(group.id),
            ),
            shortName = localization.findGenericNameById(group.id),
            longName = localization.findNameById(group.id),
            groups = group.groups?.map { groupToCatalogGroup(it, includeItems, itemLimit) }.orEmpty(),
            items = groupItems,
            highlightedItems = itemLimit?.run { groupItems.take(this) }.orEmpty(),
            hideMealPriceInListing = false,
        )
    }

    /**
     * Returns the catalog item for the given identifier.
     */
    override fun findItemById(
        id: Long,
        groupId: Long?,
        groupName: String?,
        onlyAvailableForPickup: Boolean,
        inAllChannels: Boolean,
    ): RestaurantCatalogItem? {
        // With inAllChannels set, the product lookup is taken from the first channel in
        // allChannels that contains the id, in the map's iteration order; otherwise only the
        // selected channel is searched, and a missing product returns null.
        val lookup = if (!inAllChannels) {
            findProductById(id)
        } else {
            allChannels.values.firstNotNullOfOrNull { channel ->
                channel.productLookup[id]
            }
        } ?: return null
        // quantity becomes the productType handed to buildItem: 0 for plain items and 2 for meals.
        var quantity = 0
        var type: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType
        var options: List<RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.Options>
        var price: Int
        var energy: Energy

        // The parent is searched for only in the selected channel's menus, even when the lookup
        // came from another channel; it is the first menu item that lists the id among its
        // options.
        val parent = itemToSearch(id)
        if (parent != null) {
            options = parent.options
            type = parent.type
            // first cannot fail here, because itemToSearch returns only an item with an option
            // carrying this id; a missing option price counts as 0.
            price = parent.options.first { it.id == id }.price ?: 0
            // Passing the parent avoids a second search; for example, an ItemAndMeals parent with
            // id 10 and options 10 and 11 gives 0 for id 10 and 2 for id 11.
            quantity = optionQuantity(id, parent)
            // Energy comes from the selected channel's product lookup for the option id, which is
            // the requested id; if it is missing both energy fields are null.
            energy = parent.options.find { it.id == id }?.id?.let { findEnergyById(it) } ?: EnergyValue(null, null)
        } else {
            options = emptyList()
            price = lookup.basePrice
            // Without a parent the type comes from the lookup; a lookup with no type is treated as
            // a meal only when it has more than one choice, for example two choices give Meals
            // with quantity 2 and one choice gives Item with quantity 0.
            type = when (lookup.type) {
                null -> if (lookup.choices.size > 1) {
                    quantity = 2
                    RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType.Meals
                } else {
                    RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType.Item
                }

                RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductType.Item -> {
                    RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType.Item
                }

                RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductType.Meal -> {
                    quantity = 2
                    RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType.Meals
                }
            }
            // Energy here is read from the selected channel even when the lookup came from another
            // channel, so it may be missing in that case.
            energy = findEnergyById(lookup.id) ?: EnergyValue(null, null)
        }
        // Any failure while building, including a product that is inactive at the schedule time,
        // makes the result null instead of throwing.
        return tryOrNull {
            buildItem(
                lookup = lookup,
                options = options,
                type = type,
                price = price,
                isParent = true,
                productType = quantity,
                energy = energy,
                groupInfo = GroupInfo(
                    groupId = groupId,
                    groupName = groupName,
                ),
            )
        }
    }

    /**
     * Converts the given menu item to a catalog item.
     */
    private fun itemToCatalogItem(item: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item): RestaurantCatalogItem {
        // Both throws are caught by the tryOrNull in groupToCatalogGroup, so an item without an id
        // or without a product lookup simply does not appear in its group.
        val itemId = item.id ?: throw InvalidProductException(message = "Missing product ID")
        // The base price is the price of the option whose id equals the item's own id; with no
        // such option, or no price on it, the price is 0.
        val primaryOption = item.options.firstOrNull { it.id == item.id }
        val price = primaryOption?.price ?: 0
        val lookup = findProductById(itemId) ?: throw InvalidProductException(itemId, "Missing product lookup")
        return buildItem(
            lookup = lookup,
            options = item.options,
            type = item.type,
            price = price,
            isParent = true,
            productType = ProductType.ITEM,
            energy = findEnergyById(itemId) ?: EnergyValue(null, null),
        )
    }

    // Builds a catalog item for a product lookup and links its recipe components back to it;
    // options and recipe parts are converted one by one, and any that fails is dropped.
    private fun buildItem(
        lookup: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup,
        options: List<RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.Options>,
        type: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType,
        price: Int,
        isParent: Boolean,
        productType: Int,
        energy: Energy,
        groupInfo: GroupInfo? = null,
    ): RestaurantCatalogItem {
        // Every option is converted against this item's price, so each option's price difference
        // is measured from it; the conversion recurses into buildItem for the option's own
        // product.
        val options = options.mapNotNull { option ->
            tryOrNull { optionToCatalogOption(option, price, type) }
        }
        // The notes are evaluated once and reused both for the activity check and for the item's
        // additionalNote.
        val activeNotes = conditionalAdditionalNotes(lookup.id)
        val isAgeRestricted = ageRestrictedProductIds.contains(lookup.id)
        // An item that is inactive at scheduleTime, or at the current time when none is set,
        // throws instead of being returned; every caller catches this through tryOrNull, so the
        // item disappears from the result.
        if (!activeNotes.isProductActive(localClock, scheduleTime)) {
            throw InvalidProductException(message = "Product is not active during the specified time range")
        }
        // Arguments are positional and must stay in the order of RestaurantCatalogItem's
        // constructor; the EVM options are both filtered into their own list and used for the flag
        // that follows.
        val item = RestaurantCatalogItem(
            null,
            lookup.id,
            type.toRestaurantCatalogItemType(),
            productType,
            productUrlFor(lookup.id, ChannelMenuImageType.DETAIL),
            productUrlFor(lookup.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(lookup.id),
            localization.findGenericNameById(lookup.id),
            localization.findSizeNameById(lookup.id),
            localization.findNameById(lookup.id),
            energy,
            isAgeRestricted,
            energyFormatter.hasRequiredData(energy) && !hideNutritionValues,
            formatEnergy(energy),
            options,
            options.filter { it.productType == ProductType.EVM },
            options.any { it.productType == ProductType.EVM },
            if (isParent) {
                // Only parent items get a recipe; option items built with isParent false have a
                // null recipe, so the parent-link loops below skip them.
                Recipe(
                    ingredients = lookup.findProductIngredients().mapIndexedNotNull { ingredientIndex, customization ->
                        tryOrNull { customizationToIngredient(customization, ingredientIndex) }
                    },
                    extras = lookup.findProductExtras().mapIndexedNotNull { extraIndex, customization ->
                        tryOrNull { customizationToExtra(customization, extraIndex) }
                    },
                    comments = lookup.findProductComments().mapIndexedNotNull { commentIndex, customization ->
                        tryOrNull { customizationToComment(customization, commentIndex) }
                    },
                    choices = lookup.choices.mapIndexedNotNull { choiceIndex, choice ->
                        tryOrNull { choiceToRecipeChoice(choice, choiceIndex, lookup.id) }
                    },
                )
            } else {
                null
            },
            hasDefaultChoices(lookup.id),
            isAvailable(lookup.id),
            groupInfo?.groupId,
            groupInfo?.groupName,
            activeNotes,
        )
        // Components are created before the item exists, so their parent links can only be set
        // afterwards; each call to asParent is made separately per component.
        item.recipe?.ingredients?.forEach { it.parent = item.asParent() }
        item.recipe?.extras?.forEach { it.parent = item.asParent() }
        item.recipe?.comments?.forEach { it.parent = item.asParent() }
        item.recipe?.choices?.forEach { it.parent = item.asParent() }
        // The providers capture the raw price and convert it on each call, so the shown price
        // follows the formatter at the time it is read.
        item.priceProvider = { priceFormatter.toCurrencyMajorUnit(price) }
        item.formattedPriceProvider = { formatCurrency(priceFormatter.toCurrencyMajorUnit(price)) }
        return item
    }

    // Converts one option of a menu item into a catalog option holding a full nested item, priced
    // relative to the parent item's price.
    private fun optionToCatalogOption(
        option: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.Options,
        price: Int,
        type: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType,
    ): Option {
        // An option without an id cannot be looked up; the throw makes buildItem's tryOrNull drop
        // this option.
        if (option.id == null) {
            throw InvalidProductException(message = "Missing product ID")
        }
        // With no parent passed, optionQuantity searches the menus for the first item listing this
        // option id.
        val quantity = optionQuantity(option.id, null)
        val lookup = findProductById(option.id) ?: throw InvalidProductException(
            option.id,
            "Missing product lookup",
        )
        // The nested item has no options and no recipe, which stops the recursion after one level.
        val item = buildItem(
            lookup = lookup,
            options = emptyList(),
            type = type,
            price = option.price ?: 0,
            isParent = false,
            productType = quantity,
            energy = findEnergyById(option.id) ?: EnergyValue(null, null),
        )
        // The nested item's notes are checked again here, so an inactive option is dropped from
        // the parent's option list.
        if (!item.additionalNote.isProductActive(localClock, scheduleTime)) {
            throw InvalidProductException(message = "Product is not active during the specified time range")
        }
        // Arguments are positional and must stay in the order of Option's constructor; the
        // localized name is passed in two positions.
        val catalogOption = Option(
            item,
            option.id,
            quantity,
            0,
            productUrlFor(option.id, ChannelMenuImageType.DETAIL),
            productUrlFor(option.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(option.id),
            localization.findNameById(option.id),
            localization.findSizeNameById(option.id),
            localization.findNameById(option.id),
            isAvailable(option.id),
            localization.findSizeSymbolById(option.id),
        )
        // A missing option price counts as 0, both for its own price and for the difference.
        val optionPrice = option.price ?: 0
        catalogOption.priceProvider = { formatOptionCurrency(priceFormatter.toCurrencyMajorUnit(optionPrice)) }
        // For example, a parent price of 300 and an option price of 450 give a difference of 150
        // before conversion and formatting; a cheaper option gives a negative difference.
        catalogOption.priceDifferenceProvider = {
            formatOptionCurrency(priceFormatter.toCurrencyMajorUnit(optionPrice - price))
        }
        return catalogOption
    }

    // Product type of the option with the given identifier: 2 for meals, 0 otherwise.
    private fun optionQuantity(
        id: Long,
        parentItem: RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item? = null,
    ): Int {
        // When no menu item lists the id among its options, the result is 0.
        val item = parentItem ?: itemToSearch(id = id)
        return item?.run {
            when (type) {
                Item.OptionType.Item -> 0
                Item.OptionType.ItemSizes -> 0
                Item.OptionType.ItemAndMeals -> {
                    // Inside run, this.id is the menu item's own id, so the option that is the
                    // item itself counts as 0 and any other option counts as a meal with 2.
                    if (this.id == id) 0 else 2
                }
                Item.OptionType.Meals -> 2
            }
        } ?: 0
    }

    // Returns null when a choice refers to a choice menu that the channel lacks; it throws for a
    // static choice whose defaults are not all positive, and both outcomes drop the choice in
    // buildItem.
    private fun choiceToRecipeChoice(
        choice: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.ProductChoice,
        choiceIndex: Int,
        id: Long,
    ): RestaurantCatalogItem.Recipe.Component.Choice? {
        val menuItem =
            if (choice.id != null) {
                // A choice with an id uses the channel's choice menu and copies its items and
                // groups into a new ChoiceMenu, then sets the quantities from the product's
                // choice.
                channel.choiceMenuLookup[choice.id]?.let {
                    ChoiceMenu(it.id, it.itemsOrNull, it.groupsOrNull).apply {
                        minQuantity = choice.calculateMinQuantity()
                        maxQuantity = choice.calculateMaxQuantity()
                        defaultQuantity = choice.calculateDefaultQuantity()
                    }
                }
            } else {
                // A choice without an id is static: every default must be non-null and positive.
                // For example, defaults [5, 0] give solution [5], which differs from the original
                // list, so this throws, while [5, 5] pass and become the single item 5 after
                // distinct.
                val solution =
                    choice.defaults.filterNotNull().filter {
                        it > 0
                    }
                if (choice.defaults != solution) {
                    throw InvalidProductException(
                        id,
                        "Expected static choice at index $choiceIndex to have solution",
                    )
                }
                // The static choice receives a synthetic id derived from the owning product id and
                // the choice's index, so two static choices of one product get different ids.
                ChoiceMenu(StaticChoiceId.of(id, choiceIndex).id, solution.distinct(), null).apply {
                    minQuantity = choice.calculateMinQuantity()
                    maxQuantity = choice.calculateMaxQuantity()
                    defaultQuantity = choice.calculateDefaultQuantity()
                }
            }
        if (menuItem == null) {
            return null
        }
        // Arguments are positional and must stay in the order of Choice's constructor; the
        // quantities are recomputed from the product's choice rather than read from menuItem.
        return RestaurantCatalogItem.Recipe.Component.Choice(
            null,
            choiceIndex,
            menuItem.id,
            9,
            choice.calculateMinQuantity(),
            choice.calculateMaxQuantity(),
            choice.calculateDefaultQuantity(),
            0,
            0,
            productUrlFor(menuItem.id, ChannelMenuImageType.DETAIL),
            accessibilityStringFor(menuItem.id),
            productUrlFor(menuItem.id, ChannelMenuImageType.THUMBNAIL),
            localization.findNameById(menuItem.id),
            localization.findGenericNameById(menuItem.id),
            localization.findNameById(menuItem.id),
            true,
            choiceMenuToItem(menuItem),
            null,
            null,
            false,
        ).also { it.item?.parent = it.asParent() }
    }

    // Mirrors customizationToExtra and customizationToComment except for the component class and
    // the fourth constructor argument; the single image URL is the thumbnail.
    private fun customizationToIngredient(
        customization: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization,
        ingredientIndex: Int,
    ): Recipe.Component.Ingredient {
        return Recipe.Component.Ingredient(
            null,
            ingredientIndex,
            customization.id,
            0,
            customization.calculateMinQuantity(),
            customization.calculateMaxQuantity(),
            customization.default,
            0,
            0,
            productUrlFor(customization.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(customization.id),
            localization.findNameById(customization.id),
            localization.findGenericNameById(customization.id),
            localization.findNameById(customization.id),
            isAvailable(customization.id),
            customizationToItem(customization),
            customization.type.toCustomizationType(),
        ).also { it.item?.parent = it.asParent() }
    }

    // Same shape as customizationToIngredient, building an Extra component with its own index.
    private fun customizationToExtra(
        customization: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization,
        extraIndex: Int,
    ): Recipe.Component.Extra {
        return Recipe.Component.Extra(
            null,
            extraIndex,
            customization.id,
            0,
            customization.calculateMinQuantity(),
            customization.calculateMaxQuantity(),
            customization.default,
            0,
            0,
            productUrlFor(customization.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(customization.id),
            localization.findNameById(customization.id),
            localization.findGenericNameById(customization.id),
            localization.findNameById(customization.id),
            isAvailable(customization.id),
            customizationToItem(customization),
            customization.type.toCustomizationType(),
        ).also { it.item?.parent = it.asParent() }
    }

    // Same shape as customizationToIngredient, building a Comment component with a different
    // fourth constructor argument.
    private fun customizationToComment(
        customization: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization,
        commentIndex: Int,
    ): Recipe.Component.Comment {
        return Recipe.Component.Comment(
            null,
            commentIndex,
            customization.id,
            4,
            customization.calculateMinQuantity(),
            customization.calculateMaxQuantity(),
            customization.default,
            0,
            0,
            productUrlFor(customization.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(customization.id),
            localization.findNameById(customization.id),
            localization.findGenericNameById(customization.id),
            localization.findNameById(customization.id),
            isAvailable(customization.id),
            customizationToItem(customization),
            customization.type.toCustomizationType(),
        ).also { it.item?.parent = it.asParent() }
    }

    // Builds the item for a choice menu: its items become ingredients with zero quantities, and
    // its groups become nested choices converted by calling this method recursively, so deeply
    // nested groups build deep trees.
    private fun choiceMenuToItem(menu: ChoiceMenu): RestaurantCatalogItem {
        // A choice menu id with no product lookup, such as a static choice id, gets null energy
        // fields.
        val energy = menu.id.let { findEnergyById(it) } ?: EnergyValue(null, null)
        val item = RestaurantCatalogItem(
            null,
            menu.id,
            RestaurantCatalogItem.Type.Item,
            9,
            productUrlFor(menu.id, ChannelMenuImageType.DETAIL),
            productUrlFor(menu.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(menu.id),
            localization.findNameById(menu.id),
            localization.findGenericNameById(menu.id),
            localization.findNameById(menu.id),
            EnergyValue(energy.energy, energy.kCal),
            ageRestrictedProductIds.contains(menu.id),
            energyFormatter.hasRequiredData(energy) && !hideNutritionValues,
            formatEnergy(energy),
            emptyList(),
            emptyList(),
            false,
            Recipe(
                ingredients = menu.items.mapIndexedNotNull { index, ingredient ->
                    tryOrNull {
                        // Each ingredient gets a full item through buildItem when its product
                        // exists; if that throws, for example for an inactive product, the whole
                        // ingredient is dropped by tryOrNull.
                        val ingredientEnergy = ingredient.let { findEnergyById(it) } ?: EnergyValue(null, null)
                        Recipe.Component.Ingredient(
                            null,
                            index,
                            ingredient,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            productUrlFor(ingredient, ChannelMenuImageType.THUMBNAIL),
                            accessibilityStringFor(ingredient),
                            localization.findNameById(ingredient),
                            localization.findGenericNameById(ingredient),
                            localization.findNameById(ingredient),
                            isAvailable(ingredient),
                            findProductById(ingredient)?.let { lookup ->
                                buildItem(
                                    lookup = lookup,
                                    options = listOf(),
                                    type = RestaurantMenusResponse.ChannelMenus.Channel.Menu.Item.OptionType.Item,
                                    price = 0,
                                    isParent = true,
                                    productType = ProductType.ITEM,
                                    energy = ingredientEnergy,
                                )
                            },
                            Recipe.Component.CustomizationType.Quantity,
                        ).also { it.item?.parent = it.asParent() }
                    }
                },
                extras = listOf(),
                comments = listOf(),
                // Nested choices take their quantities from the enclosing choice menu.
                choices = menu.groups.mapIndexed { index, group ->
                    Recipe.Component.Choice(
                        null,
                        index,
                        group.id,
                        9,
                        menu.minQuantity,
                        menu.maxQuantity,
                        menu.defaultQuantity,
                        0,
                        0,
                        productUrlFor(group.id, ChannelMenuImageType.DETAIL),
                        accessibilityStringFor(group.id),
                        productUrlFor(group.id, ChannelMenuImageType.THUMBNAIL),
                        localization.findNameById(group.id),
                        localization.findGenericNameById(group.id),
                        localization.findNameById(group.id),
                        true,
                        choiceMenuToItem(group),
                        null,
                        null,
                        false,
                    ).also { it.item?.parent = it.asParent() }
                },
            ),
            hasDefaultChoices(menu.id),
            true,
            additionalNote = conditionalAdditionalNotes(menu.id),
        )
        // Extras and comments are always empty here, so only ingredients and choices need their
        // parent links set.
        item.recipe?.ingredients?.forEach { it.parent = item.asParent() }
        item.recipe?.choices?.forEach { it.parent = item.asParent() }
        return item
    }

    // Builds a leaf item for a customization, with no options, no recipe and productType 0.
    private fun customizationToItem(customization: RestaurantMenusResponse.ChannelMenus.Channel.ProductLookup.Customization): RestaurantCatalogItem {
        val isAgeRestricted = ageRestrictedProductIds.contains(customization.id)
        // Energy stays null for a customization missing from the product lookup; the null is
        // passed on to hasRequiredData and formatEnergy.
        val energy = customization.id.let { findEnergyById(it) }
        return RestaurantCatalogItem(
            null,
            customization.id,
            RestaurantCatalogItem.Type.Item,
            0,
            productUrlFor(customization.id, ChannelMenuImageType.DETAIL),
            productUrlFor(customization.id, ChannelMenuImageType.THUMBNAIL),
            accessibilityStringFor(customization.id),
            localization.findNameById(customization.id),
            localization.findGenericNameById(customization.id),
            localization.findNameById(customization.id),
            EnergyValue(energy?.energy, energy?.kCal),
            isAgeRestricted,
            energyFormatter.hasRequiredData(energy) && !hideNutritionValues,
            formatEnergy(energy),
            listOf(),
            listOf(),
            false,
            null,
            hasDefaultChoices(customization.id),
            isAvailable(customization.id),
            additionalNote = conditionalAdditionalNotes(customization.id),
        )
    }

    /**
     * Returns true if the given menu item is available.
     */
    override fun isAvailable(id: Long): Boolean {
        // Only products listed among the restaurant's outages count as unavailable; an id missing
        // from the catalog still counts as available.
        return !restaurantStatus.productOutages.products.contains(id)
    }

    /**
     * Returns true if packaging modification is available at this restaurant when packaging options metadata exist
     */
    override fun isPackagingModificationAvailable(): Boolean = flexiblePackagingEnabled && hasPackaging

    // Uses the notes already stored on the item rather than evaluating them again.
    override fun isProductActive(item: RestaurantCatalogItem): Boolean {
        return item.additionalNote.isProductActive(localClock, scheduleTime)
    }

    /**
     * Returns the additional notes of the conditional menu modifications that are active for the given product,
     * or an empty list if they cannot be evaluated.
     */
    fun conditionalAdditionalNotes(id: Long): List<AdditionalNote> {
        // Any failure while evaluating or formatting, in any modification, makes the result empty
        // for the whole product, including modifications that were already found active.
        return try {
            // A product with no conditional modifications gets an empty list without any
            // expression being evaluated.
            val listOfConditionalMenus = channel.conditionalMenuModificationsLookup[id] ?: return emptyList()

            // Each modification's isActive expression is evaluated against scheduleTime, or the
            // current time from localClock when no schedule is set; a new evaluator is created for
            // each modification.
            val listOfValidModifications: List<Channel.ConditionalMenuModification> =
                listOfConditionalMenus.filter { modification ->
                    val conditionalMenuModificationEvaluator = ConditionalMenuModificationEvaluator(javascriptContext)
                    conditionalMenuModificationEvaluator.evaluate(
                        modification.isActive ?: "",
                        scheduleTime ?: LocalTime.now(localClock),
                    )
                }

            // Notes keep the order of the active modifications, and within one modification come
            // as deposit, then sugar levy, then time restriction.
            listOfValidModifications.flatMap { modification ->
                val listOfAdditionalNotes = mutableListOf<AdditionalNote>()
                modification.additionalData.deposit?.let {
                    listOfAdditionalNotes.add(
                        AdditionalNote(
                            AdditionalNoteType.BottleDeposit,
                            formatOptionCurrency(priceFormatter.toCurrencyMajorUnit(it.amount)),
                        ),
                    )
                }

                modification.additionalData.sugarLevy?.let {
                    listOfAdditionalNotes.add(
                        AdditionalNote(
                            AdditionalNoteType.SugarLevy,
                            formatOptionCurrency(priceFormatter.toCurrencyMajorUnit(it.amount)),
                        ),
                    )
                }

                // A time restriction carries a formatted amount of zero and the time ranges parsed
                // from its timeRange.
                modification.additionalData.timeRestriction?.let {
                    listOfAdditionalNotes.add(
                        AdditionalNote(
                            AdditionalNoteType.TimeRestriction,
                            formatOptionCurrency(priceFormatter.toCurrencyMajorUnit(0)),
                            it.timeRange.toTimeRangeList(),
                        ),
                    )
                }

                listOfAdditionalNotes
            }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /**
     * Returns the product identifiers of the menu with the given identifier, [id]. If the menu
     * can't be found then an empty sequence is returned.
     */
    override fun findAllItemIdsByMenuType(id: Long, channelName: String?): Sequence<Long> {
        // Falls back to an empty sequence when the menu is not found or has no products.
        return findMenuById(id, channelName)?.products?.asSequence() ?: emptySequence()
    }

    /**
     * Returns the product lookup for the given identifier.
     */
    override fun findProductById(id: Long): ProductLookup? = channel.productLookup[id]

    /**
     * Returns the menu for the given identifier.
     */
    fun findMenuById(id: Long, channelName: String?): Menu? {
        // A given channel name searches only that channel, and an unknown name gives null without
        // falling back to the selected channel.
        if (channelName != null) {
            return allChannels[channelName]?.menus?.firstOrNull { it.id == id }
        }
        return channel.menus.firstOrNull { it.id == id }
    }

    private fun findMenuGroupById(
        menuGroup: RestaurantMenusResponse.ChannelMenus.Channel.Menu.MenuGroup,
        id: Long,
    ): RestaurantMenusResponse.ChannelMenus.Channel.Menu.MenuGroup? {
        // The search is depth-first and pre-order, so a group matches before any of its
        // descendants.
        if (menuGroup.id == id) {
            return menuGroup
        }
        if (menuGroup.groups != null) {
            for (group in menuGroup.groups) {
                val foundGroup = findMenuGroupById(group, id)
                if (foundGroup != null) {
                    return foundGroup
                }
            }
        }
        return null
    }

    // All menu items of the channel, walking the menu groups recursively.
    private fun menuItems(): Sequence<Item> = sequence {
        // The sequence is lazy, so itemToSearch stops walking the menus at its first match.
        channel.menus.forEach { menu ->
            menu.groups.forEach { group -> yieldAll(groupItems(group)) }
        }
    }

    private fun groupItems(group: Menu.MenuGroup): Sequence<Item> = sequence {
        // A group's own items come before the items of its nested groups.
        group.items?.let { yieldAll(it) }
        group.groups?.forEach { yieldAll(groupItems(it)) }
    }

    // Options with a null id never match; when an id appears in several items, the first in menu
    // and group order wins.
    private fun itemToSearch(id: Long): Item? {
        return menuItems().firstOrNull {
            it.options.any { option ->
                option.id?.let {
                    it == id
                } ?: false
            }
        }
    }

    // Returns 0 for any channel other than the delivery channel, including a null channel name.
    override fun getMinimumDeliveryThreshold(scheduleTime: String?, channelName: String?): Int {
        if (channelName != channelNames.delivery) {
            return 0
        }
        // Unlike currentMenuType, there is no fallback to menu types that are neither open nor
        // closing soon, so with none of those the threshold is 0.
        return allMenuTypes(scheduleTime).firstOrNull {
            it.status == OPEN || it.status == CLOSING_SOON
        }?.minimumDeliveryThreshold ?: 0
    }

    /**
     * Returns true if the given product identifier is one of the channel's fees.
     */
    override fun isItemFee(id: Long): Boolean {
        // Any fee of the channel matches, including the bag fee.
        return channel.fees.find { it.id == id } != null
    }

    override fun getDriveThruArriveMessage(): DriveThruArriveMessage {
        val pointOfDistribution =
            findPointsOfDistribution().find { it.type == PodType.DRIVE_THRU }
        val driveThruEnd = pointOfDistribution?.openingHours?.rawEndTime
        val restaurantEndTime = getRestaurantInfo(false).rawEndTime
        val menuEndTime = currentMenuType()?.rawEndTime
        // The current time is read once so all three comparisons use the same moment.
        val currentTime = LocalTime.now(localClock)

        // This ensures the right order of preference to display
        val closeTime = when {
            // The menu end wins over the drive-thru end, which wins over the restaurant end, when
            // more than one falls within the warning threshold.
            currentTime.isWithinTime(menuEndTime, DRIVE_THRU_WARNING_THRESHOLD) -> menuEndTime
            currentTime.isWithinTime(driveThruEnd, DRIVE_THRU_WARNING_THRESHOLD) -> driveThruEnd
            currentTime.isWithinTime(restaurantEndTime, DRIVE_THRU_WARNING_THRESHOLD) -> restaurantEndTime
            else -> null
        }

        // The chosen end time is formatted in 12- or 24-hour style; when no end time is near, the
        // message is hidden and endTime holds the literal text empty.
        return closeTime?.run {
            DriveThruArriveMessage(
                showArriveBeforeMessage = true,
                endTime = shortFormat(twentyFourHoursClock),
            )
        } ?: DriveThruArriveMessage(showArriveBeforeMessage = false, endTime = "empty")
    }

    // Used only by findItemById to attach the caller's group id and name to the built item.
    data class GroupInfo(
        val groupId: Long?,
        val groupName: String?,
    )

    // Thrown by getTippingRange when a min or max expression yields a value of the wrong type.
    class DonationRangeException(message: String, cause: Throwable? = null) : IllegalArgumentException(message, cause)

    // Thrown by getTippingRange for other failures of the range expressions, and by
    // isTippingAvailable for any failure of the isActive expression.
    class DonationIsActiveException(message: String, cause: Throwable? = null) : IllegalArgumentException(message, cause)

    // Thrown by getPaperBagAvailability when the bag fee's isActive or isApplicable expression
    // cannot be evaluated or gives the wrong type.
    class BagFeeIsActiveOrApplicableException(message: String, cause: Throwable? = null) : IllegalArgumentException(message, cause)

    // Thrown by getPaperBagAvailability when the amount expression of the bag fee's second option
    // fails or gives the wrong type.
    class BagFeeQuantityOrAmountException(message: String, cause: Throwable? = null) : IllegalArgumentException(message, cause)
}
