/*
 * Serves restaurant metadata, menus and product details by first looking up the shared cache with
 * a key built from the call's arguments. On a miss it fetches from the data source, maps the
 * response to domain models and stores it with the fetch time and max age the source reported.
 * Daypart selection reads that metadata and checks each daypart's weekly schedule in the
 * restaurant's time zone at the injected clock's current instant. A section id stored earlier by
 * setUserSelectedMenuSection overrides the scheduled result.
 */
package com.ralnotra.repository.c3restaurantmenu

import app.renridex.api.menubff.v1.models.MenuQueryParamsV1
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3restaurantmenu.builder.models.ProductListContentVariant
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuCache
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuDataSource
import com.ralnotra.repository.c3restaurantmenu.datasources.RestaurantMenuRemoteConfigDataSource
import com.ralnotra.repository.c3restaurantmenu.models.C3MenuQueryParams
import com.ralnotra.repository.c3restaurantmenu.models.C3ProductDetails
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenuMeta
import com.ralnotra.repository.c3restaurantmenu.models.CacheMenuKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheMetaKey
import com.ralnotra.repository.c3restaurantmenu.models.CacheProductDetailsKey
import com.ralnotra.repository.c3restaurantmenu.models.CachedEntry
import com.ralnotra.repository.c3restaurantmenu.models.DaypartBundle
import com.ralnotra.repository.c3restaurantmenu.models.toApi
import com.ralnotra.repository.c3restaurantmenu.models.toDomain
import com.ralnotra.repository.c3restaurantmenu.models.extensions.toDomain
import com.ralnotra.repository.c3restaurantmenu.stateHolders.MutableC3RestaurantMenuStateHolder
import kotlin.time.Clock
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.toLocalDateTime

class C3RestaurantMenuRepositoryImpl(
    private val restaurantMenuDataSource: RestaurantMenuDataSource,
    private val restaurantMenuRemoteConfigDataSource: RestaurantMenuRemoteConfigDataSource,
    private val mutableC3RestaurantMenuStateHolder: MutableC3RestaurantMenuStateHolder,
    private val restaurantMenuCache: RestaurantMenuCache,
    private val clock: Clock,
) : C3RestaurantMenuRepository {

    /**
     * The key holds only the restaurant id, so every channel of a restaurant shares one metadata
     * entry, and a cache hit returns without calling the data source.
     */
    internal suspend fun fetchRestaurantMeta(restaurantId: String): C3RestaurantMenuMeta {
        val key = CacheMetaKey(restaurantId)
        restaurantMenuCache.getRestaurantMeta(key)?.let { return it.response }
        val metadata = restaurantMenuDataSource.getRestaurantMenuMeta(restaurantId)
        val meta = metadata.response.toDomain()
        restaurantMenuCache.setRestaurantMeta(key, CachedEntry(meta, metadata.fetchedAtMillis, metadata.maxAgeMillis))
        return meta
    }

    override suspend fun getCurrentDaypart(restaurantId: String, channelId: String): C3RestaurantMenuMeta.Daypart? =
        getDaypartBundle(restaurantId, channelId).selectedDaypart

    override suspend fun getDaypartBundle(restaurantId: String, channelId: String): DaypartBundle {
        val meta = fetchRestaurantMeta(restaurantId)
        // An unknown channel id yields an empty daypart list, so the bundle then has no dayparts
        // and a null selection.
        val channel = meta.channels.find { it.id == channelId }
        val dayparts = channel?.dayparts.orEmpty()
        val timeZone = meta.timeZone
        val now = clock.now().toLocalDateTime(timeZone)
        val weekToday = now.dayOfWeek
        // Steps back one day, wrapping around the seven entries: MONDAY, ordinal 0, gives (0 + 6)
        // % 7 = 6, which is SUNDAY.
        val weekYesterday = DayOfWeek.entries[(weekToday.ordinal + 6) % 7]
        val nowTime = now.time
        // A range whose end is not after its start runs past midnight into the next day.
        val scheduledDaypart = dayparts
            .find { daypart ->
                daypart.schedule[weekToday].orEmpty().any {
                    // In today's ranges, an overnight range matches from its start until midnight,
                    // and any other range matches on the half-open interval [from, to). A range
                    // with equal ends counts as overnight, so 06:00 to 06:00 covers a full day.
                    // find keeps list order, so where ranges overlap the first matching daypart
                    // wins.
                    if (it.to <= it.from) {
                        nowTime >= it.from
                    } else {
                        nowTime >= it.from && nowTime < it.to
                    }
                } || daypart.schedule[weekYesterday].orEmpty().any {
                    // Yesterday's overnight ranges cover the early hours: 22:00 to 02:00 listed
                    // for Friday matches at 01:30 on Saturday because 01:30 < 02:00. A range that
                    // did not cross midnight ended yesterday and never matches.
                    if (it.to <= it.from) {
                        nowTime < it.to
                    } else {
                        false
                    }
                }
            }
        val userSelectedMenuSectionId = mutableC3RestaurantMenuStateHolder.userSelectedMenuSectionId
        // The stored id is a string parsed as a Long. An id naming no daypart of this channel
        // leaves the scheduled daypart in force, while a matching one wins even outside its
        // scheduled hours.
        val userSelectedDaypart = userSelectedMenuSectionId?.let { sectionId ->
            dayparts.find { it.id == sectionId.toLongOrNull() }
        }
        val selectedDaypart = userSelectedDaypart ?: scheduledDaypart
        return DaypartBundle(dayparts, selectedDaypart)
    }

    override suspend fun getMenuCategory(
        restaurantId: String,
        channelName: String,
        daypartId: String,
        categoryId: String,
    ): C3RestaurantMenu.Group? {
        // Goes through the cached menu path for the daypart, then compares each group's id as a
        // string, so group id 42 matches categoryId "42" but not "042". No match returns null.
        val menu = getRestaurantMenu(restaurantId, channelName, daypartId)
        return menu.daypart.groups.find {
            it.id.toString() == categoryId
        }
    }

    @Throws(KmmException::class)
    override suspend fun getProductDetails(
        restaurantId: String,
        channelName: String,
        productId: String,
        queryParams: C3MenuQueryParams?,
    ): C3ProductDetails {
        // Query params are part of the key, so each combination is cached separately. Null params
        // are requested as a default MenuQueryParamsV1 yet keyed under null.
        val key = CacheProductDetailsKey(restaurantId, channelName, productId, queryParams)
        restaurantMenuCache.getProductDetails(key)?.let { return it.response }
        val metadata = restaurantMenuDataSource.getProductDetails(
            restaurantId,
            channelName,
            productId,
            queryParams?.toApi() ?: MenuQueryParamsV1(),
        )
        val details = metadata.response.toDomain()
        restaurantMenuCache.setProductDetails(key, CachedEntry(details, metadata.fetchedAtMillis, metadata.maxAgeMillis))
        return details
    }

    /**
     * Read from remote config on each call rather than cached here, so a changed config value
     * shows up on the next call.
     */
    override fun getProductListContentVariant(): ProductListContentVariant {
        return ProductListContentVariant.fromRemoteConfigValue(
            restaurantMenuRemoteConfigDataSource.productListContentVariant,
        )
    }

    override suspend fun getRestaurantMenu(
        restaurantId: String,
        channelName: String,
        daypartId: String,
        menuQueryParams: C3MenuQueryParams?,
    ): C3RestaurantMenu {
        // The daypart id is part of the key, so switching dayparts fetches a separate menu rather
        // than reusing another daypart's entry.
        val key = CacheMenuKey(restaurantId, channelName, daypartId, menuQueryParams)
        restaurantMenuCache.getRestaurantMenu(key)?.let { return it.response }
        val metadata = restaurantMenuDataSource.getRestaurantMenu(
            restaurantId,
            channelName,
            daypartId,
            menuQueryParams?.toApi() ?: MenuQueryParamsV1(),
        )
        val menu = metadata.response.toDomain()
        restaurantMenuCache.setRestaurantMenu(key, CachedEntry(menu, metadata.fetchedAtMillis, metadata.maxAgeMillis))
        return menu
    }

    override fun isBagClearedOnDaypartChanged(): Boolean {
        return restaurantMenuRemoteConfigDataSource.getIsBagClearedOnDaypartChanged()
    }

    override fun isDaypartChangeable(): Boolean {
        return restaurantMenuRemoteConfigDataSource.getIsDaypartChangeable()
    }

    override suspend fun setUserSelectedMenuSection(menuId: String) {
        // Only stores the id; the next getDaypartBundle or getCurrentDaypart call picks it up.
        mutableC3RestaurantMenuStateHolder.setUserSelectedMenuSectionId(menuId)
    }

    override fun showProductListSubCategories(): Boolean {
        return restaurantMenuRemoteConfigDataSource.productListShowCategories
    }
}
