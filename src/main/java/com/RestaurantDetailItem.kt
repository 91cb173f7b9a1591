/*
 * Renders one section of a restaurant detail screen as a lazy list item, with the section chosen
 * by $id. Id 0 draws LocationKeyInfo, 1 draws CategoryHoursList with a remembered click wrapper,
 * and any other value draws ContactInfo. The Compose runtime calls invoke with the item scope, its
 * Composer and change flags. Each branch either runs its body between optional trace events or
 * skips the whole group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.galsavik.order.location.components.restaurantdetail.CategoryHoursList
import com.galsavik.order.location.components.restaurantdetail.ContactInfo
import com.galsavik.order.location.components.restaurantdetail.LocationKeyInfo
import com.galsavik.order.location.model.RestaurantDetailTranslations
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails

/**
 * The primary constructor is private, so $id is always 0, 1 or 2, as set by the public
 * constructors below.
 */
class RestaurantDetailItem private constructor(
    val `$id`: Int,
    val translations: RestaurantDetailTranslations,
    val details: RestaurantDetails,
    val onClick: Function1<Any, Any?>,
    val name: String
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * The public constructors take the same four values and differ only in parameter order, and
     * that order alone picks the section: this one gives 1, the next gives 2 and the last gives 0.
     */
    constructor(
        translations: RestaurantDetailTranslations,
        details: RestaurantDetails,
        onClick: Function1<Any, Any?>,
        name: String
    ) : this(1, translations, details, onClick, name)

    constructor(
        details: RestaurantDetails,
        translations: RestaurantDetailTranslations,
        onClick: Function1<Any, Any?>,
        name: String
    ) : this(2, translations, details, onClick, name)

    constructor(
        details: RestaurantDetails,
        name: String,
        onClick: Function1<Any, Any?>,
        translations: RestaurantDetailTranslations
    ) : this(0, translations, details, onClick, name)

    override fun invoke(scope: LazyItemScope, composer: Composer, index: Int) {
        when (`$id`) {
            0 -> {
                // Here index holds change flags, not a list position. With 16 the first argument
                // of shouldExecute is false, while 17 or 0 make it true.
                if (composer.shouldExecute((index and 0x11) != 16, index and 1)) {
                    // Tracing runs only while a trace is active, and traceEventEnd sits behind the
                    // same check so that starts and ends stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1168416698, index, -1,
                            "com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContent.<anonymous>.<anonymous>.<anonymous> (RestaurantDetailContent.kt:64)"
                        )
                    }
                    LocationKeyInfo(details, name, onClick, translations, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer reports nothing to do, this keeps the group's previous
                    // output instead of recomposing it.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute((index and 0x11) != 16, index and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1757168463, index, -1,
                            "com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContent.<anonymous>.<anonymous>.<anonymous> (RestaurantDetailContent.kt:73)"
                        )
                    }
                    val openingHoursTitle = translations.openingHoursTitle
                    val categoryOpeningHours = details.categoryOpeningHours
                    val onClick = this.onClick
                    // changed has to run on every pass before rememberedValue, because the
                    // composer matches these calls to its slots by position.
                    val changed = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // A new CallbackAdapterLambda is built only on first composition (Empty) or
                    // when onClick has changed. Otherwise CategoryHoursList receives the same
                    // wrapper instance on every recomposition.
                    if (changed || remembered == Composer.Empty) {
                        remembered = CallbackAdapterLambda(onClick, 9)
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    CategoryHoursList(
                        openingHoursTitle,
                        categoryOpeningHours,
                        remembered as Function1<Any, Any?>,
                        name,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((index and 0x11) != 16, index and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1932290765, index, -1,
                            "com.galsavik.order.location.components.restaurantdetail.RestaurantDetailContent.<anonymous>.<anonymous>.<anonymous> (RestaurantDetailContent.kt:100)"
                        )
                    }
                    // Unlike branch 1, this branch and LocationKeyInfo receive onClick directly,
                    // with no remembered wrapper.
                    ContactInfo(details.contactInfo, translations, onClick, name, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
