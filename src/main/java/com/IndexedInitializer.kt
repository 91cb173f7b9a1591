/*
 * Builds one value per call, chosen by the index fixed at construction: kotlinx.serialization
 * serializers and descriptors for date-time units, weekdays, day parts and deal availability, two
 * Compose state holders, a float zero, and a table of named date-time formats. As a Function0 it
 * can be handed to anything that expects a no-argument factory, and only the index decides which
 * branch runs. The class keeps no fields besides the index, so branches that call constructors
 * build a new object on every call. Any index outside 0 to 28, including negatives, reaches the
 * else branch and gets a list serializer of DayPart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.DayOfWeek
import app.renridex.api.loyalty.v1.models.DayPart
import app.renridex.api.loyalty.v1.models.DealAvailability
import app.renridex.api.loyalty.v1.models.FulfillmentType
import com.braze.support.DateTimeUtils
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.YearMonth
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.a
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.TimeBasedDateTimeUnitSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.LinkedHashSetSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Creates the value selected by [index]: serializers, initial states and format tables. */
class IndexedInitializer(private val index: Int) : Function0<Any?> {
    /**
     * Every branch is an expression and the result type is Any?, so callers must cast to what
     * their index yields; for example, index 2 yields a MutableState<Boolean> holding false.
     */
    override fun invoke(): Any? = when (index) {
        // Registers only DayBased and MonthBased, so a TimeBased unit cannot be encoded through
        // this serializer; subclasses and subclassSerializers are paired by position and must keep
        // the same order and length.
        0 -> SealedClassSerializer(
            serialName = "kotlinx.datetime.DateTimeUnit.DateBased",
            baseClass = DateTimeUnit.DateBased::class,
            subclasses = arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class
            ),
            subclassSerializers = arrayOf(
                DayBasedDateTimeUnitSerializer,
                MonthBasedDateTimeUnitSerializer
            )
        )
        // Each call wraps a default TextFieldValue in a new Compose state holder, so two calls
        // never share text or selection.
        1 -> mutableStateOf(TextFieldValue())
        2 -> mutableStateOf(value = false)
        // A float zero, boxed to Float because invoke returns Any?.
        3 -> 0.0f
        // Ten pairs, one per predefined format, each pairing a readable label that names the
        // format with the result of a applied to that same format object; the list order is the
        // order written here.
        4 -> listOf(
            Pair(
                first = "dateTimeComponents(DateTimeComponents.Formats.RFC_1123)",
                second = a(DateTimeComponents.Formats.RFC_1123)
            ),
            Pair(
                first = "dateTimeComponents(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)",
                second = a(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET)
            ),
            Pair(
                first = "date(LocalDateTime.Formats.ISO)",
                second = a(LocalDateTime.Formats.ISO)
            ),
            Pair(
                first = "date(LocalDate.Formats.ISO)",
                second = a(LocalDate.Formats.ISO)
            ),
            Pair(
                first = "date(LocalDate.Formats.ISO_BASIC)",
                second = a(LocalDate.Formats.ISO_BASIC)
            ),
            Pair(
                first = "time(LocalTime.Formats.ISO)",
                second = a(LocalTime.Formats.ISO)
            ),
            Pair(
                first = "offset(UtcOffset.Formats.ISO)",
                second = a(UtcOffset.Formats.ISO)
            ),
            Pair(
                first = "offset(UtcOffset.Formats.ISO_BASIC)",
                second = a(UtcOffset.Formats.ISO_BASIC)
            ),
            Pair(
                first = "offset(UtcOffset.Formats.FOUR_DIGITS)",
                second = a(UtcOffset.Formats.FOUR_DIGITS)
            ),
            Pair(
                first = "yearMonth(YearMonth.Formats.ISO)",
                second = a(YearMonth.Formats.ISO)
            )
        )
        // Same construction as index 0, but over the whole DateTimeUnit hierarchy with its own
        // serial name, so TimeBased is included as the third class and serializer pair.
        5 -> SealedClassSerializer(
            serialName = "kotlinx.datetime.DateTimeUnit",
            baseClass = DateTimeUnit::class,
            subclasses = arrayOf(
                DateTimeUnit.DayBased::class,
                DateTimeUnit.MonthBased::class,
                DateTimeUnit.TimeBased::class
            ),
            subclassSerializers = arrayOf(
                DayBasedDateTimeUnitSerializer,
                MonthBasedDateTimeUnitSerializer,
                TimeBasedDateTimeUnitSerializer
            )
        )
        6 -> DateTimeUtils.a()
        7 -> DateTimeUtils.c()
        // The descriptor named kotlinx.datetime.DayBased gets its elements from IndexedAction(13)
        // as the builder action, and it is rebuilt on each call.
        8 -> buildClassSerialDescriptor("kotlinx.datetime.DayBased", builderAction = IndexedAction(13))
        // Uses createSerializer on the app's own DayOfWeek model, not the kotlinx.datetime enum
        // serializer built at index 23.
        9 -> DayOfWeek.createSerializer()
        10 -> DayPart.createSerializer()
        // Returns Unit, the single value of its type, rather than null.
        11 -> Unit
        // Index 27 makes the same call, so both indexes give whatever
        // DealAvailability.serializer() returns.
        12 -> DealAvailability.serializer()
        // Eleven subclasses paired by position with eleven serializers, so a new case must go into
        // both arrays at the same slot. Seven object cases get an ObjectSerializer whose serial
        // name is the simple class name. RedemptionLimitReached, UnavailableDayPart,
        // UnavailableTimeWindow and UnavailableWeekday use their own serializer(). With default
        // Json settings, Expired is written as an object whose type field is Expired, and decoding
        // maps that name back to the Expired instance.
        13 -> SealedClassSerializer(
            serialName = "app.renridex.api.loyalty.v1.models.DealAvailability",
            baseClass = DealAvailability::class,
            subclasses = arrayOf(
                DealAvailability.Available::class,
                DealAvailability.Expired::class,
                DealAvailability.NotYetAvailable::class,
                DealAvailability.OutOfStock::class,
                DealAvailability.RedemptionLimitReached::class,
                DealAvailability.UnavailableAtRestaurant::class,
                DealAvailability.UnavailableDate::class,
                DealAvailability.UnavailableDayPart::class,
                DealAvailability.UnavailableTimeWindow::class,
                DealAvailability.UnavailableWeekday::class,
                DealAvailability.UnknownNoRestaurantSelected::class
            ),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    serialName = "Available",
                    objectInstance = DealAvailability.Available,
                    classAnnotations = emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    serialName = "Expired",
                    objectInstance = DealAvailability.Expired,
                    classAnnotations = emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    serialName = "NotYetAvailable",
                    objectInstance = DealAvailability.NotYetAvailable,
                    classAnnotations = emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    serialName = "OutOfStock",
                    objectInstance = DealAvailability.OutOfStock,
                    classAnnotations = emptyArray<Annotation>()
                ),
                DealAvailability.RedemptionLimitReached.serializer(),
                ObjectSerializer(
                    serialName = "UnavailableAtRestaurant",
                    objectInstance = DealAvailability.UnavailableAtRestaurant,
                    classAnnotations = emptyArray<Annotation>()
                ),
                ObjectSerializer(
                    serialName = "UnavailableDate",
                    objectInstance = DealAvailability.UnavailableDate,
                    classAnnotations = emptyArray<Annotation>()
                ),
                DealAvailability.UnavailableDayPart.serializer(),
                DealAvailability.UnavailableTimeWindow.serializer(),
                DealAvailability.UnavailableWeekday.serializer(),
                ObjectSerializer(
                    serialName = "UnknownNoRestaurantSelected",
                    objectInstance = DealAvailability.UnknownNoRestaurantSelected,
                    classAnnotations = emptyArray<Annotation>()
                )
            ),
            classAnnotations = emptyArray<Annotation>()
        )
        // Indexes 14 to 19 and 25 each build one of the object serializers that also appear inside
        // index 13, with the same serial names.
        14 -> ObjectSerializer(
            serialName = "Available",
            objectInstance = DealAvailability.Available,
            classAnnotations = emptyArray<Annotation>()
        )
        15 -> ObjectSerializer(
            serialName = "Expired",
            objectInstance = DealAvailability.Expired,
            classAnnotations = emptyArray<Annotation>()
        )
        16 -> ObjectSerializer(
            serialName = "NotYetAvailable",
            objectInstance = DealAvailability.NotYetAvailable,
            classAnnotations = emptyArray<Annotation>()
        )
        17 -> ObjectSerializer(
            serialName = "OutOfStock",
            objectInstance = DealAvailability.OutOfStock,
            classAnnotations = emptyArray<Annotation>()
        )
        18 -> ObjectSerializer(
            serialName = "UnavailableAtRestaurant",
            objectInstance = DealAvailability.UnavailableAtRestaurant,
            classAnnotations = emptyArray<Annotation>()
        )
        19 -> ObjectSerializer(
            serialName = "UnavailableDate",
            objectInstance = DealAvailability.UnavailableDate,
            classAnnotations = emptyArray<Annotation>()
        )
        // Decoding into a LinkedHashSet keeps the first-seen order, and repeated DayPart entries
        // collapse into one element.
        20 -> LinkedHashSetSerializer(elementSerializer = DayPart.serializer())
        // Indexes 21 and 22 evaluate the same expression.
        21 -> DayPart.serializer()
        22 -> DayPart.serializer()
        // Built from values(), so each day is encoded by its constant name, for example MONDAY;
        // index 24 is identical.
        23 -> createSimpleEnumSerializer(serialName = "kotlinx.datetime.DayOfWeek", values = kotlinx.datetime.DayOfWeek.values())
        24 -> createSimpleEnumSerializer(serialName = "kotlinx.datetime.DayOfWeek", values = kotlinx.datetime.DayOfWeek.values())
        25 -> ObjectSerializer(
            serialName = "UnknownNoRestaurantSelected",
            objectInstance = DealAvailability.UnknownNoRestaurantSelected,
            classAnnotations = emptyArray<Annotation>()
        )
        // An ArrayList keeps FulfillmentType entries in their encoded order and keeps duplicates.
        26 -> ArrayListSerializer(elementSerializer = FulfillmentType.serializer())
        27 -> DealAvailability.serializer()
        // Wraps the same enum serializer construction as index 23 in a list serializer, and
        // rebuilds both on every call.
        28 -> ArrayListSerializer(elementSerializer = createSimpleEnumSerializer(serialName = "kotlinx.datetime.DayOfWeek", values = kotlinx.datetime.DayOfWeek.values()))
        else -> ArrayListSerializer(elementSerializer = DayPart.serializer())
    }
}
