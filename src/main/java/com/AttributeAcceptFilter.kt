/*
 * A single function object that takes one untyped receiver and, according to the integer kind,
 * casts it to a Compose semantics receiver, an analytics event, an attribute map, a database
 * connection or a Braze user, and then applies the shared string p to it. Most kinds write
 * semantics such as the content description, test tag, role or pane title and return Unit. The
 * others return a Boolean match, a UI state, or whatever a delegated helper returns. The casts are
 * unchecked, so a receiver of the wrong type for the chosen kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.PreferenceDao_Impl

import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogAttributes

import com.braze.BrazeUser
import com.braze.ui.actions.brazeactions.steps.RemoveFromSubscriptionGroupStep
import com.ralnotra.compose.ui.utils.extensions.empty
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.gmalmopcore.utils.Attributes
import com.ralnotra.mds.view.AddressInfoView
import com.ralnotra.presentation.navigation.NavigationImpl

import io.ktor.http.Url
import io.ktor.http.protocolWithAuthority

import unnamed.AnalyticsParamHelper

/**
 * Runs one of several small callbacks, chosen by [kind], on the string [p] they all share.
 */
class AttributeAcceptFilter(
    val p: String?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The navigation argument is not stored. This constructor only fixes kind to 1, the click-URL
     * analytics branch.
     */
    constructor(impl: NavigationImpl, p: String?) : this(p, 1)

    /**
     * Kinds 3 and 21 return a Boolean, kind 4 returns a UiState, and kinds 11, 12 and 20 return
     * the helper's result. Every other kind returns Unit. Branches that use p!! throw
     * NullPointerException when p is null.
     */
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as SemanticsPropertyReceiver).paneTitle = p!!
                Unit
            }

            17 -> {
                val it = receiver as SemanticsPropertyReceiver
                // Kinds 17 and 18 are the only description branches that tolerate a null p. They
                // fall back to String.empty instead of throwing.
                it.contentDescription = p ?: String.empty
                Unit
            }

            18 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p ?: String.empty
                Unit
            }

            // Kind 13 does the same two steps: a test tag taken from p, plus the button role.
            14 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.testTag = p!!
                it.role = Role.Button
                Unit
            }

            9 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            23 -> {
                val it = receiver as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // The same ContentType object is passed in both type positions. Kind 2 runs these
                // exact steps, and kind 7 runs them with the content id written first.
                AnalyticsParamHelper.logContentTypeParam(type, it, type)
                it.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(p!!))
                Unit
            }

            21 -> {
                val it = receiver as Attributes
                // This is a plain equality check, so when p is null the result is true exactly
                // when getOrNull yields null. Kind 3 does the same with the order market id.
                it.getOrNull(RestaurantCatalogAttributes.marketId) == p
            }

            22 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.testTag = p!!
                Unit
            }

            25 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            // The receiver must be a SQLiteConnection. Kind 12 passes the same pair to the sibling
            // helper a.
            11 -> PreferenceDao_Impl.b(p, receiver as SQLiteConnection)
            19 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            1 -> {
                (receiver as AnalyticsEventData).param(
                    AnalyticsParameters.ClickUrl,
                    Url(p!!).protocolWithAuthority,
                )
                Unit
            }

            // p is handed over unchecked, so any null handling is up to the Braze step helper.
            20 -> RemoveFromSubscriptionGroupStep.a(p, receiver as BrazeUser)
            5 -> {
                val it = receiver as SemanticsPropertyReceiver
                // When p is null or empty, kind 5 leaves the node's semantics untouched.
                if (p.isNotNullOrEmpty()) {
                    it.contentDescription = p!!
                }
                Unit
            }

            12 -> PreferenceDao_Impl.a(p, receiver as SQLiteConnection)
            13 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.testTag = p!!
                it.role = Role.Button
                Unit
            }

            2 -> {
                val it = receiver as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                AnalyticsParamHelper.logContentTypeParam(type, it, type)
                it.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(p!!))
                Unit
            }

            15 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            3 -> {
                val it = receiver as Attributes
                it.getOrNull(OrderAttributes.marketId) == p
            }

            16 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            8 -> {
                val it = receiver as SemanticsPropertyReceiver
                if (p.isNotNullOrEmpty()) {
                    it.contentDescription = p!!
                } else {
                    // Unlike kind 5, kind 8 hides the node from accessibility services when there
                    // is no text to announce.
                    it.hideFromAccessibility()
                }
                Unit
            }

            6 -> {
                val it = receiver as AnalyticsEventData
                // The screen name is fixed. The content group is p as given, null included, with
                // no !! check.
                it.param(AnalyticsParameters.ScreenName, AnalyticsParameters.ContentId.LIST_OF_PARTNERS)
                it.param(AnalyticsParameters.ContentGroup, p)
                Unit
            }

            27 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            28 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            26 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            // Kind 4 never touches the receiver. It only wraps p, possibly null, in an Unavailable
            // state.
            4 -> AddressInfoView.UiState.Unavailable(p)
            7 -> {
                val it = receiver as AnalyticsEventData
                it.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(p!!))
                val type = AnalyticsParameters.ContentType
                AnalyticsParamHelper.logContentTypeParam(type, it, type)
                Unit
            }

            10 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            24 -> {
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }

            else -> {
                // Kinds 0 through 28 all have their own branch, so this branch runs only for other
                // values, such as negative numbers or 29 and above.
                val it = receiver as SemanticsPropertyReceiver
                it.contentDescription = p!!
                Unit
            }
        }
    }
}
