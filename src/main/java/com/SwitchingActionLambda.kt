/*
 * Applies one of many small value-driven actions chosen by caseId: appending client or
 * authorization headers to a Ktor request, setting accessibility semantics on a Compose node,
 * executing SQL, tagging analytics events, running a Braze subscription step, or parsing a
 * timestamp. The single String value is captured at construction, and the argument is cast to
 * whatever type the case needs, so a mismatched argument throws ClassCastException. Cases 6 and 26
 * return a result; every other case returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.db.SupportSQLiteDatabase

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters

import io.ktor.http.HeadersBuilder

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class SwitchingActionLambda(
    private val value: String?,
    private val caseId: Int,
) : Function1<Any, Any?> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(argument: Any): Any? {
        when (this.caseId) {
            // Cases 0 through 4, case 27 and any unlisted caseId all append the same
            // x-plexure-client header; value!! throws NullPointerException when value is null.
            0 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
            1 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
            2 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
            3 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
            4 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
            5 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // Here a null value is tolerated: the description is left unset, while the Button
                // role is applied either way.
                if (value != null) {
                    semantics.contentDescription = value
                }
                semantics.role = Role.Button
                return Unit
            }
            6 -> {
                val user = argument as BrazeUser
                // The argument must be a BrazeUser; whatever a returns is passed back to the
                // caller unchanged.
                return AddToSubscriptionGroupStep.a(value, user)
            }
            7 -> {
                val headers = argument as HeadersBuilder
                val headerName = "Authorization"
                // Removing first leaves exactly one Authorization value, so repeated invocations
                // replace the credential rather than stacking duplicates.
                if (headers.contains(headerName)) {
                    headers.remove(headerName)
                }
                headers.append(headerName, value!!)
                return Unit
            }
            8 -> {
                val database = argument as SupportSQLiteDatabase
                // value is run as a single SQL statement that returns no data, so Unit is
                // returned.
                database.execSQL(value!!)
                return Unit
            }
            9 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.role = Role.Button
                semantics.contentDescription = value!!
                return Unit
            }
            10 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // An assertive live region asks accessibility services to announce changes
                // immediately, interrupting current speech.
                semantics.liveRegion = LiveRegionMode.Assertive
                semantics.paneTitle = value!!
                return Unit
            }
            11 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.liveRegion = LiveRegionMode.Assertive
                semantics.paneTitle = value!!
                return Unit
            }
            12 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // A non-blank value such as "Logo" becomes an image description; a value of only
                // whitespace hides the node from accessibility services instead, and null throws.
                if (!value!!.isBlank()) {
                    semantics.contentDescription = value
                    semantics.role = Role.Image
                } else {
                    semantics.invisibleToUser()
                }
                return Unit
            }
            13 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // The tag lets UI tests locate the node.
                semantics.testTag = value!!
                semantics.role = Role.Button
                return Unit
            }
            14 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.contentDescription = value!!
                return Unit
            }
            15 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.contentDescription = value!!
                return Unit
            }
            16 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.testTag = value!!
                return Unit
            }
            17 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.role = Role.Button
                semantics.contentDescription = value!!
                return Unit
            }
            18 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.contentDescription = value!!
                return Unit
            }
            19 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.contentDescription = value!!
                return Unit
            }
            20 -> {
                val data = argument as AnalyticsEventData
                // The event is tagged as link content, and value becomes its content id.
                data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.LINK)
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(value!!))
                return Unit
            }
            21 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // A polite live region announces changes after current speech ends rather than
                // interrupting it.
                semantics.liveRegion = LiveRegionMode.Polite
                semantics.contentDescription = value!!
                return Unit
            }
            22 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // Setting text rather than contentDescription exposes value as the node's text,
                // wrapped in an AnnotatedString with no styling.
                semantics.text = AnnotatedString(value!!)
                semantics.role = Role.Button
                return Unit
            }
            23 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.text = AnnotatedString(value!!)
                semantics.role = Role.Button
                return Unit
            }
            24 -> {
                val semantics = argument as SemanticsPropertyReceiver
                // Only the pane title is set here, with no live region, unlike cases 10 and 11.
                semantics.paneTitle = value!!
                return Unit
            }
            25 -> {
                val semantics = argument as SemanticsPropertyReceiver
                semantics.liveRegion = LiveRegionMode.Polite
                semantics.contentDescription = value!!
                return Unit
            }
            26 -> {
                // The argument is ignored here; value must be an ISO-8601 instant, otherwise
                // Instant.parse throws DateTimeParseException.
                val instant = Instant.parse(value)
                val zoneId = ZoneId.of("UTC")
                // Converting in UTC makes the returned wall-clock fields match the instant's UTC
                // reading, independent of the device time zone.
                return LocalDateTime.ofInstant(instant, zoneId)
            }
            27 -> {
                val headers = argument as HeadersBuilder
                headers.append("x-plexure-client", value!!)
                return Unit
            }
        }
        val headers = argument as HeadersBuilder
        headers.append("x-plexure-client", value!!)
        return Unit
    }
}
