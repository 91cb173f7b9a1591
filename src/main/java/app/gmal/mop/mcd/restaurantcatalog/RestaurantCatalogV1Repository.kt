/*
 * Builds the app's restaurant catalog from several raw backend responses: market menu types, store
 * products and prices, restaurant information, menu categories and image metadata. Menu types and
 * categories become RestaurantCatalogGroup trees through recursive walks over the parentId links,
 * and only products sold for "Pickup" are kept. Each product becomes a RestaurantCatalogItem with
 * options, recipe components and price lambdas that work out prices when they are called. Opening
 * hours for menus, points of distribution and the whole restaurant are picked per weekday from the
 * injected clock. An overnight entry from the previous weekday wins after midnight, and a product
 * whose conversion fails is logged and skipped through tryOrNull.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.logging.Logger
import app.gmal.mop.mcd.order.PaperBagAvailability
import app.gmal.mop.mcd.order.v2.api.Cart
import app.gmal.mop.mcd.restaurantcatalog.MarketCatalogsResponse.Response.MenuType
import app.gmal.mop.mcd.restaurantcatalog.MenuCategoriesResponse.Response.Category
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType.DayPartType
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogResponse.Store.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.Location
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.MenuTypeCalendarItem
import app.gmal.mop.mcd.restaurantcatalog.RestaurantInformationResponse.Response.Restaurant.TableService
import app.gmal.mop.text.CurrencyFormatter
import app.gmal.mop.text.EnergyFormatter
import app.gmal.mop.time.McdTimeZoneRules
import app.gmal.mop.time.isAfter
import app.gmal.mop.time.isBefore
import app.gmal.mop.time.isClosingFollowingDay
import app.gmal.mop.time.isMinuteCloseBy
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.shortFormat
import app.gmal.mop.time.withStdOffset
import app.gmal.mop.util.LocalizedString
import com.Clock
import com.LocalTime
import com.TimeZoneDate
import com.current
import com.defaultClock
import com.now

/**
 * Holds every response as read-only constructor state and keeps no cache. Each query searches the
 * lists again, and time-based results read the clock at call time, so two calls can give different
 * opening statuses.
 */
internal class RestaurantCatalogV1Repository(
  private val market: MarketCatalogsResponse.Response,
  private val store: RestaurantCatalogResponse.Store,
  private val restaurantInformation: RestaurantInformationResponse.Response.Restaurant,
  private val menuCategories: MenuCategoriesResponse.Response,
  private val productImagesResponse: ProductImagesResponse,
  private val languageCountryCode: String,
  private val priceTypeId: Int,
  private val currencyFormatter: CurrencyFormatter,
  private val optionsCurrencyFormatter: CurrencyFormatter,
  private val energyFormatter: EnergyFormatter,
  private val staticAssetsMarketUrl: String,
  override val twentyFourHoursClock: Boolean,
  private val logger: Logger,
  private val localizedString: LocalizedString,
  private val productDimensionSorter: ProductDimensionSorter,
  private val enableFrontCounterEatIn: Boolean,
  override val clock: Clock = defaultClock()
) : RestaurantCatalogRepository() {

  /**
   * Keeps valid menu types in ascending id order and drops any without a calendar entry for the
   * current weekday, or for the previous weekday while an overnight span is still running.
   */
  override fun allMenuTypes(): List<RestaurantCatalogMenuType> {
    // Noon is tested before 08:00. A menu running 07:00–14:00 is therefore Lunch, one running
    // 06:00–10:30 is Breakfast, and one running 15:00–22:00 is Other.
    fun getDayPartType(calendarItem: MenuTypeCalendarItem): DayPartType = when {
      LocalTime(12, 0).isWithin(calendarItem.startTime, calendarItem.endTime) -> DayPartType.Lunch
      LocalTime(8, 0).isWithin(calendarItem.startTime, calendarItem.endTime) -> DayPartType.Breakfast
      else -> DayPartType.Other
    }

    return market.menuTypes
      .filter { it.isValid }
      .sortedBy { it.id }
      .mapNotNull { menuType ->
        val calendarItem = findMenuTypeCalenderItem(menuType.id) ?: return@mapNotNull null
        // An exact locale match with languageCountryCode; when none exists the names become the
        // literal placeholder strings below rather than DefaultMenuTypeName.
        val name = menuType.names.firstOrNull { it.locale == languageCountryCode }
        RestaurantCatalogMenuType(
          id = menuType.id,
          dayPartType = getDayPartType(calendarItem),
          shortName = name?.shortName ?: "<short name>",
          longName = name?.longName ?: "<long name>",
          description = menuType.description,
          openingTime = calendarItem.startTime.shortFormat(twentyFourHoursClock),
          closingTime = calendarItem.endTime.shortFormat(twentyFourHoursClock),
          closesFollowingDay = calendarItem.startTime.isClosingFollowingDay(calendarItem.endTime, LocalTime.now(clock)),
          openingStatus = computeMenuStatus(calendarItem.startTime, calendarItem.endTime, LocalTime.now(clock)),
          rawStartTime = calendarItem.startTime,
          rawEndTime = calendarItem.endTime,
        )
      }
  }

  /**
   * Delegates to the energy formatter; toRestaurantCatalogItem fills hasEnergy with the same
   * check.
   */
  override fun canFormatEnergy(energy: Energy?) = energyFormatter.hasRequiredData(energy)

  /**
   * Counts only products that are both listed in the category and sold for pickup. With recursive
   * set, the category's direct products are checked first and then every descendant category at
   * any depth.
   */
  internal fun categoryHasProducts(id: Long, recursive: Boolean = false): Boolean {
    fun hasProducts(categoryId: Long) = store.products.any { it.isInCategory(categoryId) && it.isAvailableForPickup() }

    return when {
      hasProducts(id) -> true
      recursive -> findDescendentCategoriesByCategoryId(id).any { hasProducts(it.id) }
      else -> false
    }
  }

  // A menu status is: "closing soon" when the close time is between (CLOSING_SOON_THRESHOLD / close time)
  override fun computeMenuStatus(startTime: LocalTime, endTime: LocalTime, now: LocalTime) = when {
    // The closing-soon window is checked before the plain open window, so the last
    // CLOSING_SOON_THRESHOLD before endTime reports CLOSING_SOON and never OPEN.
    now.isWithin(endTime - CLOSING_SOON_THRESHOLD, endTime) -> MenuStatus.CLOSING_SOON
    now.isWithin(startTime, endTime) -> MenuStatus.OPEN
    else -> MenuStatus.CLOSED
  }

  /**
   * Builds the single table-service pod. Its opening status uses the now argument, while
   * closesFollowingDay reads the injected clock.
   */
  internal fun createTableServicePod(lobbyHours: Location.OpeningHours, range: TableService.TableServiceTimeRange?, now: LocalTime = LocalTime.current(defaultClock())): PointOfDistribution {
    // The configured range is used only when its enabled flag is true and its time is non-null.
    // For example, an enabled range with a null startTime still falls back to the lobby's
    // fromTime.
    val tableServiceStartTime = (if (range?.enabled == true) range.startTime else null) ?: lobbyHours.fromTime
    val tableServiceEndTime = (if (range?.enabled == true) range.endTime else null) ?: lobbyHours.toTime

    val isClosingFollowingDay = tableServiceStartTime.isClosingFollowingDay(tableServiceEndTime, LocalTime.now(clock))

    val defaultLabelForPod = PodType.TABLE_SERVICE.label
    // locationId is fixed at 2, the same location that findPointsOfDistribution looks up for the
    // lobby hours.
    return PointOfDistribution(
      type = PodType.TABLE_SERVICE,
      label = defaultLabelForPod,
      locationId = 2,
      openingHours = PointOfDistribution.OpeningHours(
        openingTime = tableServiceStartTime.shortFormat(twentyFourHoursClock),
        closingTime = tableServiceEndTime.shortFormat(twentyFourHoursClock),
        closesFollowingDay = isClosingFollowingDay,
        openingStatus = computeOpeningStatus(tableServiceStartTime, tableServiceEndTime, now),
        rawStartTime = tableServiceStartTime,
        rawEndTime = tableServiceEndTime,
      ),
      eatingLocations = listOf(EatingLocation.EatIn),
    )
  }

  /**
   * Null when the product code is unknown or the product has no nutrition data.
   */
  override fun findEnergyById(id: Long) = findProductById(id)?.nutrition

  /**
   * A null includeChildren means true. The group is returned only when it or a descendant category
   * holds a pickup product, otherwise null.
   */
  override fun findGroupById(id: Long, highlightAmount: Int?, includeChildren: Boolean?) = findCategoryById(id)?.toRestaurantCatalogGroup(
    includeChildren ?: true,
    highlightAmount
  )?.takeIf {
    categoryHasProducts(it.id, true)
  }

  /**
   * Unlike findGroupById, no product check is applied to the menu-type group itself; only its
   * subgroups are filtered.
   */
  override fun findGroupByMenuTypeId(id: Long, highlightAmount: Int?) =
    findMenuTypeById(id)?.toRestaurantCatalogGroup(true, highlightAmount)

  /**
   * Any exception while converting the product, including an InvalidProductException from its
   * recipe, yields null instead of propagating.
   */
  override fun findItemById(id: Long, onlyAvailableForPickup: Boolean, inAllChannels: Boolean) = findProductById(id, onlyAvailableForPickup)?.tryOrNull {
    it.toRestaurantCatalogItem(includeOptions = true, includeRecipe = true, rootChoice = null)
  }

  /**
   * Invalid categories are treated as absent, so a lookup of an invalid id returns null.
   */
  private fun findCategoryById(id: Long) = menuCategories.categories.find { it.isValid && it.id == id }

  /**
   * Sorting by id gives subgroups and descendant walks a stable order.
   */
  private fun findChildCategoriesByCategoryId(id: Long) = menuCategories.categories
    .filter { it.isValid && it.parentId == id }
    .sortedBy { it.id }

  /**
   * Picks the opening-hours entry for the current moment, or null when the location has no entry
   * for the relevant weekday.
   */
  private fun findCurrentStoreOpeningHours(storeAreaOpeningHours: List<Location.OpeningHours>): Location.OpeningHours? {
    // Holds the weekday of the date one day before now in the clock's zone.
    val tomorrowDayOfWeek = TimeZoneDate
      .now(clock)
      .plusDays(-1)
      .dayOfWeek
    // An overnight entry (fromTime after toTime) for the previous weekday wins only while now
    // lies between midnight and its toTime. Otherwise today's entry is used, or null if there is
    // none.
    val yesterdayHours = storeAreaOpeningHours.find { it.dayOfWeekID == tomorrowDayOfWeek }
      ?.takeIf {
        // Example: yesterday's entry 22:00–02:00 is kept at 01:30 but skipped at 23:00, when
        // today's entry is looked up instead.
        isOpeningFromYesterday(it.fromTime, it.toTime)
      }
    // TimeZoneDate.now is read again here, so this weekday and the one above come from separate
    // clock reads.
    return yesterdayHours ?: storeAreaOpeningHours.find { it.dayOfWeekID == TimeZoneDate.now(clock).dayOfWeek }
  }

  /**
   * Pre-order depth-first walk: each child is followed by all of its descendants. For A with
   * children B (child B1) and C, the result is [B, B1, C]. The parentId links must not form a
   * cycle, or the recursion never ends.
   */
  private fun findDescendentCategoriesByCategoryId(id: Long): List<Category> {
    return findChildCategoriesByCategoryId(id).fold(listOf()) { acc, category ->
      acc + category + findDescendentCategoriesByCategoryId(category.id)
    }
  }

  /**
   * Returns the categories below id that have no children of their own. For A with children B
   * (child B1) and C, the result is [B1, C], and a category without children gives an empty list.
   */
  private fun findLeafCategoriesByCategoryId(id: Long): List<Category> {
    val result = mutableListOf<Category>()
    findChildCategoriesByCategoryId(id).forEach { category ->
      val children = findLeafCategoriesByCategoryId(category.id).ifEmpty { listOf(category) }
      result.addAll(children)
    }
    return result
  }

  /**
   * Null when the point of distribution names a location id absent from the restaurant
   * information.
   */
  private fun findLocation(pointOfDistribution: RestaurantInformationResponse.Response.Restaurant.PointOfDistribution) = restaurantInformation.locations.find {
    it.locationID == pointOfDistribution.locationID
  }

  /**
   * Invalid menu types are treated as absent.
   */
  private fun findMenuTypeById(id: Long) = market.menuTypes.find { it.isValid && it.id == id }

  /**
   * Applies the same previous-weekday overnight rule as findCurrentStoreOpeningHours, this time to
   * the menu-type calendar of one menu.
   */
  private fun findMenuTypeCalenderItem(id: Long): MenuTypeCalendarItem? {
    val tomorrowDayOfWeek = TimeZoneDate
      .now(clock)
      .plusDays(-1)
      .dayOfWeek

    // The entry must match both the menu type id and the previous weekday before the overnight
    // check runs.
    val yesterdayHours = restaurantInformation.storeMenuTypeCalendar.find { it.menuTypeID == id && it.weekday == tomorrowDayOfWeek }
      ?.takeIf { isOpeningFromYesterday(it.startTime, it.endTime) }
    return yesterdayHours ?: restaurantInformation.storeMenuTypeCalendar.find { it.menuTypeID == id && it.weekday == TimeZoneDate.now(clock).dayOfWeek }
  }

  /**
   * Falls back to DefaultMenuTypeName when no name carries the exact locale.
   */
  private fun findName(type: MenuType): MenuType.Name {
    return type.names.find { it.locale == languageCountryCode }
      ?: DefaultMenuTypeName
  }

  /**
   * Falls back to DefaultDisplayCategoryName when no name carries the exact locale.
   */
  private fun findName(category: Category): Category.Name {
    return category.names.find { it.locale == languageCountryCode }
      ?: DefaultDisplayCategoryName
  }

  /**
   * Product names are matched on languageId rather than locale, with DefaultProductName as the
   * fallback.
   */
  private fun findName(product: Product): Product.Names.Name {
    return product.names.names.find { it.languageId == languageCountryCode }
      ?: DefaultProductName
  }

  /**
   * Null only when the product code is unknown, since findName always returns a name.
   */
  override fun findNameById(id: Long) = findProductById(id)?.let { findName(it).name }

  /**
   * The first product with the code is taken; with onlyAvailableForPickup set, a product not sold
   * for pickup is returned as null.
   */
  internal fun findProductById(id: Long, onlyAvailableForPickup: Boolean = false): Product? {
    val product = store.products.find { it.productCode == id }
    return product?.takeIf { onlyAvailableForPickup == false || it.isAvailableForPickup() }
  }

  /**
   * Starts from the converted pods and appends a table-service pod only when POS table service is
   * enabled, location 2 exists and it has opening hours for now.
   */
  override fun findPointsOfDistribution(): List<PointOfDistribution> = restaurantInformation.pointsOfDistribution.toPointOfDistribution().toMutableList().apply {
    if (restaurantInformation.tableService.enablePOSTableService) {
      // Inside apply, this is the mutable list, so both early returns leave
      // findPointsOfDistribution with the pods built so far.
      val tableServiceLobbyLocation = restaurantInformation.locations.find { it.locationID == 2 } ?: return this
      val lobbyHours = findCurrentStoreOpeningHours(tableServiceLobbyLocation.storeAreaOpeningHours) ?: return this
      add(createTableServicePod(lobbyHours, restaurantInformation.tableService.tableServiceTimeRange, LocalTime.now(clock)))
    }
  }

  /**
   * Orders pickup products by their displaySequence within this category. A missing sequence is
   * null, and sortedBy puts nulls first.
   */
  private fun findProductsByCategoryId(id: Long) =
    store.products
      .filter { it.isInCategory(id) }
      .filter { it.isAvailableForPickup() }
      .sortedBy { product -> product.categories?.find { it.displayCategoryId == id }?.displaySequence }

  /**
   * Picks the price entry whose priceTypeId matches the one configured for this repository; null
   * when the product or that price type has no entry.
   */
  override fun findPriceById(id: Long): Double? = store.productPrice.find { it.productCode == id }
    ?.prices?.find { it.priceTypeId == priceTypeId }
    ?.price

  /**
   * Root categories are the valid ones with no parent that belong to the given menu type.
   */
  private fun findRootCategoriesByMenuTypeId(id: Long) = menuCategories.categories
    .filter { it.isValid && it.parentId == null && it.menuTypeId == id }
    .sortedBy { it.id }

  /**
   * Formats whole-item prices; option price differences use formatOptionCurrency's separate
   * formatter.
   */
  override fun formatCurrency(value: Double): String = currencyFormatter.format(value)

  override fun formatEnergy(energy: Energy?): String = energyFormatter.format(energy)

  override fun formatOptionCurrency(value: Double): String = optionsCurrencyFormatter.format(value)

  /**
   * Read from the restaurant's offer configuration on every access.
   */
  override val maxNumberOfRegularOffers: Int
    get() = restaurantInformation.offerConfiguration.maxNumberOfRegularOffers

  /**
   * The result depends only on the restaurant's auto bag sale flag, whatever the cart contains.
   */
  override fun getPaperBagAvailability(cart: Cart): PaperBagAvailability =
    PaperBagAvailability(isAvailable = restaurantInformation.autoBagSaleInformation.enabled)

  /**
   * A new object is built from the auto bag sale settings on every access.
   */
  override val restaurantCatalogBagInformation
    get() = RestaurantCatalogBagInformation(
      enableAutoBagSale = restaurantInformation.autoBagSaleInformation.enabled,
      bagProductCode = restaurantInformation.autoBagSaleInformation.bagProductCode,
      noBagProductCode = restaurantInformation.autoBagSaleInformation.noBagProductCode
    )

  /**
   * Outage codes are kept as strings, so the code is compared as its decimal text; a code not in
   * the list counts as available.
   */
  override fun isAvailable(productCode: Long) = !restaurantInformation.outageProductCodes.contains(productCode.toString())

  /**
   * Only a storeStatus of exactly 1 counts as open.
   */
  override val isRestaurantOpen
    get() = restaurantInformation.storeStatus == 1

  /**
   * Merges the opening hours of all converted pods into one restaurant-wide span. Pods without a
   * location or without hours for now are absent and do not count.
   */
  override fun getRestaurantInfo(isRestaurantClosed: Boolean): RestaurantInfo {
    val pointsOfDistribution = restaurantInformation.pointsOfDistribution.toPointOfDistribution().let {
      it.map { pod -> pod.openingHours }
    }
    // Splits pods by whether the start is after the end, which marks a span running past midnight.
    val podsWithoutEarliestOpeningFollowingDay = pointsOfDistribution
      .filterNot { it.rawStartTime.isAfter(it.rawEndTime) }
    val podsWithEarliestOpeningFollowingDay = pointsOfDistribution
      .filter { it.rawStartTime.isAfter(it.rawEndTime) }
    // The earliest start is taken from same-day spans first, then from overnight spans, and is
    // LocalTime.MIN when there are no pods.
    val podWithEarliestOpeningTimeToday = podsWithoutEarliestOpeningFollowingDay.minOfOrNull { it.rawStartTime }
      ?: podsWithEarliestOpeningFollowingDay.minOfOrNull { it.rawStartTime }
      ?: LocalTime.MIN
    // The latest end prefers overnight spans, since they end on the next day. Example: Counter
    // 05:00–23:00 and Drive-thru 23:00–06:00 give a start of 05:00 and an end of 06:00.
    val podWithLatestOpeningTimeFollowingDay = podsWithEarliestOpeningFollowingDay.maxOfOrNull { it.rawEndTime }
      ?: podsWithoutEarliestOpeningFollowingDay.maxOfOrNull { it.rawEndTime }
      ?: LocalTime.MIN
    // True when at least one pod reports that it closes on the following day.
    val restaurantClosesFollowingDay = pointsOfDistribution.any { it.closesFollowingDay }
    return RestaurantInfo(
      openingTime = podWithEarliestOpeningTimeToday.shortFormat(twentyFourHoursClock),
      closingTime = podWithLatestOpeningTimeFollowingDay.shortFormat(twentyFourHoursClock),
      closesFollowingDay = restaurantClosesFollowingDay,
      openingStatus = when {
        // The caller's closed flag overrides any hours-based status.
        isRestaurantClosed -> OpeningStatus.CLOSED
        // A start before the merged end while some pod runs past midnight means tomorrow's closing
        // is after today's opening. In the 05:00/06:00 example this reports OPEN and open24Hours
        // without checking the current time.
        podWithEarliestOpeningTimeToday.isBefore(podWithLatestOpeningTimeFollowingDay) && restaurantClosesFollowingDay -> OpeningStatus.OPEN
        else -> computeOpeningStatus(podWithEarliestOpeningTimeToday, podWithLatestOpeningTimeFollowingDay, LocalTime.now(clock))
      },
      open24Hours = (podWithEarliestOpeningTimeToday.isBefore(podWithLatestOpeningTimeFollowingDay) && restaurantClosesFollowingDay) ||
        podWithEarliestOpeningTimeToday.isMinuteCloseBy(podWithLatestOpeningTimeFollowingDay, TWENTY_FOUR_HOUR_THRESHOLD),
      rawStartTime = podWithEarliestOpeningTimeToday,
      rawEndTime = podWithLatestOpeningTimeFollowingDay,
    )
  }

  /**
   * The restaurant's timeZone value is applied as a standard offset from UTC.
   */
  override val timeZoneRules: McdTimeZoneRules
    get() = McdTimeZoneRules.UTC.withStdOffset(restaurantInformation.timeZone)

  /**
   * Requires a pod entry named exactly "Pickup"; a null pod list counts as not available.
   */
  private fun Product.isAvailableForPickup() = pod?.any { it.typeName == "Pickup" } == true

  /**
   * A null categories list counts as not in the category.
   */
  private fun Product.isInCategory(categoryId: Long) = categories?.any { it.displayCategoryId == categoryId } == true

  // product type 2 denotes a meal
  private fun Product.isMeal() = productType == 2

  /**
   * True only for an overnight span while now lies between midnight and the span's end. For
   * 22:00–02:00 this is true at 01:00 and false at 23:00 or 03:00.
   */
  private fun isOpeningFromYesterday(fromTime: LocalTime, toTime: LocalTime): Boolean {
    val now = LocalTime.now(clock)
    return fromTime.isAfter(toTime) && now.isWithin(LocalTime(0, 0, 0), toTime)
  }

  /**
   * Sorts pods by id, keeps those whose id matches a PodType, and drops any without a location or
   * current hours. A pod matching TABLE_SERVICE is dropped here, because table service comes only
   * from createTableServicePod.
   */
  private fun List<RestaurantInformationResponse.Response.Restaurant.PointOfDistribution>.toPointOfDistribution(): List<PointOfDistribution> {
    return sortedBy { it.pod }.filter { pointOfDistribution -> PodType.values().any { pointOfDistribution.pod == it.id } }.mapNotNull { pointOfDistribution ->
      val location = findLocation(pointOfDistribution) ?: return@mapNotNull null
      val currentStoreHours = findCurrentStoreOpeningHours(location.storeAreaOpeningHours) ?: return@mapNotNull null
      PointOfDistribution.OpeningHours(
        openingTime = currentStoreHours.fromTime.shortFormat(twentyFourHoursClock),
        closingTime = currentStoreHours.toTime.shortFormat(twentyFourHoursClock),
        closesFollowingDay = currentStoreHours.fromTime.isClosingFollowingDay(currentStoreHours.toTime, LocalTime.now(clock)),
        openingStatus = computeOpeningStatus(currentStoreHours.fromTime, currentStoreHours.toTime, LocalTime.now(clock)),
        rawStartTime = currentStoreHours.fromTime,
        rawEndTime = currentStoreHours.toTime
      ).let { openingHours ->
        PodType.values()
          .find { it != PodType.TABLE_SERVICE && pointOfDistribution.pod == it.id }
          ?.let { podType ->
            buildList {
              // The location's sale types are intersected with what each pod type allows, and an
              // empty result drops the pod. Example: a counter at a location with both sale types
              // gives [TakeOut] unless enableFrontCounterEatIn is set. The location list holds
              // only EatIn and TakeOut, so only pod types allowing one of those survive.
              if (location.saleTypeEatIn) {
                add(EatingLocation.EatIn)
              }

              if (location.saleTypeTakeOut) {
                add(EatingLocation.TakeOut)
              }
            }
              .intersect(
                when (podType) {
                  PodType.COUNTER -> if (enableFrontCounterEatIn) listOf(EatingLocation.EatIn, EatingLocation.TakeOut) else listOf(EatingLocation.TakeOut)
                  PodType.TABLE_SERVICE -> listOf(EatingLocation.EatIn)
                  PodType.CURBSIDE -> listOf(EatingLocation.TakeOut)
                  PodType.DRIVE_THRU -> listOf(EatingLocation.TakeOut)
                  PodType.DELIVERY -> listOf(EatingLocation.Delivery)
                  // A pod whose id matches SELF_RECOVER reaches this branch and throws, and
                  // nothing in this method catches it.
                  PodType.SELF_RECOVER -> throw IllegalArgumentException("Self Recover Pod shall not be created")
                }
              )
              .ifEmpty { null }
              ?.let {
                // The label is the enum constant's name.
                PointOfDistribution(
                  type = podType,
                  label = podType.name,
                  locationId = pointOfDistribution.locationID,
                  openingHours = openingHours,
                  eatingLocations = it.toList()
                )
              }
          }
      }
    }
  }

  /**
   * Builds a category group in one of four ways, chosen by includeChildren and by whether the
   * category directly holds pickup products.
   */
  private fun Category.toRestaurantCatalogGroup(includeChildren: Boolean, highlightAmount: Int?): RestaurantCatalogGroup {
    val name = findName(this)
    val products: List<Product>
    val categories: List<Category>
    // With children included, a category holding products lists its own products and those of all
    // descendants as items, with no subgroups. A category without them instead exposes its leaf
    // categories as subgroups.
    if (includeChildren) {
      if (categoryHasProducts(id)) {
        products = findProductsByCategoryId(id) +
          findDescendentCategoriesByCategoryId(id).flatMap { findProductsByCategoryId(it.id) }
        categories = listOf()
      } else {
        products = listOf()
        categories = findLeafCategoriesByCategoryId(id)
      }
    } else {
      // Without children, the category lists only its direct products, or else the flattened
      // products of all descendants. Subgroups are always empty in this case.
      val childCategories = findDescendentCategoriesByCategoryId(id)
      if (categoryHasProducts(id)) {
        products = findProductsByCategoryId(id)
        categories = listOf()
      } else {
        products = childCategories.flatMap { findProductsByCategoryId(it.id) }
        categories = listOf()
      }
    }

    // A product whose conversion throws is logged and left out, so items can be shorter than
    // products.
    val items = products.mapNotNull { product -> product.tryOrNull { it.toRestaurantCatalogItem(includeOptions = true, includeRecipe = true, rootChoice = null) } }
    return RestaurantCatalogGroup(
      id = id,
      displayImageUrl = buildDisplayImageUrl(),
      displayThumbnailUrl = buildDisplayThumbnailUrl(),
      shortName = name.shortName,
      longName = name.longName,
      subGroups = categories.mapNotNull {
        // Leaf subgroups are built with the same includeChildren flag and kept only when they or
        // their descendants hold a pickup product.
        it.toRestaurantCatalogGroup(includeChildren, highlightAmount).takeIf {
          categoryHasProducts(it.id, recursive = true)
        }
      },
      items = items,
      highlightedItems = if (highlightAmount != null) items.take(highlightAmount) else listOf(),
      hideMealPriceInListing = hideMealPriceInListing
    )
  }

  /**
   * Builds a menu-type group whose subgroups are its root categories, each built without children
   * so it lists products directly. Image URLs are empty strings because menu types carry no images
   * here.
   */
  private fun MenuType.toRestaurantCatalogGroup(includeChildCategory: Boolean, highlightAmount: Int?): RestaurantCatalogGroup {
    val categories: List<Category> = if (includeChildCategory) findRootCategoriesByMenuTypeId(id) else listOf()
    val name = findName(this)
    return RestaurantCatalogGroup(
      id = id,
      displayImageUrl = "",
      displayThumbnailUrl = "",
      shortName = name.shortName,
      longName = name.longName,
      // filter subgroup
      subGroups = categories.mapNotNull {
        // Root categories with no pickup product anywhere below them are dropped.
        it.toRestaurantCatalogGroup(false, highlightAmount)
          .takeIf { group -> categoryHasProducts(group.id, recursive = true) }
      },
      hideMealPriceInListing = false
    )
  }

  /**
   * Converts one product into a catalog item and wires up price lambdas for the item and each of
   * its options. Nested items are built without options, which stops dimensions from being
   * expanded at deeper levels.
   */
  private fun Product.toRestaurantCatalogItem(
    includeOptions: Boolean = false,
    includeRecipe: Boolean = false,
    rootChoice: Product.Recipe.Choice?
  ): RestaurantCatalogItem {
    val name = findName(this)
    // Options come from the dimensions in the order produced by productDimensionSorter.
    val options = this.let {
      if (includeOptions) {
        productDimensionSorter.sort(it.dimensions)
          .toRestaurantCatalogItemOptions()
      } else listOf()
    }
    // isChoice reads the raw product recipe, not the converted one, so it counts choices whether
    // or not they were filtered out.
    val restaurantCatalogItem = RestaurantCatalogItem(
      parent = null,
      id = productCode,
      type = toType(),
      productType = productType,
      displayImageUrl = buildDisplayImageUrl(),
      displayThumbnailUrl = buildDisplayThumbnailUrl(),
      shortName = name.name,
      accessibilityLabel = name.shortName,
      longName = name.longName,
      energy = EnergyValue(nutrition?.energy, nutrition?.kCal),
      hasEnergy = energyFormatter.hasRequiredData(nutrition),
      formattedEnergy = formatEnergy(nutrition),
      optionsChangingRecipe = options.filter { it.productType == 2 },
      hasMealOptions = options.any { it.productType == 2 },
      recipe = if (includeRecipe) toRecipe(rootChoice) else null,
      isChoice = recipe.choices.any { it.defaultQuantity > 0 },
      isAvailable = isAvailable(productCode),
      options = options
    ).apply {
      // Components are created with a null parent and linked back here, once the item exists to
      // serve as that parent.
      recipe?.ingredients?.forEach { it.setParent(asParent()) }
      recipe?.extras?.forEach { it.setParent(asParent()) }
      recipe?.comments?.forEach { it.setParent(asParent()) }
      recipe?.choices?.forEach { it.setParent(asParent()) }
    }
    // The calculator is called each time a lambda runs, so prices are computed when read rather
    // than at construction.
    val productPriceCalculatorV1 = ProductPriceCalculatorV1(restaurantCatalogItem, this@RestaurantCatalogV1Repository)
    restaurantCatalogItem.priceProvider = { productPriceCalculatorV1.price() }
    restaurantCatalogItem.formattedPriceProvider = { currencyFormatter.format(productPriceCalculatorV1.price()) }

    // Each option's difference is the option's price minus the base item's price. For example, a
    // base of 3.50 and an option at 4.20 give 0.70, formatted with the options formatter.
    options.forEach { option ->
      val optionPriceCalculatorV1 = ProductPriceCalculatorV1(option.item, this@RestaurantCatalogV1Repository)
      // The option's own price uses the main currency formatter, not the options formatter.
      option.priceProvider = { currencyFormatter.format(optionPriceCalculatorV1.price()) }
      option.priceDifferenceProvider = {
        optionsCurrencyFormatter.format(optionPriceCalculatorV1.price() - productPriceCalculatorV1.price())
      }
    }
    return restaurantCatalogItem
  }

  /**
   * Dimensions whose product is unknown, not sold for pickup, or fails conversion are dropped. The
   * option item is built without its own options.
   */
  private fun List<Product.Dimension>.toRestaurantCatalogItemOptions(): List<RestaurantCatalogItem.Option> = this.mapNotNull { dimension ->
    findProductById(dimension.productCode, true)?.let { optionProduct ->
      val name = findName(optionProduct)
      // A failure while converting the option product drops only this option.
      optionProduct.tryOrNull { restaurantCatalogItemProduct ->
        restaurantCatalogItemProduct.toRestaurantCatalogItem(includeOptions = false, includeRecipe = true, rootChoice = null)
      }?.let { item ->
        RestaurantCatalogItem.Option(
          item = item,
          productCode = dimension.productCode,
          productType = optionProduct.productType,
          dimensionId = dimension.sizeCodeId,
          displayImageUrl = optionProduct.buildDisplayImageUrl(),
          displayThumbnailUrl = optionProduct.buildDisplayThumbnailUrl(),
          shortName = name.name,
          accessibilityLabel = name.shortName,
          longName = name.longName,
          isAvailable = isAvailable(productCode = dimension.productCode),
          dimensionLabel = sizeCodeLabel(localizedString, dimension.sizeCodeId)
        )
      }
    }
  }

  /**
   * Classifies the product by its pickup-available dimension products.
   */
  private fun Product.toType(): RestaurantCatalogItem.Type {
    val optionProducts = dimensions
      .mapNotNull { findProductById(it.productCode, true) }

    return when {
      // No usable dimensions means a plain item.
      optionProducts.isEmpty() -> RestaurantCatalogItem.Type.Item
      // A single dimension pointing back at the product itself is also a plain item.
      optionProducts.size == 1 && optionProducts.first().productCode == this.productCode -> RestaurantCatalogItem.Type.Item
      // Any meal among the dimensions makes it ItemAndMeals; otherwise, for example small, medium
      // and large drinks, it is ItemSizes.
      optionProducts.any { it.isMeal() } -> RestaurantCatalogItem.Type.ItemAndMeals
      else -> RestaurantCatalogItem.Type.ItemSizes
    }
  }

  /**
   * Converts customer-friendly recipe parts. Each index is the position after filtering, and a
   * part that is skipped still uses up its index.
   */
  private fun Product.toRecipe(rootChoice: Product.Recipe.Choice?): RestaurantCatalogItem.Recipe {
    return RestaurantCatalogItem.Recipe(
      ingredients = recipe.ingredients
        .filter { it.isCustomerFriendly() }
        .map { Pair(it, findProductById(it.productCode)) }
        .mapIndexedNotNull { index, (ingredient, product) ->
          when {
            // A missing ingredient is fatal only when this product's type is 2; otherwise the
            // ingredient is silently skipped. A type-2 product also fails when an ingredient with
            // a non-zero minimum is not sold for pickup.
            product == null -> {
              if (productType == 2) {
                throw InvalidProductException(productCode, "EVM ingredient ${ingredient.productCode} does not exist")
              }
              null
            }
            (productType == 2 && !product.isAvailableForPickup() && ingredient.minQuantity != 0) -> throw InvalidProductException(productCode, "EVM ingredient ${ingredient.productCode} is not available for pickup")
            else -> {
              // Ingredients not sold for pickup, or whose conversion throws, are skipped.
              product.tryOrNull {
                if (product.isAvailableForPickup())
                  ingredient.toIngredient(index, it)
                else null
              }
            }
          }
        },
      extras = recipe.extras
        .filter { it.isCustomerFriendly() }
        .map { Pair(it, findProductById(it.productCode)) }
        .mapIndexedNotNull { index, (extra, product) ->
          product?.tryOrNull {
            // Extras with an unknown or non-pickup product, or failing conversion, are skipped.
            if (product.isAvailableForPickup()) extra.toExtra(index, product)
            else null
          }
        },
      comments = recipe.comments
        .filter { it.isCustomerFriendly() }
        .mapIndexedNotNull { index, comment ->
          findProductById(comment.productCode)
            ?.let {
              // Comments follow the same rule as extras: an unknown or non-pickup product, or a
              // failed conversion, skips the comment.
              if (it.isAvailableForPickup()) {
                it.tryOrNull {
                  comment.toComment(index, it)
                }
              } else null
            }
        },
      choices = recipe.choices
        .filter { it.isCustomerFriendly() }
        .map { Pair(it, findProductById(it.productCode)) }
        .mapIndexedNotNull { index, (choice, product) ->
          when {
            // Products of type 9 treat choices leniently: unusable ones and those with no options
            // are dropped. Any other type throws in those cases.
            productType == 9 -> {
              product?.takeIf { product.isAvailableForPickup() }
                ?.tryOrNull {
                  choice.toChoice(index, it, rootChoice)
                }
                ?.takeIf { restaurantCatalogItemChoice -> restaurantCatalogItemChoice.getAllOptions().isNotEmpty() }
            }
            // The exception escapes toRecipe, so a caller's tryOrNull drops the whole item.
            product == null -> throw InvalidProductException(productCode, "Could not find product for choice ${choice.productCode}")
            !product.isAvailableForPickup() ->
              throw InvalidProductException(productCode, "Choice ${choice.productCode} is not available for pickup")
            else -> {
              // A choice whose item exposes no options at all makes the whole product invalid.
              choice.toChoice(index, product, rootChoice).also { restaurantCatalogItemChoice ->
                if (restaurantCatalogItemChoice.getAllOptions()
                  .isEmpty()
                ) {
                  throw InvalidProductException(productCode, "Choice ${choice.productCode} does not have any valid options")
                }
              }
            }
          }
        }
    )
  }

  /**
   * An empty image name falls back to "default-img.png", and the URL is null when the image map
   * has no entry for that name.
   */
  private fun Product.buildDisplayImageUrl(): String? {
    val id = displayImageName.takeIf { it.isNotEmpty() } ?: "default-img.png"
    val images = productImagesResponse.products.images[id] ?: return null
    return "${productImagesResponse.products.urlPrefix}${images.productDetailPage}"
  }

  private fun Product.buildDisplayThumbnailUrl(): String? {
    val id = displayImageName.takeIf { it.isNotEmpty() } ?: "default-img.png"
    val images = productImagesResponse.products.images[id] ?: return null
    return "${productImagesResponse.products.urlPrefix}${images.productThumbnail}"
  }

  /**
   * Categories also fall back when imageName is null or only whitespace, unlike products, which
   * check only for emptiness.
   */
  private fun Category.buildDisplayImageUrl(): String? {
    val id = imageName?.takeIf { it.isNotBlank() } ?: "default-img.png"
    val images = productImagesResponse.categories.images[id] ?: return null
    return "${productImagesResponse.categories.urlPrefix}${images.productDetailPage}"
  }

  private fun Category.buildDisplayThumbnailUrl(): String? {
    val id = imageName?.takeIf { it.isNotBlank() } ?: "default-img.png"
    val images = productImagesResponse.categories.images[id] ?: return null
    return "${productImagesResponse.categories.urlPrefix}${images.productThumbnail}"
  }

  /**
   * Quantities from rootChoice override the choice's own values. The nested item receives
   * rootChoice, or this choice when there is none, so the outermost choice's quantities carry down
   * through nested choices.
   */
  private fun Product.Recipe.Choice.toChoice(index: Int, product: Product, rootChoice: Product.Recipe.Choice?): RestaurantCatalogItem.Recipe.Component.Choice {
    val name = findName(product)
    return RestaurantCatalogItem.Recipe.Component.Choice(
      parent = null,
      indexInRecipe = index,
      productCode = productCode,
      productType = product.productType,
      minQuantity = rootChoice?.minQuantity ?: minQuantity,
      maxQuantity = rootChoice?.maxQuantity ?: maxQuantity,
      defaultQuantity = rootChoice?.defaultQuantity ?: defaultQuantity,
      refundThreshold = refundThreshold,
      chargeThreshold = chargeThreshold,
      displayImageUrl = product.buildDisplayImageUrl(),
      displayThumbnailUrl = product.buildDisplayThumbnailUrl(),
      longName = name.longName,
      shortName = name.shortName,
      accessibilityLabel = name.name,
      isAvailable = isAvailable(productCode),
      item = product.toRestaurantCatalogItem(includeOptions = false, includeRecipe = true, rootChoice = rootChoice ?: this),
      includesDefault = defaultSolution,
      referencePriceProductCode = referencePriceProductCode,
      isCostInclusive = costInclusive,
    ).apply {
      // Links the nested item back to this component.
      item?.setParent(asParent())
    }
  }

  /**
   * The ingredient's item includes its recipe but no options.
   */
  private fun Product.Recipe.Ingredient.toIngredient(index: Int, product: Product): RestaurantCatalogItem.Recipe.Component.Ingredient {
    val name = findName(product)
    return RestaurantCatalogItem.Recipe.Component.Ingredient(
      parent = null,
      indexInRecipe = index,
      productCode = productCode,
      productType = product.productType,
      minQuantity = minQuantity,
      maxQuantity = maxQuantity,
      defaultQuantity = defaultQuantity,
      refundThreshold = refundThreshold,
      chargeThreshold = chargeThreshold,
      displayImageUrl = product.buildDisplayImageUrl(),
      longName = name.longName,
      shortName = name.shortName,
      accessibilityLabel = name.name,
      isAvailable = isAvailable(productCode),
      item = product.toRestaurantCatalogItem(false, true, null),
      customizationType = RestaurantCatalogItem.Recipe.Component.CustomizationType.Quantity
    ).apply {
      item?.setParent(asParent())
    }
  }

  /**
   * The extra's item is built with neither options nor recipe.
   */
  private fun Product.Recipe.Extra.toExtra(index: Int, product: Product): RestaurantCatalogItem.Recipe.Component.Extra {
    val name = findName(product)
    return RestaurantCatalogItem.Recipe.Component.Extra(
      parent = null,
      indexInRecipe = index,
      productCode = productCode,
      productType = product.productType,
      minQuantity = minQuantity,
      maxQuantity = maxQuantity,
      defaultQuantity = defaultQuantity,
      refundThreshold = refundThreshold,
      chargeThreshold = chargeThreshold,
      displayImageUrl = product.buildDisplayImageUrl(),
      longName = name.longName,
      shortName = name.shortName,
      accessibilityLabel = name.name,
      isAvailable = isAvailable(productCode),
      item = product.toRestaurantCatalogItem(false, false, null),
      customizationType = RestaurantCatalogItem.Recipe.Component.CustomizationType.Quantity
    ).apply {
      item?.setParent(asParent())
    }
  }

  /**
   * Comments store the raw displayImageName instead of a built URL, and their item has neither
   * options nor recipe.
   */
  private fun Product.Recipe.Comment.toComment(index: Int, product: Product): RestaurantCatalogItem.Recipe.Component.Comment {
    val name = findName(product)
    return RestaurantCatalogItem.Recipe.Component.Comment(
      parent = null,
      indexInRecipe = index,
      productCode = productCode,
      productType = product.productType,
      minQuantity = minQuantity,
      maxQuantity = maxQuantity,
      defaultQuantity = defaultQuantity,
      refundThreshold = refundThreshold,
      chargeThreshold = chargeThreshold,
      displayImageName = product.displayImageName,
      longName = name.longName,
      shortName = name.shortName,
      accessibilityLabel = name.name,
      isAvailable = isAvailable(productCode),
      item = product.toRestaurantCatalogItem(false, false, null),
      customizationType = RestaurantCatalogItem.Recipe.Component.CustomizationType.Quantity
    ).apply {
      item?.setParent(asParent())
    }
  }

  /**
   * Catches every Throwable, including InvalidProductException, logs it at debug level and returns
   * null. Because the function is inline, callers' lambdas can use early returns.
   */
  private inline fun <T, R> T.tryOrNull(transform: (T) -> R): R? = try {
    transform(this)
  } catch (error: Throwable) {
    logger.debug(error) { "Conversion failed, skipping" }
    null
  }

  companion object
}
