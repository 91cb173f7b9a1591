@file:JvmName("ModelKt")

package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.utils.StaticChoiceId
import app.gmal.mop.time.isWithin
import app.gmal.mop.time.now

import com.ralnotra.lib.gmalmopcore.time.ExtendedClock

import kotlinx.datetime.LocalTime

fun RestaurantCatalogItem.asParent(): Parent<RestaurantCatalogItem> = Parent(this, id)

fun RestaurantCatalogItem.Recipe.Component.asParent(): Parent<RestaurantCatalogItem.Recipe.Component> =
    Parent(this, productCode)

/**
 * @return [this] if not null; the result of [block] otherwise.
 */
inline fun RestaurantCatalogItem?.ifNull(
    block: () -> RestaurantCatalogItem?
): RestaurantCatalogItem? = this ?: block()

/**
 * @return true if the product is active.
 * A product is active if it has no time restriction note, or if the time is within one of the
 * time ranges of that note.
 * @param clock provides the current time
 * @param scheduledTime used as current time if present
 */
fun List<AdditionalNote>.isProductActive(
    clock: ExtendedClock,
    scheduledTime: LocalTime?
): Boolean {
    // A scheduled time takes precedence over the clock's current time.
    val time = scheduledTime ?: LocalTime.now(clock)
    // Only the first TimeRestriction note counts; later ones are ignored.
    val additionalNote = firstOrNull { it.type == AdditionalNote.AdditionalNoteType.TimeRestriction }
    if (additionalNote != null) {
        // A null time range leaves the product active.
        additionalNote.timeRange?.let {
            // An empty range list means the product is never active.
            if (it.isEmpty()) {
                return false
            }
            return it.any { (start, end) ->
                time.isWithin(
                    start,
                    end
                )
            }
        }
    }
    // No restriction note, or one without ranges, means the product is active.
    return true
}

/**
 * A null status counts as closed.
 */
val OpeningStatus?.isOpen
    get() = when (this) {
        OpeningStatus.OPEN -> true
        OpeningStatus.CLOSING_SOON -> true
        OpeningStatus.CLOSED -> false
        null -> false
    }

/**
 * TRANSITION counts as open here, unlike CLOSED or null.
 */
val MenuStatus?.isOpen
    get() = when (this) {
        MenuStatus.OPEN -> true
        MenuStatus.CLOSING_SOON -> true
        MenuStatus.TRANSITION -> true
        MenuStatus.CLOSED -> false
        null -> false
    }

/**
 * This list leaves out DRIVE_THRU, DELIVERY and SELF_RECOVER.
 */
val unAttendedType: List<PodType> = listOf(
    PodType.COUNTER,
    PodType.COUNTER_SINGLE,
    PodType.COUNTER_FAMILY,
    PodType.TABLE_SERVICE,
    PodType.TABLE_SERVICE_FAMILY,
    PodType.TABLE_SERVICE_SINGLE,
    PodType.CURBSIDE
)

val takeoutPodType: List<PodType> = listOf(
    PodType.COUNTER,
    PodType.COUNTER_SINGLE,
    PodType.COUNTER_FAMILY,
    PodType.DRIVE_THRU,
    PodType.CURBSIDE
)

/**
 * Return the order in which this [PointOfDistribution] should be sorted.
 */
fun PointOfDistribution.sortOrder() = when (type) {
    // There is no else branch, so adding a PodType breaks the build until it gets an order. Types
    // in one group share a value and tie.
    PodType.COUNTER,
    PodType.COUNTER_SINGLE,
    PodType.COUNTER_FAMILY,
        -> 0

    PodType.DRIVE_THRU -> 1

    PodType.TABLE_SERVICE,
    PodType.TABLE_SERVICE_SINGLE,
    PodType.TABLE_SERVICE_FAMILY,
        -> 2

    PodType.CURBSIDE -> 3

    PodType.DELIVERY -> 4

    PodType.SELF_RECOVER -> 5
}

/**
 * The literal "<name>" is treated the same as an empty name.
 */
val RestaurantCatalogItem.Recipe.Component.Choice.isNameless
    get() = name == "<name>" || name.isEmpty()

/**
 * Min, default and max must all be exactly 1, with a single option. Any other value means not
 * static.
 */
fun RestaurantCatalogItem.Recipe.Component.Choice.isInferredStaticChoice(): Boolean {
    if (minQuantity != 1) return false
    if (defaultQuantity != 1) return false
    if (maxQuantity != 1) return false
    if (allOptions.size != 1) return false

    return true
}
/**
 * A choice is static if its product code is a static id, or if it passes the inferred check.
 */
val RestaurantCatalogItem.Recipe.Component.Choice.isStaticChoice: Boolean
    get() = StaticChoiceId.isStaticChoiceId(productCode) || isInferredStaticChoice()

/*
 * Add [other] to this [Energy].
 * Resulting energy might be null if both [this] and [other] are null, otherwise it defaults null
 * values to 0.0
 */
operator fun Energy.plus(other: Energy): EnergyValue = EnergyValue(
    kCal = if (this.kCal == null && other.kCal == null) {
        // A side that is null counts as 0.0. For example, 100.0 plus null gives 100.0.
        null
    } else {
        (this.kCal ?: 0.0) + (other.kCal ?: 0.0)
    },
    energy = if (this.energy == null && other.energy == null) {
        null
    } else {
        (this.energy ?: 0.0) + (other.energy ?: 0.0)
    }
)

/*
 * Multiply all values in this [Energy] by [value]
 */
operator fun Energy.times(value: Int): EnergyValue = EnergyValue(
    kCal = this.kCal?.times(value),
    energy = this.energy?.times(value)
)
