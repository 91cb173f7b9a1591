/*
 * Acts as one function object that runs a single small callback, picked once by caseIndex, and
 * casts the untyped argument to the type that branch expects, so a mismatched argument makes the
 * cast throw. Most branches fill an AnalyticsEventData: one group sets a content type and a
 * ContentId, another sets ScreenName and ContentGroup from a RouteAnalyticsData route. Others set
 * Compose semantics for accessibility, give a grid item the full line span, or format values as
 * strings. Branches that only record data return Unit, and several others return a String, a
 * GridItemSpan or a Boolean.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.camera.camera2.pipe.core.Debug
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.stateDescription

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData

import io.ktor.client.HttpClientConfig

import kotlinx.coroutines.debug.internal.DebugProbesImpl

import unnamed.ContentTypeParams

// Several unrelated lambda bodies; caseIndex selects which one runs.
class DispatchLambda5(val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        // Indices 0 to 28 have their own branches; every other value, negatives included, falls to
        // else, which does the same as 28.
        return when (caseIndex) {
            // Branches 0, 1, 2, 14, 15, 18 and 19 pass the event to
            // ContentTypeParams.contentTypeParam before adding ContentId, so they differ only in
            // the ContentId value; 0 and 1 are identical, as are 18 and 19.
            0 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.OK,
                )
                // Unit is written out so this block yields a value for the Any? result of invoke.
                Unit
            }

            1 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.OK,
                )
                Unit
            }

            2 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.USE_IT_LATER_EXIT,
                )
                Unit
            }

            // Branches 3, 8, 9 and 10 take routeName and groupName from the same
            // RouteAnalyticsData entry, so ScreenName and ContentGroup always describe one screen.
            3 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.redemptionSomethingWentWrong.routeName,
                )
                logEvent.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.redemptionSomethingWentWrong.groupName,
                )
                Unit
            }

            // Branches 4 and 5 are identical and remove the node from what accessibility services
            // report.
            4 -> {
                (p as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }

            5 -> {
                (p as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }

            6 -> {
                val semantics = p as SemanticsPropertyReceiver
                // Screen readers announce this description together with the state text below.
                semantics.contentDescription = "Loading spinner"
                semantics.stateDescription = "Loading"
                Unit
            }

            7 -> {
                // p!! throws on null; padStart only lengthens, so 7 gives "07" while 12 and 123
                // come back unchanged.
                p!!.toString().padStart(2, '0')
            }

            8 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.redemptionOneRewardPerOrder.routeName,
                )
                logEvent.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.redemptionOneRewardPerOrder.groupName,
                )
                Unit
            }

            9 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.redemptionTypeSelection.routeName,
                )
                logEvent.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.redemptionTypeSelection.groupName,
                )
                Unit
            }

            10 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ScreenName,
                    RouteAnalyticsData.redemptionConfirmation.routeName,
                )
                logEvent.param(
                    AnalyticsParameters.ContentGroup,
                    RouteAnalyticsData.redemptionConfirmation.groupName,
                )
                Unit
            }

            11 -> {
                // Branches 11 and 12 only check the receiver type and set no semantics.
                p as SemanticsPropertyReceiver
                Unit
            }

            12 -> {
                p as SemanticsPropertyReceiver
                Unit
            }

            13 -> {
                // maxLineSpan is the line's full span, so the item takes a whole row; with 3
                // columns the span is 3.
                GridItemSpan((p as LazyGridItemSpanScope).maxLineSpan)
            }

            14 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.LEARN_MORE,
                )
                Unit
            }

            15 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.SIGN_IN,
                )
                Unit
            }

            // Branches 16, 17 and 20 are identical and set ContentType to SNACKBAR directly
            // instead of through the helper.
            16 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.SNACKBAR,
                )
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS,
                )
                Unit
            }

            17 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.SNACKBAR,
                )
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS,
                )
                Unit
            }

            18 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.GO_TO_UNUSED_REWARDS,
                )
                Unit
            }

            19 -> {
                val logEvent = p as AnalyticsEventData
                ContentTypeParams.contentTypeParam(AnalyticsParameters.ContentType, logEvent, AnalyticsParameters.ContentType)
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.GO_TO_UNUSED_REWARDS,
                )
                Unit
            }

            20 -> {
                val logEvent = p as AnalyticsEventData
                logEvent.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.SNACKBAR,
                )
                logEvent.param(
                    AnalyticsParameters.ContentId,
                    AnalyticsParameters.ContentId.SEE_ACTIVE_DEALS,
                )
                Unit
            }

            21 -> {
                // Both parts must be Strings or the cast throws; ("id", "42") gives "id=42".
                // Branch 22 is identical.
                val (k, v) = p as Pair<*, *>
                (k as String) + "=" + (v as String)
            }

            22 -> {
                val (k, v) = p as Pair<*, *>
                (k as String) + "=" + (v as String)
            }

            23 -> {
                Debug.c(p)
            }

            24 -> {
                // %02x gives two lowercase hex digits and formats a negative Byte as unsigned, so
                // 10 gives "0a" and -1 gives "ff"; branch 25 matches.
                String.format("%02x", (p as Byte))
            }

            25 -> {
                String.format("%02x", (p as Byte))
            }

            26 -> {
                // String templates print a null key or value as "null"; an entry a to 1 gives "a:
                // 1".
                val (k, v) = p as Map.Entry<*, *>
                "$k: $v"
            }

            27 -> {
                // This is the only branch whose result is a Boolean; it inverts what
                // DebugProbesImpl.d returns for the owner.
                !DebugProbesImpl.d(p as DebugProbesImpl.CoroutineOwner<*>)
            }

            28 -> {
                // Branch 28 and else only check that the argument is an HttpClientConfig and
                // change nothing.
                p as HttpClientConfig<*>
                Unit
            }

            else -> {
                p as HttpClientConfig<*>
                Unit
            }
        }
    }
}
