/*
 * Packs many small single-argument lambdas into one class, with caseIndex choosing the behavior on
 * every call. Cases return Unit or true, negate an Int, set accessibility semantics, write
 * analytics parameters or install a focus-enter handler; param is cast to the type its case
 * expects, so a mismatch throws ClassCastException.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData
import unnamed.GeneralUtils

class SwitchFunction1(
    val caseIndex: Int
) : Function1<Any, Any> {

    override fun invoke(param: Any): Any = when (caseIndex) {
        0 -> Unit
        1 -> true
        2 -> Unit
        3 -> Unit
        4 -> Unit
        // Cases 5 and 6 negate the argument, e.g. 3 gives -3, while Int.MIN_VALUE overflows back
        // to itself.
        5 -> -(param as Int)
        6 -> -(param as Int)
        7 -> Unit
        8 -> {
            (param as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        9 -> {
            (param as SemanticsPropertyReceiver).hideFromAccessibility()
            Unit
        }
        10 -> Unit
        11 -> {
            // Marks the event's content as a link whose id is the resend-code value.
            val data = param as AnalyticsEventData
            data.param(
                AnalyticsParameters.ContentType,
                AnalyticsParameters.ContentType.LINK
            )
            data.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.RESEND_CODE
            )
            Unit
        }
        12 -> {
            // The content type goes through GeneralUtils, then the content id is set to the OK
            // value.
            val data = param as AnalyticsEventData
            val type = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(type, data, type)
            data.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.OK
            )
            Unit
        }
        13 -> {
            val data = param as AnalyticsEventData
            val type = AnalyticsParameters.ContentType
            GeneralUtils.logContentTypeParam(type, data, type)
            data.param(
                AnalyticsParameters.ContentId,
                AnalyticsParameters.ContentId.SUBMIT
            )
            Unit
        }
        14 -> {
            val data = param as AnalyticsEventData
            // Screen name and content group both come from the mfaLocked route data.
            data.param(AnalyticsParameters.ScreenName, RouteAnalyticsData.mfaLocked.routeName)
            data.param(AnalyticsParameters.ContentGroup, RouteAnalyticsData.mfaLocked.groupName)
            Unit
        }
        15 -> {
            // Focus entering this node asks the case-16 instance, which always answers
            // FocusRequester.Cancel, so the focus move into it is cancelled.
            @Suppress("UNCHECKED_CAST")
            val enter = SwitchFunction1(16) as (FocusDirection) -> FocusRequester
            (param as FocusProperties).enter = enter
            Unit
        }
        16 -> FocusRequester.Cancel
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> Unit
        // Any index not listed, including negative ones, returns true like case 28.
        28 -> true
        else -> true
    }
}
