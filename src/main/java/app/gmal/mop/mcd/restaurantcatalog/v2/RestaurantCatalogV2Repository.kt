/*
 * Serves a restaurant's catalog from one channel's menus and product lookups. It answers queries
 * for menus, categories and products by turning lookup records into CatalogCategory and
 * CatalogProduct trees, and it reports fees, schedules, delivery options and energy values. Menus
 * and categories are walked depth-first, and each product found goes through buildProduct. That
 * method builds meal entries through buildProductEntry and builds extras, add-ons, sizes and
 * choices through the build helpers, with buildItem and buildSolutionProduct recursing through
 * nested choice solutions. JavaScript expressions run in the shared javascriptContext decide
 * bag-fee activity and amount, and which conditional price modifications apply now. A product
 * inactive in timeRange makes buildProduct throw, and every path through this class logs that and
 * drops the product.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptException
import app.gmal.mop.javascript.JavascriptValueException
import app.gmal.mop.mcd.restaurantcatalog.InvalidProductException
import com.BagFee
import com.BagFeeInfo
import com.BusinessDayOfWeek
import com.Cart
import com.CatalogCategory
import com.CatalogData
import com.CatalogData.Catalog.Channel
import com.CatalogData.Catalog.Channel.ChoiceSolution
import com.CatalogData.Catalog.Channel.Menu
import com.CatalogData.Catalog.Channel.Menu.Category
import com.CatalogData.Catalog.Channel.Menu.MenuProduct
import com.CatalogData.Catalog.Channel.ProductLookup
import com.CatalogLogMessage
import com.CatalogLogger
import com.CatalogProduct
import com.CatalogProduct.Details.Options.AddOnOption
import com.CatalogProduct.Details.Options.ChoiceOption
import com.CatalogProduct.Details.Options.ExtraOption
import com.CatalogProduct.Details.Options.OptionType
import com.CatalogProduct.Details.Options.SizeOption
import com.CatalogRepository
import com.CatalogResources
import com.ChannelNames
import com.ChoiceHelper
import com.CurrencyFormatter
import com.DeliveryCalculator
import com.DeliveryOption
import com.DeliveryOverride
import com.EnergyFormatter
import com.EnergyInfo
import com.EnergyValues
import com.FeeCalculator
import com.FeeStatus
import com.ImageFormats
import com.ImageType
import com.JavascriptContext
import com.JavascriptJson
import com.JavascriptString
import com.JavascriptVariable
import com.Localization
import com.OpeningHoursCalculator
import com.OpeningStatus
import com.PriceFormatter
import com.PriceModification
import com.ProductCatalogProvider
import com.RestaurantDetails
import com.RestaurantScheduleProvider
import com.RestaurantStatus
import com.RestaurantStatusProvider
import com.ScheduleProvider
import com.ScheduleSlot
import com.TimeRestrictionSettings
import com.TimeSettings
import com.currentTime
import com.evaluate
import com.gz4
import com.imageUrl
import com.isActiveDuring
import com.isSizeOption
import com.k47
import com.optionReference
import com.optionTypeOf
import com.productReference
import com.staticChoiceId
import com.timeRestrictionExplanations
import com.timeSettingsOf
import com.timeVariableName
import com.zy4
import kotlinx.serialization.json.Json

/**
 * Repository for one selected channel. allChannels is consulted only when a lookup names another
 * channel by key or asks for a search across all channels. Constructor values without val are used
 * only to build the three calculators below.
 */
class RestaurantCatalogV2Repository(
    val logger: CatalogLogger,
    val channel: Channel,
    val allChannels: Map<String, Channel>,
    val restaurantStatus: RestaurantStatus,
    businessDayOfWeek: BusinessDayOfWeek,
    restaurantDetails: RestaurantDetails,
    val enabled: Boolean,
    val localization: Localization,
    val images: ImageFormats,
    val currencyFormatter: CurrencyFormatter,
    val optionsCurrencyFormatter: CurrencyFormatter,
    val channelNames: ChannelNames,
    val configuration: CatalogData.Configuration,
    deliveryCalculatorFlag: Boolean,
    feeCalculatorLimit: Int,
    val clock: gz4,
    val energyFormatter: EnergyFormatter,
    strictSpanish: Boolean,
    resources: CatalogResources,
    val javascriptContext: JavascriptContext,
    val feeId: Long,
    val quantityLimit: Int,
    val showAll: Boolean,
    val priceFormatter: PriceFormatter,
    val deliveryOverrides: () -> DeliveryOverride,
    val menuMinimumDeliveryThresholds: List<CatalogData.DeliverySettings.MinimumDeliveryThreshold>,
    menuMinimumDeliveryFees: Int,
    deliverySensitiveRestrictions: Int,
    timeRestrictionsAllowed: TimeRestrictionSettings,
    taxIncluded: Boolean,
    val timeRange: zy4,
) : CatalogRepository(),
    ProductCatalogProvider,
    RestaurantStatusProvider,
    RestaurantScheduleProvider {
    /**
     * Delivery options come from this calculator. It gets its own OpeningHoursCalculator, and so
     * do the fee calculator and the schedule provider, so the three do not share one instance.
     */
    val deliveryCalculator = DeliveryCalculator(
        restaurantStatus,
        restaurantDetails,
        businessDayOfWeek,
        channelNames.primary,
        channelNames.secondary,
        deliveryCalculatorFlag,
        OpeningHoursCalculator(resources, businessDayOfWeek, clock),
        enabled,
        clock,
        deliveryOverrides,
        timeRestrictionsAllowed,
        taxIncluded,
    )
    /**
     * Backs isAvailable and status. It is built from restaurantStatus.details plus the same clock
     * and override supplier that the delivery calculator receives.
     */
    val feeCalculator = FeeCalculator(
        restaurantStatus.details,
        businessDayOfWeek,
        restaurantDetails,
        OpeningHoursCalculator(resources, businessDayOfWeek, clock),
        channelNames,
        enabled,
        clock,
        strictSpanish,
        feeCalculatorLimit,
        deliveryOverrides,
        timeRange,
    )
    /**
     * Builds schedule slots only from the current channel's menus, so schedule and remainingTime
     * ignore every other channel.
     */
    val scheduleProvider = ScheduleProvider(
        channel.menus,
        businessDayOfWeek,
        enabled,
        localization,
        OpeningHoursCalculator(resources, businessDayOfWeek, clock),
        clock,
        menuMinimumDeliveryThresholds,
        menuMinimumDeliveryFees,
        strictSpanish,
        deliverySensitiveRestrictions,
    )
    val helper = ChoiceHelper()

    /**
     * Returns 0 unless menuEndDate equals the current channel name. Otherwise it asks for the
     * schedule of menuStartDate and takes remainingTime from the first slot that is OPEN or
     * CLOSING_SOON, again returning 0 when no slot is. Slot order decides: with a CLOSING_SOON
     * slot listed before an OPEN one, the CLOSING_SOON value wins.
     */
    override fun remainingTime(
        menuStartDate: String,
        menuEndDate: String,
    ): Int {
        val selectedDateMatchesCurrentDate = menuEndDate == channelNames.current
        if (!selectedDateMatchesCurrentDate) {
            return 0
        }
        val schedules = scheduleProvider.schedule(menuStartDate)
        return schedules
            .firstOrNull {
                it.status == OpeningStatus.OPEN ||
                    it.status == OpeningStatus.CLOSING_SOON
            }?.remainingTime ?: 0
    }

    override fun timeSource(): gz4 = clock

    override fun isEnabled(): Boolean = enabled

    override fun showsAll(): Boolean = showAll

    /**
     * Availability and fee status are passed through from feeCalculator unchanged.
     */
    override fun isAvailable(): Boolean = feeCalculator.isAvailable()

    override fun status(isDelivery: Boolean): FeeStatus = feeCalculator.status(isDelivery)

    override fun schedule(currentDate: String): List<ScheduleSlot> = scheduleProvider.schedule(currentDate)

    override fun deliveryOptions(
        flag: Boolean,
        date: String,
    ): List<DeliveryOption> = deliveryCalculator.deliveryOptions(flag, date)

    /**
     * Looks up the channel fee whose id equals feeId and returns BagFee(false) when there is none.
     * Otherwise both expressions run: isActive with no variables, and isApplicable with the cart
     * bound as cart. The fee applies only when both return true. Both are evaluated even when
     * isActive is false, so an isApplicable expression that cannot run still throws.
     */
    override fun bagFee(cart: Cart): BagFee {
        val activeAndApplicableExpression = channel.fees.firstOrNull { it.id == this.feeId }
        return if (activeAndApplicableExpression != null) {
            val cartDataJsonString =
                JavascriptJson(Json.encodeToString(Cart.serializer(), cart))
            val results = try {
                val isActive: Boolean =
                    this.javascriptContext
                        .evaluate(activeAndApplicableExpression.isActiveExpression ?: "")
                        .asBoolean()
                val isApplicable: Boolean =
                    this.javascriptContext
                        .evaluate(
                            activeAndApplicableExpression.isApplicableExpression ?: "",
                            mapOf(JavascriptVariable("cart") to cartDataJsonString),
                        ).asBoolean()
                isActive && isApplicable
            } catch (e: JavascriptValueException) {
                throw BagFeeIsActiveOrApplicableException(
                    "Expression `${activeAndApplicableExpression.isActiveExpression}` `${activeAndApplicableExpression.isApplicableExpression}` evaluated to invalid type: ${e.message}",
                    e,
                )
            } catch (e: JavascriptException) {
                throw BagFeeIsActiveOrApplicableException(
                    "Could not evaluate isActive or Applicable expression: `${activeAndApplicableExpression.isActiveExpression}` `${activeAndApplicableExpression.isApplicableExpression}`",
                    e,
                )
            }

            // Only the entry at index 1 of expressions is read; with fewer than two entries the
            // amount is null.
            val amount = try {
                activeAndApplicableExpression.expressions
                    .getOrNull(1)
                    ?.let {
                        // The script result is read as a double and truncated by toInt before
                        // conversion, so 2.9 becomes 2. The amount is then formatted with the main
                        // currency formatter, not the options one.
                        currencyFormatter.format(
                            priceFormatter.toAmount(
                                javascriptContext
                                    .evaluate(it.expression ?: "")
                                    .asDouble()
                                    .toInt(),
                            ),
                        )
                    }
            } catch (e: JavascriptValueException) {
                // Amount failures get their own exception type, distinct from the activity
                // failures above, so the two stages raise different types.
                throw BagFeeQuantityOrAmountException(
                    "Expression Quantity Or Amount evaluated to invalid type: ${e.message}",
                    e,
                )
            } catch (e: JavascriptException) {
                throw BagFeeQuantityOrAmountException(
                    "Could not evaluate Quantity Or Amount expression ",
                    e,
                )
            }

            // results can be false while amount is still set, because the amount is computed
            // regardless of activity.
            BagFee(results, amount)
        } else {
            BagFee(false)
        }
    }

    /**
     * Reports only whether a fee with feeId exists in this channel, together with feeId and a
     * fixed -1L. No expression runs here, so this can report true where bagFee reports the fee as
     * not applying.
     */
    override fun bagFeeInfo(): BagFeeInfo {
        val bagFeeExpression =
            channel.fees.firstOrNull {
                it.id ==
                    this.feeId
            }

        return BagFeeInfo(bagFeeExpression != null, this.feeId, -1L)
    }

    /**
     * Both periods are multiplied by 60 before being passed on; a configured firstPeriod of 15
     * becomes 900.
     */
    override fun timeSettings(): TimeSettings {
        val settings = configuration.timeSettings
        val firstPeriod = settings.firstPeriod * 60
        val secondPeriod = settings.secondPeriod * 60
        val firstTime = settings.firstTime
        val secondTime = settings.secondTime
        // Each time string is parsed through k47.Companion.a. A null string, or a parse that
        // throws, falls back to k47.a for the first time and k47.b for the second, so a bad
        // configured time does not throw here.
        return timeSettingsOf(
            firstPeriod,
            secondPeriod,
            firstTime?.let { runCatching { k47.Companion.a(it) }.getOrNull() }
                ?: k47.a,
            secondTime?.let { runCatching { k47.Companion.a(it) }.getOrNull() }
                ?: k47.b,
        )
    }

    /**
     * Energy visibility and text come straight from energyFormatter here, unlike the product
     * builders, which also hide energy when showAll is set.
     */
    override fun isEnergyVisible(status: EnergyInfo?): Boolean = energyFormatter.isVisible(status)

    override fun formatEnergy(status: EnergyInfo?): String = energyFormatter.format(status)

    override fun productName(productId: Long): String? = localization.productName(productId)

    /**
     * Option prices and main prices use separate formatters: optionsCurrencyFormatter here and
     * currencyFormatter below.
     */
    override fun formatOptionPrice(price: Double): String = optionsCurrencyFormatter.format(price)

    override fun formatPrice(price: Double): String = currencyFormatter.format(price)

    override fun currentChannelName(): String = channelNames.current

    /**
     * Returns null when the current channel has no lookup for the id. Otherwise it returns the
     * lookup's integer price converted by priceFormatter.toAmount.
     */
    override fun priceOf(productId: Long): Double? =
        this.findProductLookup(productId = productId)?.let { priceFormatter.toAmount(it.price()) }

    override fun maxQuantity(): Int = this.quantityLimit

    /**
     * A product counts as enabled unless its id is in the inventory's unavailable list, so ids the
     * catalog does not know are enabled too.
     */
    override fun isEnabledFor(productId: Long): Boolean =
        productId !in this.restaurantStatus.inventory.unavailableProductIds

    /**
     * Re-checks the modifications already attached to the product against clock and timeRange; the
     * conditional expressions are not run again.
     */
    override fun isActive(product: CatalogProduct): Boolean =
        isActiveDuring(product.modifications, clock, timeRange)

    /**
     * Reads index 1 of the lookup's nutrition values as an Int, so the array must hold at least
     * two entries. Zero means no energy and yields two nulls. Otherwise the first field is the
     * value divided by 1000 and the second the value divided by 4186.8, so 418680 gives 418.68 and
     * 100.0. A missing lookup or nutrition array returns null.
     */
    override fun energyOf(productId: Long): EnergyInfo? {
        val nutrition =
            this
                .findProductLookup(productId)
                ?.nutrition ?: return null
        val energy = nutrition[1].toInt()
        return EnergyValues(
            if (energy == 0) null else energy.toDouble() / 1000,
            if (energy != 0) energy / 4186.8 else null,
        )
    }

    /**
     * Yields the ids of the menu with id menuId, searched in the channel named by key, or in the
     * current channel when key is null. An unknown menu or channel gives an empty sequence.
     */
    override fun productIds(
        menuId: Long,
        key: String?,
    ): Sequence<Long> = this
        .findGroup(
            productId = menuId,
            key = key,
        )?.productIds
        ?.asSequence()
        ?: emptySequence()

    /**
     * Only the current channel is searched. Each category is built with products shown and
     * featuredCount as its featured limit: a featuredCount of 3 keeps the first three built
     * products of each category as featured, and null keeps none. A missing menu name becomes the
     * literal <name>.
     */
    override fun findMenu(
        menuId: Long,
        featuredCount: Int?,
    ): CatalogCategory? {
        val group = this.findGroup(productId = menuId, key = null) ?: return null

        return CatalogCategory(
            group.id,
            this.getLocalizedImageUrl(productId = group.id, imageType = ImageType.DETAIL),
            this.getLocalizedImageUrl(productId = group.id, imageType = ImageType.THUMBNAIL),
            this.localization.description(group.id),
            this.localization.menuName(group.id) ?: "<name>",
            group.categories.map { buildGroup(it, true, featuredCount) },
            highlighted = false,
        )
    }

    /**
     * Searches every menu of the current channel depth-first and stops at the first category, at
     * any nesting level, whose id equals categoryId. label decides whether products are built and
     * counts as true when null.
     */
    override fun findCategory(
        categoryId: Long,
        featuredCount: Int?,
        label: Boolean?,
    ): CatalogCategory? {
        val nestedGroup =
            this.channel.menus
                .flatMap {
                    it.categories
                }.firstNotNullOfOrNull { findNestedGroup(group = it, productId = categoryId) }

        return nestedGroup?.let { buildGroup(group = nestedGroup, showProducts = label ?: true, selectionSteps = featuredCount) }
    }

    /**
     * The lookup comes from the current channel or, with searchAllChannels, from the first channel
     * in allChannels iteration order that has it. Either way a missing lookup returns null. The
     * menu entry offering the product as a choice is searched only in the current channel's menus.
     */
    override fun findProduct(
        productId: Long,
        groupId: Long?,
        groupName: String?,
        detailed: Boolean,
        searchAllChannels: Boolean,
    ): CatalogProduct? {
        val lookup =
            if (searchAllChannels) {
                this.allChannels.entries.firstNotNullOfOrNull { it.value.productLookups[productId] } ?: return null
            } else {
                findProductLookup(productId) ?: return null
            }

        // The first menu product, in menu order, whose choices include the id supplies price, kind
        // and meal entries; later matches are ignored.
        val selection =
            allMenuProducts().firstOrNull { product ->
                product.choices.any { it.productId == productId }
            }

        val choices: List<MenuProduct.Option>
        val status: EnergyInfo
        val price: Int
        val type: MenuProduct.Type
        var selectionKind = 0
        // With a selection, the price is that choice's price or 0, and the selection's full choice
        // list becomes the meal entries. Without one, the lookup's own price is used, and more
        // than one lookup choice marks it as a meal with selection kind 2. Three choices yield
        // Meals; one or none yield Item.
        if (selection != null) {
            // first cannot fail here, because the selection was picked for containing a choice
            // with this id.
            price = selection.choices.first { it.productId == productId }.price ?: 0
            selectionKind = getSelectionKind(productId = productId, productSelection = selection)
            choices = selection.choices
            type = selection.type
            val option = choices.firstOrNull { it.productId == productId }
            // option is the same choice found above, so energy is looked up for productId itself.
            status = option?.productId?.let { energyOf(it) } ?: EnergyValues(null, null)
        } else {
            price = lookup.price()
            if (lookup.choices().size > 1) {
                selectionKind = 2
                type = MenuProduct.Type.Meals
            } else {
                type = MenuProduct.Type.Item
            }
            status = energyOf(lookup.id) ?: EnergyValues(null, null)
            choices = emptyList()
        }

        // Any Throwable from building, including the inactive-time InvalidProductException, is
        // logged and turned into null. The caller's group id and name travel into the product
        // through GroupInfo.
        return try {
            buildProduct(
                lookup = lookup,
                choices = choices,
                type = type,
                mainSize = price,
                shouldShowLabel = true,
                selectionStep = selectionKind,
                status = status,
                positions = GroupInfo(groupId, groupName),
            )
        } catch (e: Throwable) {
            this.logger.log(e, CatalogLogMessage)
            null
        }
    }

    // Every product of every menu category, subcategories included.
    private fun allMenuProducts(): Sequence<MenuProduct> =
        sequence {
            // Menus and their categories are visited in list order. Because this is a lazy
            // sequence, a firstOrNull over it stops walking at the first match.
            for (menu in channel.menus) {
                for (category in menu.categories) {
                    yieldAll(categoryProducts(category))
                }
            }
        }

    /**
     * Emits a category's own products before those of its subcategories, recursing depth-first.
     * For category A with product a1 and subcategory B with product b1, the order is a1, b1. Null
     * products or subcategories are skipped.
     */
    private fun categoryProducts(category: Category): Sequence<MenuProduct> =
        sequence {
            category.products?.let { yieldAll(it) }
            category.subcategories?.forEach { yieldAll(categoryProducts(it)) }
        }

    /**
     * Lookups come only from the current channel, so options, energy and modifiers of a product
     * found through searchAllChannels are still resolved against the current channel.
     */
    fun findProductLookup(productId: Long): ProductLookup? = this.channel.productLookups[productId]

    /**
     * With a key, the menu is looked up in that channel of allChannels, and an unknown key gives
     * null. Without a key, the current channel is used. productId is compared with menu ids.
     */
    fun findGroup(
        productId: Long,
        key: String?,
    ): Menu? =
        if (key != null) {
            this.allChannels[key]?.menus?.firstOrNull { it.id == productId }
        } else {
            this.channel.menus.firstOrNull { it.id == productId }
        }

    /**
     * Pre-order depth-first search. The category itself is checked first, then each subcategory
     * subtree in order, and the first match is returned. The whole tree is walked when nothing
     * matches.
     */
    fun findNestedGroup(
        group: Category,
        productId: Long,
    ): Category? {
        if (group.id == productId) return group

        group.subcategories?.forEach {
            val match = findNestedGroup(it, productId)
            if (match != null) return match
        }

        return null
    }

    /**
     * Converts an integer amount through priceFormatter.toAmount and formats it with the options
     * formatter, so modification amounts are shown like option prices.
     */
    fun formatAmount(quantity: Int): String = formatOptionPrice(priceFormatter.toAmount(quantity))

    /**
     * Counts entries that are null or non-zero, so productIds of [null, 0, 7] gives 2.
     */
    fun countSelectedChoices(lookup: ProductLookup.Choice): Int =
        lookup.productIds.count {
            it ==
                null ||
                it != 0L
        }

    /**
     * Counts every entry, nulls and zeros included: [null, 0, 7] gives 3.
     */
    fun countOptions(lookup: ProductLookup.Choice): Int = lookup.productIds.size

    /**
     * Applies the same null-or-non-zero test as countSelectedChoices and gives the same numbers, 2
     * for [null, 0, 7].
     */
    fun countNonZeroChoices(lookup: ProductLookup.Choice): Int =
        lookup.productIds.count {
            it ==
                null ||
                it != 0L
        }

    /**
     * Counts leading non-null portions only and stops at the first null, so [a, b, null, c] gives
     * 2, not 3.
     */
    fun countNonNullSizes(lookup: ProductLookup.Option): Int =
        lookup.portions
            .takeWhile {
                it !=
                    null
            }.size

    /**
     * Counts all portions but one, floored at zero: four portions give 3 and an empty list gives
     * 0.
     */
    fun countOptionalSizes(lookup: ProductLookup.Option): Int =
        maxOf(0, lookup.portions.size - 1)

    /**
     * Returns false when the current channel has no lookup. Otherwise it returns true if any
     * choice holds an entry that is null or non-zero, the same test as countSelectedChoices.
     */
    fun hasSelectedOptions(productId: Long): Boolean {
        val lookup = findProductLookup(productId) ?: return false
        return lookup.choices().any { choice ->
            choice.productIds.any { it == null || it != 0L }
        }
    }

    /**
     * Keeps the product's conditional modifications whose expression returns true, with the
     * current time bound as a string under timeVariableName. Each kept modification's effects then
     * become up to three PriceModification entries. A product without conditional modifications
     * gets an empty list.
     */
    fun getConditionalModifiers(productId: Long): List<PriceModification> =
        runCatching {
            val products =
                this.channel.conditionalModifications[productId]
                    ?: return@runCatching emptyList<PriceModification>()

            val conditionalModifiersExpressions =
                products.filter {
                    val expression = it.expression ?: ""
                    // The time is read again for each modification, so modifications checked in
                    // one call can see slightly different times. A null expression is evaluated as
                    // an empty string.
                    val now = zy4.currentTime(clock)
                    val variables = mapOf(JavascriptVariable(timeVariableName) to JavascriptString(now.toString()))
                    try {
                        this.javascriptContext
                            .evaluate(expression, variables)
                            .asBoolean()
                    } catch (e: JavascriptValueException) {
                        // This exception does not reach the caller: the enclosing runCatching
                        // catches it, and getOrElse turns the whole result into an empty list,
                        // dropping every other modification too.
                        throw ConditionalMenuModificationTimeEvaluationException(
                            "Expression `$expression` evaluated to invalid type: ${e.message}",
                            e,
                        )
                    } catch (e: JavascriptException) {
                        throw ConditionalMenuModificationTimeEvaluationException(
                            "Could not evaluate expression: `$expression`",
                            e,
                        )
                    }
                }

            // Effects are emitted in a fixed order per modification: bottle deposit, sugar levy,
            // then time restriction. A modification whose three effects are all null adds nothing.
            conditionalModifiersExpressions.flatMap { expression ->
                buildList<PriceModification> {
                    expression.effects.bottleDeposit?.let {
                        add(
                            PriceModification(
                                PriceModification.Type.BottleDeposit,
                                formatAmount(it.amount),
                                emptyList(),
                            ),
                        )
                    }
                    expression.effects.sugarLevy?.let {
                        add(
                            PriceModification(
                                PriceModification.Type.SugarLevy,
                                formatAmount(it.amount),
                                emptyList(),
                            ),
                        )
                    }
                    // A time restriction carries no price, so its amount is formatAmount(0) and
                    // its period becomes explanation text.
                    expression.effects.timeRestriction?.let {
                        add(
                            PriceModification(
                                PriceModification.Type.TimeRestriction,
                                formatAmount(0),
                                timeRestrictionExplanations(it.period),
                            ),
                        )
                    }
                }
            }
        }.getOrElse { emptyList() }

    /**
     * Builds an add-on from a lookup option. price receives the option's position in its filtered
     * list from buildProduct. The nested product from buildSimpleProduct is linked back to the
     * add-on after construction, because the add-on must exist before optionReference can point to
     * it.
     */
    fun buildAddOn(
        option: ProductLookup.Option,
        price: Int,
    ): AddOnOption {
        val addOn =
            AddOnOption(
                null,
                price,
                option.productId,
                0,
                this.countNonNullSizes(option),
                this.countOptionalSizes(option),
                option.defaultQuantity,
                0,
                0,
                this.getImageUrl(option.productId, ImageType.THUMBNAIL),
                this.localization.productName(option.productId),
                this.localization.description(option.productId),
                this.localization.productName(option.productId),
                this.isEnabledFor(option.productId),
                this.buildSimpleProduct(option),
                optionTypeOf(option.type),
            )
        addOn.product?.parent = optionReference(addOn)
        return addOn
    }

    /**
     * Built the same way as buildAddOn, differing only in the option class. The nested product's
     * parent is likewise set afterwards.
     */
    fun buildExtra(
        option: ProductLookup.Option,
        price: Int,
    ): ExtraOption {
        val extra =
            ExtraOption(
                null,
                price,
                option.productId,
                0,
                this.countNonNullSizes(option),
                this.countOptionalSizes(option),
                option.defaultQuantity,
                0,
                0,
                this.getImageUrl(option.productId, ImageType.THUMBNAIL),
                this.localization.productName(option.productId),
                this.localization.description(option.productId),
                this.localization.productName(option.productId),
                this.isEnabledFor(option.productId),
                this.buildSimpleProduct(option),
                optionTypeOf(option.type),
            )
        extra.product?.parent = optionReference(extra)
        return extra
    }

    /**
     * The product id only picks the language code of the product's text. The URL is built from the
     * product image format, that language code and the image type. A product with no text passes a
     * null language code.
     */
    fun getImageUrl(
        productId: Long,
        imageType: ImageType,
    ): String {
        val languageCode = this.localization.productText(productId)?.languageCode
        return imageUrl(
            this.images.productImageFormat,
            languageCode,
            imageType,
        )
    }

    /**
     * Same as getImageUrl but uses the category image format; menus and categories call it with
     * their own ids.
     */
    fun getLocalizedImageUrl(
        productId: Long,
        imageType: ImageType,
    ): String {
        val languageCode = this.localization.productText(productId)?.languageCode
        return imageUrl(
            this.images.categoryImageFormat,
            languageCode,
            imageType,
        )
    }

    /**
     * Throws InvalidProductException when the menu product has no id or the current channel has no
     * lookup for it, and lets buildProduct's inactive-time exception through; buildGroup catches
     * these per product. The price is that of the choice matching the product's own id, or 0.
     */
    fun buildProductFromGroupItem(
        selection: MenuProduct,
        showChoices: Boolean,
        showDetails: Boolean,
    ): CatalogProduct {
        val productId =
            selection.productId ?: throw InvalidProductException(
                message = "Missing product ID",
            )
        val quantity = selection.choices.find { choice -> choice.productId == productId }?.price ?: 0
        val lookup =
            findProductLookup(productId = productId)
                ?: throw InvalidProductException(productId, "Missing product lookup")
        val status = this.energyOf(productId) ?: EnergyValues(null, null)

        // showChoices false drops all meal entries. The selection step is always 0 for group
        // items.
        return this.buildProduct(
            lookup = lookup,
            choices = if (showChoices) selection.choices else emptyList(),
            type = selection.type,
            mainSize = quantity,
            shouldShowLabel = showDetails,
            selectionStep = 0,
            status = status,
        )
    }

    /**
     * Returns 0 or 2. Without a given selection, it takes the first menu product in the current
     * channel that lists productId as a choice, and returns 0 when none does. Item and ItemSizes
     * give 0 and Meals gives 2. For ItemAndMeals the result is 0 only when productId is the menu
     * product's own id, so any other choice of it gives 2.
     */
    fun getSelectionKind(
        productId: Long,
        productSelection: MenuProduct?,
    ): Int {
        val selection =
            productSelection ?: (
                allMenuProducts()
                    .firstOrNull {
                        it.choices.any { product ->
                            product.productId ==
                                productId
                        }
                    } ?: return 0
                )

        return when (selection.type) {
            MenuProduct.Type.Item -> 0

            MenuProduct.Type.ItemAndMeals -> {
                if (selection.productId == productId) 0
                else 2
            }

            MenuProduct.Type.ItemSizes -> 0

            MenuProduct.Type.Meals -> 2
        }
    }

    /**
     * Builds one meal entry from a menu choice. selectionStep receives the parent's mainSize from
     * buildProduct and is used only for the price difference. The entry's own kind comes from
     * getSelectionKind, searched afresh. The entry is built with no nested choices and no details.
     */
    fun buildProductEntry(
        data: MenuProduct.Option,
        selectionStep: Int,
        type: MenuProduct.Type,
    ): CatalogProduct.MealItem {
        val productId =
            data.productId ?: throw InvalidProductException(
                message = "Missing product ID",
            )
        val selectionKind = this.getSelectionKind(productId = productId, productSelection = null)
        val lookup =
            findProductLookup(productId = productId)
                ?: throw InvalidProductException(productId, "Missing product lookup")
        val status = this.energyOf(productId) ?: EnergyValues(null, null)

        val product =
            buildProduct(
                lookup = lookup,
                choices = emptyList(),
                type = type,
                mainSize = data.price ?: 0,
                shouldShowLabel = false,
                selectionStep = selectionKind,
                status = status,
            )
        // Entries outside timeRange are refused; the runCatching in buildProduct logs them and
        // leaves them out.
        if (!isActiveDuring(product.modifications, clock, this.timeRange)) {
            throw InvalidProductException(
                message = "Product is not active during the specified time range",
            )
        }

        return CatalogProduct.MealItem(
            product,
            productId,
            selectionKind,
            0,
            this.getImageUrl(productId = productId, imageType = ImageType.DETAIL),
            this.getImageUrl(productId = productId, imageType = ImageType.THUMBNAIL),
            this.localization.productName(productId),
            this.localization.displayName(productId),
            this.localization.productName(productId),
            isEnabledFor(productId),
            this.localization.productText(productId)?.shortName ?: "<s>",
        ).also { productEntry ->
            val price = data.price ?: 0
            // Price providers are lambdas evaluated on demand. The Int price is captured, so every
            // call formats the same value.
            productEntry.formattedPriceProvider = {
                formatPrice(priceFormatter.toAmount(price))
            }

            // The difference is this entry's price minus the parent's mainSize: 650 and 500 give
            // 150 before toAmount, and a cheaper entry gives a negative value.
            productEntry.formattedPriceDifferenceProvider = {
                formatOptionPrice(priceFormatter.toAmount(price - selectionStep))
            }
        }
    }

    /**
     * Built like buildExtra but with 4 as its fourth argument. quantity receives the option's
     * position among the size options.
     */
    fun buildSizeOption(
        option: ProductLookup.Option,
        quantity: Int,
    ): SizeOption {
        val size =
            SizeOption(
                null,
                quantity,
                option.productId,
                4,
                this.countNonNullSizes(option),
                this.countOptionalSizes(option),
                option.defaultQuantity,
                0,
                0,
                this.getImageUrl(option.productId, ImageType.THUMBNAIL),
                this.localization.productName(option.productId),
                this.localization.description(option.productId),
                this.localization.productName(option.productId),
                this.isEnabledFor(option.productId),
                this.buildSimpleProduct(option),
                optionTypeOf(option.type),
            )

        size.product?.parent = optionReference(size)
        return size
    }

    /**
     * Builds a leaf product for an option: Item kind, no entries, no details, and energy from the
     * current channel's lookup. Conditional modifiers are attached, but unlike buildProduct, an
     * option inactive in timeRange is not rejected.
     */
    fun buildSimpleProduct(option: ProductLookup.Option): CatalogProduct {
        // energyOf returns EnergyValues whenever it returns anything, which keeps the casts below
        // valid. When it returns null, both energy fields are null, and the formatter still
        // receives that null.
        val status = this.energyOf(option.productId)
        return CatalogProduct(
            null,
            option.productId,
            CatalogProduct.Kind.Item,
            0,
            this.getImageUrl(option.productId, ImageType.DETAIL),
            this.getImageUrl(option.productId, ImageType.THUMBNAIL),
            this.localization.productName(option.productId),
            this.localization.description(option.productId),
            this.localization.productName(option.productId),
            EnergyValues(
                status?.let { (it as EnergyValues).kilojoules },
                status?.let { (it as EnergyValues).kilocalories },
            ),
            energyFormatter.isVisible(status) && !this.showAll,
            formatEnergy(status),
            emptyList(),
            emptyList(),
            false,
            null,
            hasSelectedOptions(option.productId),
            isEnabledFor(option.productId),
            modifications = getConditionalModifiers(option.productId),
        )
    }

    /**
     * Builds a category and, recursively, all its subcategories with the same flags. Each product
     * that fails to build is logged and left out, so a category can return fewer products than its
     * menu data lists. The featured list is the first selectionSteps built products of this
     * category only, or empty when selectionSteps is null.
     */
    fun buildGroup(
        group: Category,
        showProducts: Boolean,
        selectionSteps: Int?,
    ): CatalogCategory {
        val groupProducts = group.products
        val products =
            if (showProducts && groupProducts != null) {
                groupProducts.mapNotNull {
                    runCatching {
                        buildProductFromGroupItem(
                            selection = it,
                            showChoices = true,
                            showDetails = true,
                        )
                    }.onFailure { failure ->
                        this.logger.log(failure, CatalogLogMessage)
                    }.getOrNull()
                }
            } else {
                emptyList()
            }

        return CatalogCategory(
            group.id,
            this.getLocalizedImageUrl(
                productId = group.id,
                imageType = ImageType.DETAIL,
            ),
            this.getLocalizedImageUrl(
                productId = group.id,
                imageType = ImageType.THUMBNAIL,
            ),
            this.localization.description(group.id),
            this.localization.productName(group.id),
            group.subcategories?.map { buildGroup(it, showProducts, selectionSteps) } ?: emptyList(),
            products,
            selectionSteps?.let { products.take(it) }
                ?: emptyList(),
            false,
        )
    }

    /**
     * Builds a catalog product from a lookup. Meal entries are built from choices with mainSize as
     * their price base; entries of kind 2 also form the next list and set the flag after it.
     * Conditional modifiers are evaluated for the lookup id, and InvalidProductException is thrown
     * when they make the product inactive in timeRange. Details are built only when
     * shouldShowLabel is true.
     */
    fun buildProduct(
        lookup: ProductLookup,
        choices: List<MenuProduct.Option>,
        type: MenuProduct.Type,
        mainSize: Int,
        shouldShowLabel: Boolean,
        selectionStep: Int,
        status: EnergyInfo,
        positions: GroupInfo? = null,
    ): CatalogProduct {
        val entries =
            choices
                .mapNotNull { product ->
                    kotlin
                        .runCatching {
                            buildProductEntry(
                                data = product,
                                selectionStep = mainSize,
                                type = type,
                            )
                        }.onFailure { e ->
                            this.logger.log(e, CatalogLogMessage)
                        }.getOrNull()
                }

        // Entries are built before this check, so their expressions run even for a product that is
        // then rejected.
        val modifications = this.getConditionalModifiers(productId = lookup.id)
        if (!isActiveDuring(modifications, clock, timeRange)) {
            throw InvalidProductException(
                message = "Product is not active during the specified time range",
            )
        }

        // Maps each menu type one to one onto the product kind.
        val kind =
            when (type) {
                MenuProduct.Type.Item -> CatalogProduct.Kind.Item
                MenuProduct.Type.ItemAndMeals -> CatalogProduct.Kind.ItemAndMeals
                MenuProduct.Type.ItemSizes -> CatalogProduct.Kind.ItemSizes
                MenuProduct.Type.Meals -> CatalogProduct.Kind.Meals
            }

        return CatalogProduct(
            null,
            lookup.id,
            kind,
            selectionStep,
            this.getImageUrl(productId = lookup.id, imageType = ImageType.DETAIL),
            this.getImageUrl(productId = lookup.id, imageType = ImageType.THUMBNAIL),
            this.localization.productName(lookup.id),
            this.localization.description(lookup.id),
            this.localization.productName(lookup.id),
            status,
            energyFormatter.isVisible(status) && !this.showAll,
            energyFormatter.format(status),
            entries,
            entries.filter { it.kind == 2 },
            entries.any { it.kind == 2 },
            if (shouldShowLabel) {
                // Options are split by default quantity: positive ones become extras, zero or
                // negative ones that are not sizes become add-ons, and size options become sizes.
                // A size option with a positive default quantity therefore appears among both
                // extras and sizes. The index passed on is the position within each filtered list,
                // and each option that fails is logged and skipped.
                CatalogProduct.Details(
                    lookup
                        .options()
                        .filter {
                            it.defaultQuantity >
                                0
                        }.mapIndexedNotNull { j, option ->
                            kotlin
                                .runCatching {
                                    this.buildExtra(
                                        option = option,
                                        price = j,
                                    )
                                }.onFailure { e ->
                                    this.logger.log(e, CatalogLogMessage)
                                }.getOrNull()
                        },
                    lookup
                        .options()
                        .filter {
                            it.defaultQuantity <= 0 &&
                                !isSizeOption(
                                    it,
                                )
                        }.mapIndexedNotNull { j, option ->
                            kotlin
                                .runCatching {
                                    this.buildAddOn(
                                        option = option,
                                        price = j,
                                    )
                                }.onFailure { e ->
                                    this.logger.log(e, CatalogLogMessage)
                                }.getOrNull()
                        },
                    lookup
                        .options()
                        .filter {
                            isSizeOption(
                                it,
                            )
                        }.mapIndexedNotNull { j, option ->
                            kotlin
                                .runCatching {
                                    this.buildSizeOption(
                                        option = option,
                                        quantity = j,
                                    )
                                }.onFailure { e ->
                                    this.logger.log(e, CatalogLogMessage)
                                }.getOrNull()
                        },
                    lookup
                        .choices()
                        .mapIndexedNotNull { index, choice ->
                            kotlin
                                .runCatching {
                                    // Choices become ChoiceOptions through buildItem. A choice
                                    // whose solution is missing yields null and is dropped. The
                                    // index passed is the position in the full choice list.
                                    this.buildItem(
                                        choice = choice,
                                        quantity = index,
                                        selectedProductId = lookup.id,
                                    )
                                }.onFailure { e ->
                                    this.logger.log(e, CatalogLogMessage)
                                }.getOrNull()
                        },
                )
            } else {
                null
            },
            this@RestaurantCatalogV2Repository.hasSelectedOptions(
                productId = lookup.id,
            ),
            isEnabledFor(lookup.id),
            positions?.groupId,
            positions?.groupName,
            modifications,
        ).also { product ->
            product.details?.extras?.forEach { option ->
                option.parent = productReference(product)
            }
            // Parent links to the product are set after construction for every detail list, extras
            // included just above. They point the opposite way to the optionReference links set
            // inside each option builder.
            product.details?.addOns?.forEach { option ->
                option.parent = productReference(product)
            }
            product.details?.sizes?.forEach { option ->
                option.parent = productReference(product)
            }
            product.details?.choices?.forEach { option ->
                option.parent = productReference(product)
            }

            // Both price providers read the captured mainSize lazily, so they report the price
            // passed in, which can be a choice price rather than the lookup's own price.
            product.priceProvider = {
                this@RestaurantCatalogV2Repository.priceFormatter.toAmount(mainSize)
            }

            product.formattedPriceProvider = {
                this@RestaurantCatalogV2Repository.formatPrice(
                    priceFormatter.toAmount(
                        mainSize,
                    ),
                )
            }
        }
    }

    /**
     * Builds the product for a choice solution, recursing through its nested choices. Each child
     * solution becomes a ChoiceOption whose product is built by this method again, so recursion
     * ends at solutions with null or empty choices. The solution's ids become extras. The result
     * is always of Item kind and marked enabled, and every choice option's enabled flag is fixed
     * to true.
     */
    fun buildSolutionProduct(solution: ChoiceSolution): CatalogProduct {
        val status = energyOf(solution.productId) ?: EnergyValues(null, null)
        val detailUrl = getImageUrl(solution.productId, ImageType.DETAIL)
        val thumbnailUrl = getImageUrl(solution.productId, ImageType.THUMBNAIL)
        val name = localization.productName(solution.productId)
        val description = localization.description(solution.productId)
        val formattedName = localization.productName(solution.productId)
        // energyOf yields EnergyValues, or the default above replaces its null, so this cast
        // holds.
        val energy = EnergyValues((status as EnergyValues).kilojoules, status.kilocalories)
        val energyVisible = energyFormatter.isVisible(status) && !showAll
        val formattedEnergy = energyFormatter.format(status)

        // Each id's index becomes the extra's second field, and its product is a full buildProduct
        // of the id's lookup, or null when the current channel has none. Failures, including an
        // inactive-time rejection, are logged and the extra is dropped.
        val extras =
            (solution.productIds ?: emptyList()).mapIndexedNotNull { index, optionId ->
                kotlin
                    .runCatching {
                        val optionStatus = energyOf(optionId) ?: EnergyValues(null, null)
                        val optionThumbnailUrl = getImageUrl(optionId, ImageType.THUMBNAIL)
                        val optionName = localization.productName(optionId)
                        val optionDescription = localization.description(optionId)
                        val optionFormattedName = localization.productName(optionId)
                        val optionEnabled = isEnabledFor(optionId)
                        val optionProduct =
                            findProductLookup(optionId)?.let { lookup ->
                                buildProduct(
                                    lookup = lookup,
                                    choices = emptyList(),
                                    type = MenuProduct.Type.Item,
                                    mainSize = 0,
                                    shouldShowLabel = true,
                                    selectionStep = 0,
                                    status = optionStatus,
                                )
                            }
                        ExtraOption(
                            null,
                            index,
                            optionId,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            optionThumbnailUrl,
                            optionName,
                            optionDescription,
                            optionFormattedName,
                            optionEnabled,
                            optionProduct,
                            OptionType.Quantity,
                        ).also { extra -> extra.product?.parent = optionReference(extra) }
                    }.onFailure { e ->
                        this.logger.log(e, CatalogLogMessage)
                    }.getOrNull()
            }

        // Children take the counts of this solution, not their own. buildItem sets those counts on
        // the top-level solution before calling here.
        val choices =
            (solution.choices ?: emptyList()).mapIndexed { index, child ->
                ChoiceOption(
                    null,
                    index,
                    child.productId,
                    9,
                    solution.selectedCount,
                    solution.optionCount,
                    solution.nonZeroCount,
                    0,
                    0,
                    getImageUrl(child.productId, ImageType.DETAIL),
                    getImageUrl(child.productId, ImageType.THUMBNAIL),
                    localization.productName(child.productId),
                    localization.description(child.productId),
                    localization.productName(child.productId),
                    true,
                    buildSolutionProduct(child),
                    null,
                    null,
                    false,
                ).also { option -> option.product?.parent = optionReference(option) }
            }

        val product =
            CatalogProduct(
                null,
                solution.productId,
                CatalogProduct.Kind.Item,
                9,
                detailUrl,
                thumbnailUrl,
                name,
                description,
                formattedName,
                energy,
                energyVisible,
                formattedEnergy,
                emptyList(),
                emptyList(),
                false,
                CatalogProduct.Details(extras, emptyList(), emptyList(), choices),
                hasSelectedOptions(solution.productId),
                true,
                modifications = getConditionalModifiers(solution.productId),
            )
        // Parent links are set once the product exists. Only extras and choices are linked,
        // because add-ons and sizes are empty here.
        product.details?.extras?.forEach { option ->
            option.parent = productReference(product)
        }
        product.details?.choices?.forEach { option ->
            option.parent = productReference(product)
        }
        return product
    }

    /**
     * Turns a lookup choice into a ChoiceOption, or returns null when the choice names a solution
     * the current channel lacks. With no solutionId, every entry must be a non-null positive id,
     * because the filtered list must equal the original: [3, 5] passes, while [3, 0] or [3, null]
     * throws InvalidProductException. Such a static choice gets its id from staticChoiceId of the
     * product id and index, and has no nested choices.
     */
    fun buildItem(
        choice: ProductLookup.Choice,
        quantity: Int,
        selectedProductId: Long,
    ): ChoiceOption? {
        val item =
            when (val groupId = choice.solutionId) {
                null -> {
                    val positiveChoices = choice.productIds.filterNotNull().filter { it > 0L }
                    if (choice.productIds != positiveChoices) {
                        throw InvalidProductException(
                            selectedProductId,
                            "Expected static choice at index $quantity to have solution",
                        )
                    }

                    ChoiceSolution(
                        staticChoiceId(selectedProductId, quantity),
                        positiveChoices.toList(),
                        null,
                    )
                }

                else -> {
                    // A new ChoiceSolution is built from the stored one, so the counts set below
                    // land on the new object, not the stored entry.
                    this.channel.choiceSolutions[groupId]?.let {
                        ChoiceSolution(it.productId, it.productIds, it.choices)
                    }
                }
            }?.apply {
                // The same three counts are set on the solution and again on the option below;
                // buildSolutionProduct reads them from the solution for its child options.
                this.selectedCount = this@RestaurantCatalogV2Repository.countSelectedChoices(choice)
                this.optionCount = this@RestaurantCatalogV2Repository.countOptions(choice)
                this.nonZeroCount = this@RestaurantCatalogV2Repository.countNonZeroChoices(choice)
            } ?: return null

        val choiceOption =
            ChoiceOption(
                null,
                quantity,
                item.productId,
                9,
                this.countSelectedChoices(choice),
                this.countOptions(choice),
                this.countNonZeroChoices(choice),
                0,
                0,
                this.getImageUrl(item.productId, ImageType.DETAIL),
                this.getImageUrl(item.productId, ImageType.THUMBNAIL),
                this.localization.productName(item.productId),
                this.localization.description(item.productId),
                this.localization.productName(item.productId),
                true,
                this.buildSolutionProduct(item),
                null,
                null,
                false,
            )
        choiceOption.product?.parent = optionReference(choiceOption)
        return choiceOption
    }

    /**
     * Carries the requesting group's id and name into the product. Only findProduct passes one;
     * other builds leave both null.
     */
    data class GroupInfo(
        val groupId: Long?,
        val groupName: String?,
    )

    /**
     * Raised when a bag-fee activity or applicability expression fails to evaluate or yields an
     * unusable type, with the script error kept as its cause.
     */
    class BagFeeIsActiveOrApplicableException(
        message: String,
        cause: Throwable,
    ) : IllegalArgumentException(
            message,
            cause,
        )

    /**
     * Raised for the bag-fee amount expression. Nothing in this class catches it, so it reaches
     * the caller of bagFee.
     */
    class BagFeeQuantityOrAmountException(
        message: String,
        cause: Throwable,
    ) : IllegalArgumentException(
            message,
            cause,
        )
}
