/*
 * Runs one of thirty bodies, chosen by kind, on the two captured values and the call's argument.
 * Each body casts first, second and the input to the types it expects, so a kind paired with the
 * wrong values throws ClassCastException at its first cast. The bodies cover edge-to-edge window
 * setup, layout placement, pager prefetch and scrolling, focus handling, fragment navigation,
 * request and client configuration, HTTP headers, a DAO call, analytics parameters, customization
 * path and map merging, list callbacks, Compose runtime bookkeeping, lifecycle observation and
 * runtime permissions. Most return Unit; some return a disposable, a merged collection, a
 * translated string or the DAO helper's result. Any kind outside 0 to 28 falls to the last branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.enableEdgeToEdge
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.Preference
import androidx.work.impl.model.PreferenceDao_Impl
import app.gmal.mop.mcd.restaurantcatalog.BagProduct
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPathSelector
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.galsavik.order.location.OrderLocationDisposable
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.ralnotra.core.Environment
import com.ralnotra.core.PhraseKeys
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.analytics.utils.asAnalyticsActivationState
import com.ralnotra.lib.networking.utils.HttpResponseBodyParser
import com.ralnotra.lib.networking.utils.dif.DifAuthHeadersConfig
import com.ralnotra.lib.networking.utils.dif.DifSigningProvider
import com.ralnotra.lib.networking.utils.plexure.Config
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.ordering.R
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.delegates.ProductActionsDelegate
import com.ralnotra.ordering.delegates.ProductActionsItem
import com.ralnotra.ordering.delegates.RecentOrderDelegate
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragment
import com.ralnotra.ordering.phonenumber.PhoneNumberInputDialogComposeFragmentDirections
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.ordering.productdetail.ProductDetailFragmentDirections
import com.ralnotra.ordering.view.QuantitySelectorBottomSheetDialogFragment
import com.ralnotra.ordering.viewmodel.ProductViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.privacyanddata.models.PrivacyAndDataItem
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.repository.authentication.models.AccessToken
import io.ktor.http.HeadersBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mcdonalds.core.delegatesadapter.AdapterDelegateAction
import mcdonalds.dataprovider.resources.RemoteStringHelper
import mcdonalds.dataprovider.tuple.Quadruple
import shared.utils.EdgeToEdgeController
import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.RememberPermissionsDisposable
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * Single function object that runs one of several lambda bodies, chosen by [kind],
 * over the two captured values [first] and [second].
 */
class SwitchingLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The argument is ignored by kinds 0, 19, 20 and 26 and by the last branch. Generic casts such
     * as Function2 or Map are unchecked, so a wrong element type shows up only later, where the
     * value is used.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val view = first as View
                val edgeToEdgeController = second as EdgeToEdgeController
                // A safe cast, so a context that is not a ComponentActivity gives null and
                // edge-to-edge is skipped. The controller below is still reconfigured.
                val componentActivity = view.context as? ComponentActivity
                // Both controller calls run before the activity check, so insets and scaffold
                // padding are turned off even when no activity is found.
                edgeToEdgeController.disableDefaultInsets()
                edgeToEdgeController.disableScaffoldPadding()
                if (componentActivity != null) {
                    // The same light style, transparent for both the normal and the dark scrim, is
                    // passed for the status bar and the navigation bar.
                    val transparent = SystemBarStyle.light(
                        Color.Transparent.toArgb(),
                        Color.Transparent.toArgb()
                    )
                    componentActivity.enableEdgeToEdge(transparent, transparent)
                }
                // The returned disposable gets the controller and the activity, which may be null
                // when the context was not a ComponentActivity.
                return OrderLocationDisposable(edgeToEdgeController, componentActivity)
            }
            1 -> {
                val offsetNode = first as OffsetPlacementNode
                val placeable = second as Placeable
                val scope = input as Placeable.PlacementScope
                // roundToPx needs the density of the placement scope, so the offsets are converted
                // inside it. For example, 4.dp at density 2.5 gives 10 px.
                with(scope) {
                    // placeRelative mirrors the x offset in right-to-left layouts. place uses x
                    // exactly as given.
                    if (offsetNode.rtlAware) {
                        placeable.placeRelative(offsetNode.x.roundToPx(), offsetNode.y.roundToPx())
                    } else {
                        placeable.place(offsetNode.x.roundToPx(), offsetNode.y.roundToPx())
                    }
                }
                return Unit
            }
            2 -> {
                val onPrefetched = first as Function2<Int, Int, Any?>
                val prefetchSource = second as PagerPrefetchSource
                val resultScope = input as LazyLayoutPrefetchState.PrefetchResultScope
                // The page size is read from the source's layout info when the callback runs, not
                // when the prefetch was scheduled.
                onPrefetched.invoke(
                    resultScope.index,
                    prefetchSource.layoutInfo().pageSize
                )
                return Unit
            }
            3 -> {
                val invalidatorState = first as MutableState<Unit>
                val placeables = second as ArrayList<*>
                val scope = input as Placeable.PlacementScope
                // The collected placeables are placed through PlaceablesAction in the motion frame
                // of reference.
                scope.withMotionFrameOfReferencePlacement(PlaceablesAction(placeables, 3))
                // attachToScope reads the state inside this placement block, so a later write to
                // that state runs placement again.
                ObservableScopeInvalidator(invalidatorState).attachToScope()
                return Unit
            }
            4 -> {
                val scrollHandler = first as PagerScrollHandler
                val scrollScope = second as ScrollScope
                val delta = input as Float
                val pagerState = scrollHandler.pagerState
                // Turns a pixel delta into whole pages. A delta of 250 with a 100 px page gives
                // 2.5, which rounds to 3, and -150 gives -1.5, which rounds to -1. A zero page
                // size gives 0 pages, so the target stays on the current page.
                val pageDelta = (
                    if (pagerState.pageSizeWithSpacing != 0) delta / pagerState.pageSizeWithSpacing else 0f
                ).roundToInt()
                with(pagerState) {
                    // updateTargetPage is an extension that needs the pager state as receiver, so
                    // the call is wrapped in with.
                    scrollScope.updateTargetPage(pagerState.currentPage + pageDelta)
                }
                return Unit
            }
            5 -> {
                val coroutineScope = first as CoroutineScope
                val bringIntoViewRequester = second as BringIntoViewRequester
                val focusState = input as FocusState
                // Only gaining focus does anything. Each focus gain launches a new coroutine in
                // the captured scope, and losing focus is ignored.
                if (focusState.isFocused) {
                    coroutineScope.launch(block = LocationFetchBlock(bringIntoViewRequester, null, 19))
                }
                return Unit
            }
            6 -> {
                val fragment = first as PhoneNumberInputDialogComposeFragment
                val stateValue = second as MutableState<*>
                val countryCode = input as String
                // The listener is registered before navigating, so the result the country list
                // sends back under this key reaches the captured state. Registering again for the
                // same key replaces the earlier listener.
                fragment.setFragmentResultListener(
                    "PhoneSelectCountryListComposeFragment.key",
                    FragmentResultLambda(stateValue, fragment, 4)
                )
                (fragment.routerDelegate.value as Router).navigate(
                    PhoneNumberInputDialogComposeFragmentDirections.actionPhoneFieldBottomSheetDialogComposeFragmentToPhoneSelectCountryListComposeFragment(
                        countryCode
                    )
                )
                return Unit
            }
            7 -> {
                val configure = first as Function1<Any?, Any?>
                val req = second as CancellationTokenSource
                val requestBuilder = input as SearchByTextRequest.Builder
                // The caller's configure block runs first and the token is set afterwards, so this
                // cancellation token overrides any token the block set.
                configure.invoke(requestBuilder)
                requestBuilder.setCancellationToken(req.token)
                return Unit
            }
            8 -> {
                val plexureTokenProvider = first as PlexureTokenProvider
                val httpResponseBodyParser = second as HttpResponseBodyParser
                val config = input as Config
                // Both dependencies are assigned on the config before the skip condition is
                // registered.
                config.plexureTokenProvider = plexureTokenProvider
                config.httpResponseBodyParser = httpResponseBodyParser
                config.skipWhen(ModuleLambdaDispatcher(21))
                return Unit
            }
            9 -> {
                val difSigningProvider = first as DifSigningProvider
                val environment = second as Environment
                val config = input as DifAuthHeadersConfig
                config.difSigningProvider = difSigningProvider
                config.environment = environment
                // The same pattern as kind 8, but the predicate is registered with useWhen instead
                // of skipWhen.
                config.useWhen(ModuleLambdaDispatcher(23))
                return Unit
            }
            10 -> {
                val accessToken = first as AccessToken
                val installId = second as String
                val headersBuilder = input as HeadersBuilder
                // HeadersBuilder.set replaces any existing values for the name instead of
                // appending. Each call therefore leaves exactly one refresh-token header and one
                // client header.
                headersBuilder.set("refreshToken", accessToken.refreshToken.jwtString)
                headersBuilder.set("x-plexure-client", installId)
                return Unit
            }
            // Delegates directly to the DAO's static helper and returns its result unchanged.
            11 -> return PreferenceDao_Impl.c(
                first as PreferenceDao_Impl,
                second as Preference,
                input as SQLiteConnection
            )
            12 -> {
                val viewModel = first as PrivacyAndDataViewModel
                val item = second as PrivacyAndDataItem
                val accepted = input as Boolean
                // The event carries the item's consent id and the new toggle value.
                viewModel.emit(
                    PrivacyAndDataEvent.PrivacyAndDataSaved(
                        item.consentId,
                        accepted
                    )
                )
                return Unit
            }
            13 -> {
                val event = first as PrivacyAndDataEvent.PrivacyAndDataSaved
                val contentName = second as String
                val eventData = input as AnalyticsEventData
                // Kind 13 fills three parameters for a toggle save: the content type, the
                // activation state derived from the accepted flag, and the content name.
                eventData.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.TOGGLE
                )
                eventData.param(
                    AnalyticsParameters.ContentId,
                    event.accepted.asAnalyticsActivationState()
                )
                eventData.param(AnalyticsParameters.ContentName, contentName)
                return Unit
            }
            14 -> {
                val event = first as PrivacyAndDataEvent.PrivacyStatementLinkPressed
                val contentId = second as String
                val eventData = input as AnalyticsEventData
                eventData.param(
                    AnalyticsParameters.ContentType,
                    AnalyticsParameters.ContentType.LINK
                )
                // Kind 14 records the pressed link's URL and wraps the captured string as the
                // content id.
                eventData.param(AnalyticsParameters.ClickUrl, event.link.url)
                eventData.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(contentId))
                return Unit
            }
            15 -> {
                val prefix = first as CustomizationPath
                val addedPaths = second as ArrayList<*>
                val paths = input as Set<*>?
                val res = LinkedHashSet<Any?>()
                // Drops paths strictly below the prefix, keeps the rest
                for (element in paths ?: emptySet<Any?>()) {
                    val path = element as CustomizationPath
                    // With prefix [a,b], the path [a,b] is kept, [a,b,c] is dropped and [a,x] is
                    // kept. A null input set counts as empty.
                    if (path.startsWith(prefix) && path.components.size > prefix.components.size) {
                        continue
                    }
                    res.add(element)
                }
                // Surviving paths come first and the added paths follow. Because LinkedHashSet
                // keeps the first insertion, an added path that was already kept stays in its
                // earlier position.
                res.addAll(addedPaths)
                return res
            }
            16 -> {
                val selector = first as CustomizationPathSelector
                val replacements = second as Map<Any?, Any?>
                val values = input as Map<Any?, Any?>?
                val res = LinkedHashMap<Any?, Any?>()
                for (entry in (values ?: emptyMap()).entries) {
                    // Every key that the selector matches entirely is dropped, whatever its value.
                    // A null input map counts as empty.
                    if (!selector.matchEntire(entry.key as CustomizationPath)) {
                        res.put(entry.key, entry.value)
                    }
                }
                // Replacements are written last, so they overwrite any surviving entry with the
                // same key. New keys go after the survivors in iteration order.
                res.putAll(replacements)
                return res
            }
            17 -> {
                val prefix = first as CustomizationPath
                val replacements = second as LinkedHashMap<Any?, Any?>
                val values = input as Map<Any?, Any?>?
                val res = LinkedHashMap<Any?, Any?>()
                for (entry in (values ?: emptyMap()).entries) {
                    // Unlike kind 15, there is no component-count check, so every key for which
                    // startsWith holds is removed before the replacements are added.
                    if (!(entry.key as CustomizationPath).startsWith(prefix)) {
                        res.put(entry.key, entry.value)
                    }
                }
                res.putAll(replacements)
                return res
            }
            18 -> {
                val callback = first as AdapterDelegateAction.Callback
                val item = second as ProductActionsItem
                val quantity = input as Int
                // Passes the item and the newly picked quantity to the adapter callback as one
                // action.
                callback.onAction(
                    ProductActionsDelegate.Action.QuantityChangedAction(
                        item,
                        quantity,
                    )
                )
                return Unit
            }
            19 -> {
                val fragment = first as ProductDetailFragment
                // The choice may be null, and the call's argument is not used.
                val choice = second as RestaurantCatalogItem.Recipe.Component.Choice?
                val productUuid = fragment.productUuid
                // Nothing happens when the fragment has no product uuid.
                if (productUuid != null) {
                    if (choice != null) {
                        // With a choice, navigates to the choice screen with the uuid, the
                        // choice's product code and true. The edit, hide-quantity, hide-options
                        // and choice-mode flags are copied from this fragment's own arguments.
                        fragment.router.navigate(
                            ProductDetailFragmentDirections.actionProductDetailFragmentToProductChoiceFragment(
                                productUuid,
                                choice.productCode,
                                true,
                                editProduct = fragment.args.editProduct,
                                hideQuantity = fragment.args.hideQuantity,
                                hideOptions = fragment.args.hideOptions,
                                choiceMode = fragment.args.choiceMode,
                            )
                        )
                    } else {
                        // Without a choice, the product is reloaded by its uuid instead.
                        fragment.loadProductByUuid(productUuid)
                    }
                }
                return Unit
            }
            20 -> {
                val viewModel = first as ProductViewModel
                val product = second as Product
                val productPool = viewModel.productPool
                // The product is removed before the message is built, so the logged pool size is
                // the size after removal.
                productPool.remove(product)
                val message = "addToBag :: added : ${product.uuid} product pool size : ${productPool.size}"
                Timber.tag("MCDInspect").d(message)
                // The same message goes to both Timber and the view model's logger.
                viewModel.logger.log(message)
                return Unit
            }
            21 -> {
                val fragment = first as QuantitySelectorBottomSheetDialogFragment
                val productUuid = second as String
                val quadruple = input as Quadruple<*, *, *, *>
                var found: Any? = null
                // Linear search over the quadruple's first element, comparing each bag product's
                // uuid string to the captured uuid. The first match wins.
                for (element in quadruple.first as Iterable<*>) {
                    if ((element as BagProduct).uuid.toString() == productUuid) {
                        found = element
                        break
                    }
                }
                val product = found as BagProduct?
                if (product != null) {
                    fragment.selectedProduct = product
                    val additionalQuantity = (quadruple.second as Number).toInt()
                    // The maximum is the product's current bag quantity plus the quadruple's
                    // second value. For example, 2 in the bag plus 3 gives a maximum of 5, and the
                    // picker offers 1 to 5 starting at 2.
                    fragment.maximumPurchaseQuantity = product.quantity + additionalQuantity
                    // This requires the fragment's view binding to exist; the !! throws if it does
                    // not.
                    val numberPicker = fragment.binding!!.numberPicker
                    // Wrapping is off, so scrolling past the maximum does not loop back to 1.
                    numberPicker.wrapSelectorWheel = false
                    // The bounds are set before the value, because NumberPicker clamps the value
                    // into its current range.
                    numberPicker.minValue = 1
                    numberPicker.maxValue = fragment.maximumPurchaseQuantity
                    numberPicker.value = product.quantity
                    fragment.updateQuantity(product.quantity)
                } else {
                    // If no bag product matches the uuid, the sheet closes.
                    fragment.dismiss()
                }
                return Unit
            }
            22 -> {
                val holder = first as RecentOrderDelegate.ViewHolder
                val remoteStringHelper = second as RemoteStringHelper
                val expanded = input as Boolean
                val binding = holder.binding
                // The values 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the
                // collapsed and expanded layouts is shown at a time.
                binding.collapsed.visibility = if (expanded) 8 else 0
                binding.expanded.visibility = if (expanded) 0 else 8
                // The button text is looked up through the remote string helper, so it can differ
                // from the bundled resource.
                binding.detailsButton.text = if (expanded) remoteStringHelper.get(
                    R.string.order_orderwall_recent_orders_order_hide_details
                ) else remoteStringHelper.get(
                    R.string.order_orderwall_recent_orders_order_view_details
                )
                return Unit
            }
            23 -> {
                val composition = first as ControlledComposition
                val modifiedValues = second as MutableScatterSet<Any?>?
                composition.recordWriteOf(input!!)
                modifiedValues?.add(input)
                return Unit
            }
            24 -> {
                val recomposer = first as Recomposer
                val cause = second as Throwable?
                val completionCause = input as Throwable?
                synchronized(recomposer.stateLock) {
                    // The captured cause becomes the close cause, and the completion cause is
                    // attached to it as suppressed unless it is a cancellation. If the captured
                    // cause is null, the close cause is null.
                    recomposer.closeCause = cause?.apply {
                        completionCause
                            ?.takeIf { it !is CancellationException }
                            ?.let { addSuppressed(it) }
                    }
                    recomposer._state.value = Recomposer.State.ShutDown
                }
                return Unit
            }
            25 -> {
                val viewModel = first as RegistrationTutorialViewModel
                val pages = second as List<*>
                val index = input as Int
                // The index is zero-based while the phrase is one-based. Index 0 of three pages
                // gives currentIndex 1 and maxIndex 3.
                return viewModel.remoteStringRepository.translate(
                    PhraseKeys.ACCOUNT_REGISTRATION_TUTORIAL_PAGE_ACCESSIBILITY,
                    mapOf(
                        "currentIndex" to index + 1,
                        "maxIndex" to pages.size,
                    )
                )
            }
            26 -> {
                val lifecycleOwner = first as LifecycleOwner?
                val stateHolder = second as LifecycleStateHolder
                // One observer wraps the state holder. The same instance is added to the lifecycle
                // here and handed to the returned disposable.
                val observer = LifecycleEventDispatcher(stateHolder, 8)
                lifecycleOwner?.lifecycle?.addObserver(observer)
                // With no owner there is no lifecycle to follow, so the holder is set straight to
                // the state ON_RESUME leads to, RESUMED, and synced.
                if (lifecycleOwner == null) {
                    stateHolder.currentState = Lifecycle.Event.ON_RESUME.targetState
                    stateHolder.syncCurrentState()
                }
                // The disposable receives the owner, which may be null, together with the observer
                // and the state holder.
                return `RememberLifecycleOwnerKt$rememberLifecycleOwner$lambda$1$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    observer,
                    stateHolder
                )
            }
            27 -> {
                val permissionState = first as MutablePermissionState
                val onResult = second as Function1<Any?, Any?>
                val granted = input as Boolean
                // The status is refreshed before the callback runs, so the callback sees the
                // updated permission state.
                permissionState.refreshPermissionStatus()
                onResult.invoke(granted)
                return Unit
            }
            28 -> {
                val permissionsState = first as MutableMultiplePermissionsState
                val onResult = second as Function1<Any?, Any?>
                val result = input as Map<String, Boolean>
                // The multi-permission state is updated from the result map before the same map is
                // passed to the callback.
                permissionsState.updatePermissionsStatus(result)
                onResult.invoke(result)
                return Unit
            }
            else -> {
                val permissionsState = first as MutableMultiplePermissionsState
                val launcher = second as ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
                // Stores the launcher on the permissions state so requests can go through it. The
                // returned disposable is given that state.
                permissionsState.launcher = launcher
                return RememberPermissionsDisposable(permissionsState)
            }
        }
    }
}
