/*
 * Runs one of many small blocks, chosen by caseIndex, against whatever invoke receives:
 * kotlinx-datetime format builders, ISO text parsed into LocalDateTime, class serial descriptors,
 * Compose semantics, Ktor headers, analytics event parameters or a Koin module. Case 1 builds a
 * whole date-time format and nests further instances of this class (7, 8, 9) and of
 * FormatLambdaDispatcher as its optional parts, so those indices must keep their meanings. An
 * instance holds no state beyond its index. The argument is cast on entry and changed in place.
 * Most cases return Unit, while cases 10 and 11 return the parsed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.deals.utils.DaysOfWeekStringFormatter
import com.ralnotra.presentation.deals.utils.DealsListBuilder
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerContentBuilder
import com.ralnotra.presentation.deals.utils.DealsRedemptionTimerFormatter
import com.ralnotra.presentation.deals.utils.DealsScanCodeFormatter
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import io.ktor.http.HeadersBuilder
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import unnamed.GeneralUtils

// Format-builder block for date-time components, as taken by alternativeParsing.
private typealias ComponentsBlock = DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit

/**
 * Date-time format, serial descriptor, semantics, header, analytics and Koin lambdas,
 * selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher8(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Casts p1 to the type its case expects before doing anything else, so a null or differently
     * typed argument makes the cast throw before any change is made.
     */
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val offset: DateTimeFormatBuilder.WithUtcOffset =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(offset) {
                    // Appends the UTC offset in the four-digit form without a colon, so an offset
                    // of five and a half hours east reads +0530.
                    offset.offset(UtcOffset.Formats.FOUR_DIGITS)
                }
                Unit
            }
            // Builds the format in this order: optional weekday, day, month, year, hour and
            // minute, an optional part after the minute, a space, then offset alternatives. Each
            // literal char must match exactly when parsing.
            1 -> {
                val components: DateTimeFormatBuilder.WithDateTimeComponents =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(components) {
                    // Formatting uses only primaryFormat (case 8), so output starts with a weekday
                    // and a comma. Parsing also tries the empty case 7 block, so input with no
                    // weekday prefix parses too.
                    components.alternativeParsing(
                        LambdaDispatcher8(7) as ComponentsBlock,
                        primaryFormat = LambdaDispatcher8(8) as ComponentsBlock,
                    )
                    // Padding.NONE prints the ninth day as 9 rather than 09.
                    components.day(Padding.NONE)
                    components.char(' ')
                    // Month names come from the fixed English three-letter list and do not depend
                    // on the device locale.
                    components.monthName(MonthNames.ENGLISH_ABBREVIATED)
                    components.char(' ')
                    components.year()
                    components.char(' ')
                    // Hour and minute use the builder's default zero padding to two digits, so
                    // seven past five in the morning prints as 05:07.
                    components.hour()
                    components.char(':')
                    components.minute()
                    // Using the empty case 9 block as the alternative makes whatever
                    // FormatLambdaDispatcher(26) adds optional on parse, while formatting always
                    // emits it.
                    components.alternativeParsing(
                        LambdaDispatcher8(9) as ComponentsBlock,
                        primaryFormat = FormatLambdaDispatcher(26) as ComponentsBlock,
                    )
                    // chars appends the whole string as a literal; here it is the single space
                    // before the offset.
                    components.chars(" ")
                    // Parsing accepts three offset spellings, from FormatLambdaDispatcher blocks
                    // 27 and 28 plus the primary 29, but formatting uses only 29.
                    components.alternativeParsing(
                        FormatLambdaDispatcher(27) as ComponentsBlock,
                        FormatLambdaDispatcher(28) as ComponentsBlock,
                        primaryFormat = FormatLambdaDispatcher(29) as ComponentsBlock,
                    )
                }
                Unit
            }
            2 -> {
                val components: DateTimeFormatBuilder.WithDateTimeComponents =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(components) {
                    // A lone lower-case t literal; on parse it matches only that exact character,
                    // not T.
                    components.char('t')
                }
                Unit
            }
            3 -> {
                val components: DateTimeFormatBuilder.WithDateTimeComponents =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(components) {
                    // Upper-case counterpart of case 2; the two literals are distinct, and neither
                    // matches the other.
                    components.char('T')
                }
                Unit
            }
            4 -> {
                // The value is held as the WithTime view, which is all a fraction needs, though
                // the cast still requires the full components builder.
                val time: DateTimeFormatBuilder.WithTime = p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(time) {
                    time.char('.')
                    // Takes one to nine fraction digits after a required dot and prints no more
                    // digits than needed, so half a second prints .5 and 123 milliseconds prints
                    // .123.
                    time.secondFraction(1, 9)
                }
                Unit
            }
            5 -> {
                val components: DateTimeFormatBuilder.WithUtcOffset =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(components) {
                    // Emits only the hours part of the offset, so the offset's minutes and seconds
                    // are not written.
                    components.offsetHours()
                }
                Unit
            }
            6 -> {
                val offset: DateTimeFormatBuilder.WithUtcOffset =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                with(offset) {
                    // Uses the ISO offset form with a colon between hours and minutes, for example
                    // +05:30.
                    offset.offset(UtcOffset.Formats.ISO)
                }
                Unit
            }
            7 -> {
                // Adds nothing. As the alternative in case 1 it lets the weekday prefix be absent
                // when parsing, while the cast still checks the builder type.
                p1 as DateTimeFormatBuilder.WithDateTimeComponents
                Unit
            }
            8 -> {
                val components: DateTimeFormatBuilder.WithDateTimeComponents =
                    p1 as DateTimeFormatBuilder.WithDateTimeComponents

                // Prints the weekday as an English three-letter name followed by a comma and a
                // space, for example Tue and then ", ".
                components.dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
                components.chars(", ")
                Unit
            }
            9 -> {
                // Adds nothing; as the alternative in case 1 it lets parsed input skip the part
                // that follows the minute.
                p1 as DateTimeFormatBuilder.WithDateTimeComponents
                Unit
            }
            10 ->
                {
                    val text: String = p1 as String

                    // ISO_DATE_TIME also accepts a trailing offset or zone, but only the local
                    // date and time fields are kept. The wall-clock reading is returned unshifted,
                    // and malformed text throws DateTimeParseException.
                    LocalDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME)
                }
            11 -> {
                val text: String = p1 as String

                // Unlike case 10, the offset is mandatory, so text without one throws.
                // toLocalDateTime then drops the offset and keeps the same wall-clock time, with
                // no conversion to UTC.
                OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .toLocalDateTime()
            }
            12 -> {
                val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder

                // Declares seven elements whose order fixes their indices 0 to 6, from years to
                // nanoseconds. The trailing true marks each one optional, so any of them may be
                // absent when decoding.
                builder.element(
                    "years",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                builder.element(
                    "months",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                builder.element(
                    "days",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                builder.element(
                    "hours",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                builder.element(
                    "minutes",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                builder.element(
                    "seconds",
                    Int.serializer().descriptor,
                    emptyList(),
                    true,
                )
                // Nanoseconds use a Long descriptor, while the other six elements use Int.
                builder.element(
                    "nanoseconds",
                    Long.serializer().descriptor,
                    emptyList(),
                    true,
                )
                Unit
            }
            13 -> {
                val builder: ClassSerialDescriptorBuilder = p1 as ClassSerialDescriptorBuilder

                // A single days element, marked not optional, unlike the elements in case 12.
                builder.element(
                    "days",
                    Int.serializer().descriptor,
                    emptyList(),
                    false,
                )
                Unit
            }
            14 -> {
                // Leaves the semantics untouched; only the receiver type is checked.
                p1 as SemanticsPropertyReceiver
                Unit
            }
            15 -> {
                val receiver: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver

                // Marks the node as a heading, so accessibility services can navigate to it.
                receiver.heading()
                Unit
            }
            16 -> {
                val headers: HeadersBuilder = p1 as HeadersBuilder

                // Appends the client header with the value webview. append adds a value rather
                // than replacing one, so applying this twice to one builder leaves two values.
                headers.append("x-plexure-client", "webview")
                Unit
            }
            17 -> {
                val headers: HeadersBuilder = p1 as HeadersBuilder

                // Same header as case 16, so either index yields the same request headers.
                headers.append("x-plexure-client", "webview")
                Unit
            }
            18 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType = AnalyticsParameters.ContentType
                // Records the link content type before the terms-and-conditions content id.
                data.param(contentType, contentType.LINK)
                val contentId = AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.TERMS_AND_CONDITIONS,
                )
                Unit
            }
            19 -> {
                // Registers five utility types as Koin definitions in the root scope with no
                // qualifier, so each is resolved by its class alone.
                val module: Module = p1 as Module

                // Factory kind means every lookup runs the definition again and returns a new
                // instance rather than a shared one.
                val kind: Kind = Kind.Factory
                // DealsUtilsDefinition with indices 0 to 4 supplies the construction lambda for
                // each type, so those indices must stay matched to the classes listed here.
                val scanCodeFactory =
                    KoinFactoryHelper.createFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DealsScanCodeFormatter::class,
                            null,
                            DealsUtilsDefinition(0),
                            kind,
                            emptyList(),
                        ),
                        module,
                    )
                KoinDefinition(module, scanCodeFactory)

                val daysOfWeekFactory =
                    KoinFactoryHelper.createFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DaysOfWeekStringFormatter::class,
                            null,
                            DealsUtilsDefinition(1),
                            kind,
                            emptyList(),
                        ),
                        module,
                    )
                KoinDefinition(module, daysOfWeekFactory)

                val timerContentFactory =
                    KoinFactoryHelper.createFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DealsRedemptionTimerContentBuilder::class,
                            null,
                            DealsUtilsDefinition(2),
                            kind,
                            emptyList(),
                        ),
                        module,
                    )
                KoinDefinition(module, timerContentFactory)

                val timerFormatterFactory =
                    KoinFactoryHelper.createFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DealsRedemptionTimerFormatter::class,
                            null,
                            DealsUtilsDefinition(3),
                            kind,
                            emptyList(),
                        ),
                        module,
                    )
                KoinDefinition(module, timerFormatterFactory)

                val listBuilderFactory =
                    KoinFactoryHelper.createFactory(
                        BeanDefinition(
                            ScopeRegistry.rootScopeQualifier,
                            DealsListBuilder::class,
                            null,
                            DealsUtilsDefinition(4),
                            kind,
                            emptyList(),
                        ),
                        module,
                    )
                KoinDefinition(module, listBuilderFactory)
                Unit
            }
            20 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentId = AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    AnalyticsParameters.ContentId.Value("Got it"),
                )
                val contentType = AnalyticsParameters.ContentType
                // After the free-text content id carrying the button label, the content type goes
                // through GeneralUtils.logContentTypeParam, which gets the ContentType key as both
                // its first and third argument.
                GeneralUtils.logContentTypeParam(
                    contentType,
                    data,
                    contentType,
                )
                Unit
            }
            21 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentId = AnalyticsParameters.ContentId
                // Same shape as case 20, with a different free-text label.
                data.param(
                    contentId,
                    AnalyticsParameters.ContentId.Value("know your points"),
                )
                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(
                    contentType,
                    data,
                    contentType,
                )
                Unit
            }
            22 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType = AnalyticsParameters.ContentType
                // Here the content type is set before the content id, the reverse of the order in
                // cases 20 and 21.
                GeneralUtils.logContentTypeParam(
                    contentType,
                    data,
                    contentType,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.CANCEL,
                )
                Unit
            }
            23 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType =
                    AnalyticsParameters.ContentType
                // Cases 23 to 25 each tag a system dialog and differ only in the content id.
                data.param(
                    contentType,
                    contentType.SYSTEM_DIALOG,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.USE_THE_DEAL_LATER,
                )
                Unit
            }
            24 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType =
                    AnalyticsParameters.ContentType
                data.param(
                    contentType,
                    contentType.SYSTEM_DIALOG,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.ALREADY_SCANNED,
                )
                Unit
            }
            25 -> {
                val data: AnalyticsEventData =
                    p1 as AnalyticsEventData

                val contentType =
                    AnalyticsParameters.ContentType
                data.param(
                    contentType,
                    contentType.SYSTEM_DIALOG,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.DEAL_USED,
                )
                Unit
            }
            26 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType =
                    AnalyticsParameters.ContentType
                // Link content type as in case 18, paired with the feedback-form id.
                data.param(
                    contentType,
                    contentType.LINK,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.FEEDBACK_FORM,
                )
                Unit
            }
            27 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType = AnalyticsParameters.ContentType
                // Cases 27 and 28 repeat the shape of case 22, with the dismiss and OK ids.
                GeneralUtils.logContentTypeParam(
                    contentType,
                    data,
                    contentType,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.DISMISS,
                )
                Unit
            }
            28 -> {
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val contentType = AnalyticsParameters.ContentType
                GeneralUtils.logContentTypeParam(
                    contentType,
                    data,
                    contentType,
                )
                val contentId =
                    AnalyticsParameters.ContentId
                data.param(
                    contentId,
                    contentId.OK,
                )
                Unit
            }
            else -> {
                // Every index outside 0 to 28, negatives included, reaches this branch and records
                // the screen name and content group of the inactive redeem-scan route.
                val data: AnalyticsEventData = p1 as AnalyticsEventData

                val screenName = AnalyticsParameters.ScreenName
                data.param(
                    screenName,
                    RouteAnalyticsData.inactiveRedeemScan.routeName,
                )
                val contentGroup =
                    AnalyticsParameters.ContentGroup
                data.param(
                    contentGroup,
                    RouteAnalyticsData.inactiveRedeemScan.groupName,
                )
                Unit
            }
        }
}
