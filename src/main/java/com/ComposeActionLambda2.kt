/*
 * Bundles several unrelated callbacks behind one four-argument function. `kind` picks the branch,
 * and each branch casts `target` and `p1`–`p4` to the types it expects, so a mismatched kind and
 * target fails with ClassCastException. The branches resolve a font for paragraph text, create a
 * SQLite cursor, show the restaurant finder filter screen, build an order error state, start a
 * text selection, and forward a web view plugin event. Any other kind calls a transform callback
 * held in a State.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.graphics.Typeface
import androidx.compose.foundation.text.input.internal.coerceIn
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.containsInclusive
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.gmal.mop.mcd.order.OrderImplementation
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.ralnotra.compose.feature.restaurant.RestaurantFinderFilterScreen
import com.ralnotra.compose.util.KmpViewModelFactory
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewEvent
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import shared.ui.delegates.TabBarDelegate
import timber.log.Timber

/**
 * Composable body for the filter screen. It needs a ViewModelStoreOwner from
 * LocalViewModelStoreOwner and throws IllegalStateException with the given message when none is
 * provided. It then gets the view model scoped to that owner, which KmpViewModelFactory creates
 * when the owner has none yet.
 */
private val restaurantFinderFilterContent: @Composable (TabBarDelegate, Boolean, String) -> Unit =
    { tab, lang, params ->
        val viewModelStoreOwner = checkNotNull(
            LocalViewModelStoreOwner.current,
        ) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val vm = viewModel<RestaurantFinderFilterViewModel>(
            viewModelStoreOwner = viewModelStoreOwner,
            factory = KmpViewModelFactory(
                RestaurantFinderFilterViewModel::class,
            ),
            extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                // Owners that supply a default factory also supply default creation extras, and
                // those extras are handed to the factory. Any other owner gets empty extras.
                viewModelStoreOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        )
        RestaurantFinderFilterScreen(vm, tab, lang, params)
    }

@Suppress("UNCHECKED_CAST")
class ComposeActionLambda2(
    private val target: Any,
    private val kind: Int,
) : kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> (target as AndroidParagraphIntrinsics).let { ip ->
            val font = ip.e.resolve(
                p1 as FontFamily,
                p2 as FontWeight,
                p3 as FontStyle,
                p4 as FontSynthesis,
            )
            // An Immutable result is returned as is. Any other result is wrapped in a
            // TypefaceStateNode, which is stored back into `j` and whose typeface is returned.
            when (font) {
                is TypefaceResult.Immutable ->
                    font.value as Typeface
                else -> {
                    // Link the pending result in front of the previously held ones.
                    val node = TypefaceStateNode(font, ip.j)
                    ip.j = node
                    node.typeface as Typeface
                }
            }
        }
        // `p1` to `p4` follow the shape of the platform cursor factory call (database, driver,
        // table, query). The query's arguments are bound into the SQLiteQuery through
        // FrameworkSQLiteProgram before the cursor is built over that same query.
        1 -> (target as androidx.sqlite.db.SupportSQLiteQuery).let { sq ->
            val driverArg = p2 as android.database.sqlite.SQLiteCursorDriver?
            val tableOrView = p3 as String?
            val query = p4 as android.database.sqlite.SQLiteQuery
            sq.bindTo(androidx.sqlite.db.framework.FrameworkSQLiteProgram(query))
            android.database.sqlite.SQLiteCursor(driverArg, tableOrView, query)
        }
        2 -> {
            val tab = target as TabBarDelegate
            val lang = p1 as Boolean
            val params = p2 as String
            // A composable lambda takes the composer and the change flags as trailing arguments.
            (restaurantFinderFilterContent as (TabBarDelegate, Boolean, String, Composer, Int) -> Unit)(
                tab,
                lang,
                params,
                p3 as Composer,
                p4 as Int,
            )
            Unit
        }
        // `p3` and `p4` become the two `String?` arguments and `p2` the ErrorResponse. They are
        // passed to OrderErrorState after the order implementation, in that order.
        3 -> (target as OrderImplementation).let { self ->
            val arg3 = p2 as ErrorResponse?
            val arg1 = p3 as String?
            val arg2 = p4 as String?
            OrderErrorState(self, arg1, arg2, arg3)
        }
        4 -> {
            val selectionManager = target as SelectionManager
            val isInTouchMode = p1 as Boolean
            val containerLayoutCoordinates = p2 as LayoutCoordinates
            val position = p3 as Offset
            val previousPosition = p4 as SelectionAdjustment
            // A rectangle from (0, 0) to the container's width and height, in the container's own
            // coordinates.
            val containerSize = Rect(
                top = 0f,
                left = 0f,
                bottom = containerLayoutCoordinates.size.height.toFloat(),
                right = containerLayoutCoordinates.size.width.toFloat(),
            )
            // Positions inside the container or on its edge are used as they are. For a 200 by 100
            // container, (250, 50) lies outside and goes through coerceIn against that rectangle
            // instead.
            val adjustedPosition = if (containerSize.containsInclusive(position)) {
                position
            } else {
                position.coerceIn(containerSize)
            }
            val lastOffset = selectionManager.a(containerLayoutCoordinates, adjustedPosition)
            // Only start a selection when the position maps to a specified offset.
            if (lastOffset.isSpecified) {
                // These assignments come before updateSelection, so they are already in place when
                // it runs.
                selectionManager.isInTouchMode = isInTouchMode
                selectionManager.v = null
                selectionManager.updateSelection(
                    lastOffset,
                    Offset.Unspecified,
                    false,
                    previousPosition,
                )
                selectionManager.i.requestFocus()
                // The toolbar is hidden only on this path. A position with no specified offset
                // leaves all selection state untouched.
                selectionManager.showToolbar = false
                selectionManager.w = true
            }
            Unit
        }
        5 -> {
            val viewModel = target as SmartWebViewViewModel
            val pluginName = p1 as String
            val callbackId = p2 as String
            val data = p3 as String?
            val cancel = p4 as Boolean
            // The event is logged before it is emitted, so it appears in the log even when
            // emitting throws.
            Timber.tag("SmartWebViewContent").d("SmartWebView: Plugin event received: name=$pluginName, callbackId=$callbackId, cancel=$cancel, data=$data")
            // An exception from emit is logged through Timber, its message is sent to Crashlytics,
            // and it is then swallowed, so the caller still gets Unit.
            try {
                viewModel.emit(SmartWebViewEvent.PluginEventReceived(pluginName, callbackId, cancel, data))
            } catch (e: Exception) {
                Timber.e(e, "SmartWebView: Exception in pluginEventReceived")
                Firebase.crashlytics.log(e.message ?: "")
            }
            Unit
        }
        else -> (target as State<(Offset, Float, Offset, Float) -> Unit>).let { r ->
            val centroid = p1 as Offset
            val zoom = p2 as Float
            val pan = p3 as Offset
            val rotation = p4 as Float
            // Any kind outside 0 to 5 lands here. The lambda is read from the State at call time,
            // so the latest value it holds receives the centroid, zoom, pan and rotation.
            r.value.invoke(centroid, zoom, pan, rotation)
        }
    }
}
