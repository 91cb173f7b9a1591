/*
 * Packs many unrelated single-argument callbacks into one function object: each constructor stores
 * two untyped arguments, a boolean and a kind number, and invoke casts p1 and the stored arguments
 * to whatever the selected branch expects. The branches cover address search input, button and
 * pager semantics, dialog back stack observation, table-service pod selection, autocomplete
 * request setup, search bar focus, layered placement, horizontal drags, snackbar accessibility and
 * a predictive-back graphics layer. A kind paired with the wrong argument types fails only when
 * invoke runs, as a ClassCastException. Every branch returns Unit except kind 2, which returns the
 * dispose result.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.SnackbarData
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.*
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry

import app.gmal.mop.mcd.restaurantcatalog.OpeningStatus
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.PointOfDistribution

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.mds.address.AutocompleteSessionTokenState
import com.ralnotra.mds.address.PlacesApi
import com.ralnotra.mds.address.provider.AddressProviderViewModel
import com.ralnotra.mds.exceptionLogger
import com.ralnotra.ordering.viewmodel.OrderViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import mcdonalds.dataprovider.config.delivery_addressProvider_filterCountry

// Several single-argument callbacks in one class; actionKind selects which body runs.
class DelayedInvoker : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; values 0 to 11 have their own bodies, and any other value
     * falls to the predictive-back layer branch.
     */
    @JvmField val actionKind: Int
    /**
     * Untyped payload whose meaning depends on actionKind, for example a view model, a back stack
     * entry or snackbar data.
     */
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?
    @JvmField val flag: Boolean

    /**
     * The constructors differ only in parameter order and all fill the same four fields.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, kind: Int) : super() {
        this.actionKind = kind
        this.firstArg = first
        this.secondArg = second
        this.flag = flag
    }

    /**
     * Same fields as the first constructor, with flag and second swapped in the parameter list.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, kind: Int) : super() {
        this.actionKind = kind
        this.firstArg = first
        this.flag = flag
        this.secondArg = second
    }

    /**
     * Fixes the kind at 1, so the asset goes into firstArg and the label into secondArg.
     */
    constructor(label: String?, asset: Asset?, flag: Boolean) : super() {
        this.actionKind = 1
        this.secondArg = label
        this.firstArg = asset
        this.flag = flag
    }

    /**
     * The label always lands in secondArg, whatever kind is given.
     */
    constructor(label: String?, flag: Boolean, kind: Int, first: Any?) : super() {
        this.actionKind = kind
        this.flag = flag
        this.secondArg = label
        this.firstArg = first
    }

    /**
     * The flag comes first here; the stored values are the same as with the other constructors.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : super() {
        this.actionKind = kind
        this.flag = flag
        this.firstArg = first
        this.secondArg = second
    }

    override fun invoke(p1: Any?): Any? {
        when (actionKind) {
            0 -> {
                val vm = firstArg as AddressProviderViewModel
                val newValue = secondArg as String
                // Clearing the field re-applies the current place. A length from 1 up to
                // minQueryLength minus one does nothing, so with a minimum of 3, "ab" is ignored
                // and "abc" starts a search.
                if (newValue.length == 0) {
                    vm.upsertCurrentPlace(vm.currentPlace)
                } else if (newValue.length >= vm.minQueryLength) {
                    // The search runs in the view model's scope, so it is cancelled with the view
                    // model, and exceptionLogger handles any failure it throws.
                    vm.viewModelScope.launch(
                        exceptionLogger,
                        block = AddressSearchLambda(flag, vm, newValue, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            1 -> {
                val label = secondArg as String?
                val asset = firstArg as Asset?
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                // The label wins when present; otherwise the asset's name is used, so a null label
                // requires a non-null asset.
                receiver.contentDescription = label ?: asset!!.name
                // Here flag means enabled, so false marks the node disabled.
                if (!flag) {
                    receiver.disabled()
                }
                return Unit
            }
            2 -> {
                val entry = firstArg as NavBackStackEntry
                val entries = secondArg as MutableList<NavBackStackEntry>
                val scope = p1 as DisposableEffectScope
                // The observer receives the shared entries list and the flag together with the
                // entry it watches.
                val observer = DialogEntryObserver(flag, entries, entry)
                entry.lifecycle.addObserver(observer)
                // Removing the observer on dispose keeps the lifecycle from holding it after the
                // effect leaves composition.
                return scope.onDispose {
                    entry.lifecycle.removeObserver(observer)
                }
            }
            3 -> {
                val onClick = firstArg as Function0<*>?
                val label = secondArg as String?
                val receiver = p1 as SemanticsPropertyReceiver
                // Hiding from accessibility does not stop a click action from being added below.
                if (flag) {
                    receiver.invisibleToUser()
                }
                if (onClick != null) {
                    receiver.role = Role.Button
                    // The label becomes the click action's accessibility label.
                    receiver.onClick(label, InvokeAction(8, onClick))
                }
                return Unit
            }
            4 -> {
                val vm = firstArg as OrderViewModel
                val tableNumber = secondArg as String?
                val pods = p1 as List<PointOfDistribution>
                // First table-service pod that is not closed
                val tablePod = pods.firstOrNull {
                    // Pods are scanned in list order, so the earliest matching one wins.
                    it.type == PodType.TABLE_SERVICE && it.openingHours.status != OpeningStatus.CLOSED
                }
                if (tablePod != null) {
                    vm.podSelector.selectPointOfDelivery(tablePod, tableNumber, null, flag)
                    // With flag set the selection is also completed straight away; otherwise it is
                    // only recorded.
                    if (flag) {
                        vm.completePodSelection()
                    }
                } else if (flag && tableNumber != null) {
                    val firstPod = pods.firstOrNull() ?: return Unit
                    vm.podSelector.selectPointOfDelivery(firstPod, tableNumber, null, true)
                    vm.completePodSelection()
                }
                return Unit
            }
            5 -> {
                val state = firstArg as PagerState
                val scope = secondArg as CoroutineScope
                val receiver = p1 as SemanticsPropertyReceiver
                // Flag picks a vertical pager, whose page actions are up and down; otherwise they
                // are left and right.
                if (flag) {
                    receiver.pageUp(action = PagerPageAction(state, scope, 2))
                    receiver.pageDown(action = PagerPageAction(state, scope, 3))
                } else {
                    receiver.pageLeft(action = PagerPageAction(state, scope, 4))
                    receiver.pageRight(action = PagerPageAction(state, scope, 5))
                }
                return Unit
            }
            6 -> {
                val api = firstArg as PlacesApi
                val query = secondArg as String?
                val builder = p1 as FindAutocompletePredictionsRequest.Builder
                if (flag) {
                    // When flag is set, the token state must be Ongoing, or this cast throws.
                    builder.setSessionToken((api.sessionTokenState as AutocompleteSessionTokenState.Ongoing).token)
                }
                builder.setQuery(query)
                // Results are limited to the single country from the provider config.
                builder.setCountries(listOf(api.config.delivery_addressProvider_filterCountry))
                return Unit
            }
            7 -> {
                val scope = firstArg as CoroutineScope
                val state = secondArg as SearchBarState
                val focusState = p1 as FocusState
                // The search bar coroutine starts only when focus is gained and flag is set;
                // losing focus does nothing.
                if (focusState.isFocused && flag) {
                    scope.launch(block = SearchBarStateLambda(state, null, 1) as suspend CoroutineScope.() -> Unit)
                }
                return Unit
            }
            8 -> {
                val state = firstArg as State<*>
                val placeable = secondArg as Placeable
                val scope = p1 as Placeable.PlacementScope
                with(scope) {
                    // The state's number becomes the z-index, raised by 5 when flag is set, so a
                    // value of 2 gives 7; the position stays at the origin.
                    placeable.place(0, 0, (state.value as Number).toFloat() + (if (flag) 5.0f else 0.0f))
                }
                return Unit
            }
            9 -> {
                val state = firstArg as State<*>
                val ref = secondArg as Ref.BooleanRef
                val deltaX = (p1 as PointerInputChange).positionChange().x
                (state.value as Function2<Any?, Any?, Any?>).invoke(ref.element, if (flag) -deltaX else deltaX)
                return Unit
            }
            10 -> {
                val title = secondArg as String
                val data = firstArg as SnackbarData
                val receiver = p1 as SemanticsPropertyReceiver
                if (flag) {
                    receiver.liveRegion = LiveRegionMode.Polite
                }
                receiver.paneTitle = title
                // This branch takes the Material snackbar data; kind 11 does the same for Material
                // 3, setting the title after the dismiss action.
                receiver.dismiss(action = MaterialSnackbarDismissAction(data, 0))
                return Unit
            }
            11 -> {
                val title = secondArg as String
                val data = firstArg as androidx.compose.material3.SnackbarData
                val receiver = p1 as SemanticsPropertyReceiver
                if (flag) {
                    receiver.liveRegion = LiveRegionMode.Polite
                }
                receiver.dismiss(action = Material3SnackbarDismissAction(data, 0))
                receiver.paneTitle = title
                return Unit
            }
            else -> {
                val animatable = firstArg as Animatable<*, *>
                val state = secondArg as RailPredictiveBackState
                val scope = p1 as GraphicsLayerScope
                val progress = (animatable.value as Number).toFloat()
                // Zero or negative progress leaves the layer untouched.
                if (progress <= 0.0f) {
                    return Unit
                }
                val railScale = d(scope, progress, state.swipeEdgeMatchesRail)
                val contentScale = e(scope, progress)
                // A rail scale of 0 falls back to 1 so the division never divides by zero.
                scope.scaleX = if (railScale == 0.0f) 1.0f else contentScale / railScale
                // The pivot sits vertically centred, on the right edge when flag is false and on
                // the left edge when it is true.
                scope.transformOrigin = TransformOrigin(if (!flag) 1.0f else 0.0f, 0.5f)
                return Unit
            }
        }
    }
}
