/*
 * Implements many one-argument function bodies in one class and picks the body by the kind number
 * given at construction. Kinds 0 to 6 fill in semantics or analytics event parameters and return
 * Unit. Kinds 7 to 19 build UTC offset formats, and several of them create further instances with
 * other kinds to pass as nested optional or alternative-parsing blocks. Kind 20 renders a mock
 * call argument as text, and kinds 21 and up convert values to and from animation vectors. The
 * argument must have the type that its kind casts to, or a ClassCastException is thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import dev.mokkery.context.CallArgument
import dev.mokkery.internal.utils.description
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import unnamed.AnalyticsHelper

// Shared single-argument lambda bodies picked by [kind]: loading semantics, review analytics,
// UTC offset format pieces, mock call argument descriptions and animation vector converters.
class ComposeAnalyticsLambda(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any {
        // Any kind that is not matched, including 29, larger values and negatives, falls to the
        // last branch and must receive an AnimationVector2D.
        return when (kind) {
            // Kind 0 gives a loading spinner its accessibility description and state text.
            0 -> {
                val receiver = p as SemanticsPropertyReceiver
                receiver.contentDescription = "Loading spinner"
                receiver.stateDescription = "Loading"
                Unit
            }
            // Kinds 1, 2, 3 and 6 differ only in the ContentId value they write. Each then passes
            // ContentType to AnalyticsHelper.applyContentType as both its first and third
            // argument.
            1 -> {
                val data = p as AnalyticsEventData
                val id = AnalyticsParameters.ContentId
                data.param(id, id.MAYBE_LATER_BUTTON)
                val type = AnalyticsParameters.ContentType
                AnalyticsHelper.applyContentType(type, data, type)
                Unit
            }
            2 -> {
                val data = p as AnalyticsEventData
                val id = AnalyticsParameters.ContentId
                data.param(id, id.LEAVE_REVIEW)
                val type = AnalyticsParameters.ContentType
                AnalyticsHelper.applyContentType(type, data, type)
                Unit
            }
            3 -> {
                val data = p as AnalyticsEventData
                val id = AnalyticsParameters.ContentId
                data.param(id, id.LEAVE_FEEDBACK_LATER)
                val type = AnalyticsParameters.ContentType
                AnalyticsHelper.applyContentType(type, data, type)
                Unit
            }
            // Kinds 4 and 5 tag the event with the route and group name of the positive or
            // negative review flow.
            4 -> {
                val data = p as AnalyticsEventData
                data.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.userReviewPositiveFlow.routeName
                )
                data.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.userReviewPositiveFlow.groupName
                )
                Unit
            }
            5 -> {
                val data = p as AnalyticsEventData
                data.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.userReviewNegativeFlow.routeName
                )
                data.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.userReviewNegativeFlow.groupName
                )
                Unit
            }
            6 -> {
                val data = p as AnalyticsEventData
                val id = AnalyticsParameters.ContentId
                data.param(id, id.DISMISS)
                val type = AnalyticsParameters.ContentType
                AnalyticsHelper.applyContentType(type, data, type)
                Unit
            }
            7 -> {
                val builder = p as DateTimeFormatBuilder.WithUtcOffset
                // Appends the literal text z; kind 16 uses this as an extra form accepted when
                // parsing.
                builder.chars("z")
                Unit
            }
            8 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Kind 8 prints Z when the offset is zero and otherwise applies kind 11. For
                // example, +05:30 prints as +05:30 and a zero offset prints as Z.
                offset.optional(
                    "Z",
                    ComposeAnalyticsLambda(11) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            9 -> {
                val builder = p as DateTimeFormatBuilder.WithUtcOffset
                builder.chars("z")
                Unit
            }
            10 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Kind 10 is like kind 8 but uses kind 12's compact layout, so +05:30 prints as
                // +0530.
                offset.optional(
                    "Z",
                    ComposeAnalyticsLambda(12) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            11 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Hours and minutes are mandatory here; kind 14 appends :ss only when the seconds
                // are non-zero, so +05:30:15 prints in full while +05:30:00 drops the seconds.
                offset.offsetHours()
                offset.char(':')
                offset.offsetMinutesOfHour()
                offset.optional(
                    format = ComposeAnalyticsLambda(14) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            12 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                offset.offsetHours()
                // These nested optionals drop trailing zero parts. +05:00 prints as +05, +05:30 as
                // +0530, and +05:30:15 as +053015.
                offset.optional(
                    format = ComposeAnalyticsLambda(13) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            13 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                offset.offsetMinutesOfHour()
                offset.optional(
                    format = ComposeAnalyticsLambda(15) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            14 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                offset.char(':')
                offset.offsetSecondsOfMinute()
                Unit
            }
            15 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                offset.offsetSecondsOfMinute()
                Unit
            }
            16 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Kind 16 formats with kind 8 and, when parsing, also accepts kind 7's lowercase
                // z.
                offset.alternativeParsing(
                    ComposeAnalyticsLambda(7) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit),
                    primaryFormat = ComposeAnalyticsLambda(8) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            17 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Kind 17 writes hours immediately followed by minutes, with no separator, and
                // both parts are required.
                offset.offsetHours()
                offset.offsetMinutesOfHour()
                Unit
            }
            18 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Kind 18 pairs kind 10's compact layout with kind 9's lowercase z as an
                // alternative when parsing.
                offset.alternativeParsing(
                    ComposeAnalyticsLambda(9) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit),
                    primaryFormat = ComposeAnalyticsLambda(10) as (DateTimeFormatBuilder.WithUtcOffset.() -> Unit)
                )
                Unit
            }
            19 -> {
                val offset = p as DateTimeFormatBuilder.WithUtcOffset
                // Appends the single literal character z.
                offset.char('z')
                Unit
            }
            20 -> {
                val argument = p as CallArgument
                "${argument.parameter.name} = ${argument.value.description()}"
            }
            21 -> AnimationVector1D(p as Float)
            22 -> AnimationVector1D((p as Int).toFloat())
            // Kind 23 truncates toward zero, so a value of 2.7f becomes 2; kind 22 does the
            // reverse conversion from Int to Float.
            23 -> (p as AnimationVector1D).value.toInt()
            // Kinds 24 and 25 carry the raw dp number unchanged in both directions.
            24 -> AnimationVector1D((p as Dp).value)
            25 -> Dp((p as AnimationVector1D).value)
            26 -> {
                val offset = p as DpOffset
                // x goes to v1 and y goes to v2; kind 27 maps them back in the same order.
                AnimationVector2D(offset.x.value, offset.y.value)
            }
            27 -> {
                val vector = p as AnimationVector2D
                DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            28 -> {
                val size = p as Size
                // Width goes to v1 and height goes to v2; the final branch rebuilds a Size from
                // them in the same order.
                AnimationVector2D(size.width, size.height)
            }
            else -> {
                val vector = p as AnimationVector2D
                Size(vector.v1, vector.v2)
            }
        }
    }
}
