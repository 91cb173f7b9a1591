/*
 * Packs many unrelated zero-argument callbacks into one class that holds a target object and an
 * integer kind. Each call casts the target to the type that the kind's branch expects and then
 * runs that branch. Some branches emit a fixed event to a view model or forward a back press to
 * the host activity. Others build and return a new helper object, or read a value or message from
 * the target. A target of the wrong type fails with ClassCastException only when invoked. Negative
 * kinds and kinds above 28 fall to the last branch, which expects a GatewayTimeout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.location.Location
import android.view.inputmethod.BaseInputConnection

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.node.invalidateDraw
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import app.gmal.mop.javascript.JavascriptVariableScope
import app.gmal.mop.javascript.evaluateStatement
import app.gmal.mop.mcd.order.internalmodels.api.Accepted
import app.gmal.mop.mcd.order.internalmodels.api.Conflict
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse
import app.gmal.mop.mcd.order.internalmodels.api.GatewayTimeout

import com.aldabex.mobile.fortersdk.integrationkit.LocationChangesListener
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerState
import com.ralnotra.lib.stringutils.currency.OptionsCurrencyFormatterImpl
import com.ralnotra.lib.stringutils.currency.PlatformCurrencyFormatter
import com.ralnotra.mds.base.MDSBaseFragmentLce
import com.ralnotra.mobileapp.MainActivity
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.offer.OfferChoiceProductFragment
import com.ralnotra.payment.fragment.IrisFragment
import com.ralnotra.payment.fragment.KlarnaFragment
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEvent
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationViewModel
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryEvent
import com.ralnotra.presentation.dealsmypointsglossary.DealsMyPointsGlossaryViewModel
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoEvent
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoViewModel
import com.ralnotra.presentation.mfa.MfaEvent
import com.ralnotra.presentation.mfa.MfaViewModel
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodEvent
import com.ralnotra.presentation.paymentsinvoicemethod.PaymentsInvoiceMethodViewModel

import io.ktor.http.content.PartData
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream

import kotlin.jvm.internal.KTypeParameterBase
import kotlin.jvm.internal.KotlinGenericDeclaration
import kotlin.reflect.KFunction

import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation

import mcdonalds.dataprovider.resources.RemoteStringHelper

// One shared zero-argument function; kind selects which action runs on target.
class KindedFunction0(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Each call runs its branch again, so kinds 6, 9, 20, 22, 23 and 25 return a new object every
     * time, while branches that only perform an action return Unit.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            // Emits a fixed cancel event and returns Unit rather than whatever emit returns; kinds
            // 8, 18, 24 and 26 follow the same pattern.
            0 -> {
                (target as PaymentsInvoiceMethodViewModel).emit(PaymentsInvoiceMethodEvent.CancelPressed)
                Unit
            }
            // requireActivity throws IllegalStateException when the fragment is detached, so this
            // must only run while IrisFragment is attached to an activity.
            1 -> {
                (target as IrisFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            2 -> {
                val scope = target as JavascriptVariableScope
                // Declares a const bound to an empty object in the scope's JavaScript context and
                // then returns that same context; for example, a scope named cart runs const cart
                // = {};.
                evaluateStatement(scope.context, "const " + scope.name + " = {};")
                scope.context
            }
            3 -> {
                // The safe cast leaves declaration null when a holds any other type, so this
                // branch returns null instead of throwing.
                val declaration = (target as KTypeParameterBase).a as? KotlinGenericDeclaration
                declaration?.findJavaDeclaration()
            }
            4 -> {
                (target as KlarnaFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            5 -> {
                val node = (target as LazyLayoutItemAnimator<*>).j
                // Draw invalidation is skipped when j is null, and the branch returns Unit either
                // way.
                node?.invalidateDraw()
                Unit
            }
            // Creates a new BaseInputConnection on every call, and the false argument tells
            // Android it is not a full editor.
            6 -> BaseInputConnection((target as LegacyTextInputMethodRequest).a, false)
            7 -> LocationChangesListener.a(target as Location)
            8 -> {
                (target as LoyaltyInfoViewModel).emit(LoyaltyInfoEvent.LoyaltyInfoContinue)
                Unit
            }
            9 -> {
                // requireContext throws if the fragment is detached, and the helper is built from
                // that context and the fragment's remoteString.
                val lce = target as MDSBaseFragmentLce<*>
                RemoteStringHelper(lce.requireContext(), lce.remoteString)
            }
            10 -> {
                (target as MainActivity).mainViewModel.setHackIntentAction(null)
                Unit
            }
            // Creates a MarkerState positioned at the given LatLng.
            11 -> MarkerState.invoke(target as LatLng)
            12 -> {
                // Returns a Float scroll distance, or null when no scrolling applies. With content
                // width 300, container width 200 and spacing() 40, the result is 340f. A content
                // width of 200 or less, or WhileFocused mode without focus, gives null.
                val node = target as MarqueeNode
                val contentWidth = node.contentWidthState
                // Only scroll when the content overflows and focus rules allow it.
                if (contentWidth.intValue > node.containerWidthState.intValue &&
                    ((node.animationModeState.value as MarqueeAnimationMode) != MarqueeAnimationMode.WhileFocused ||
                        node.hasFocusState.value as Boolean)
                ) {
                    val width = contentWidth.intValue
                    (node.spacing() + width).toFloat()
                } else {
                    null
                }
            }
            // Reads the current float once, so the boxed result does not follow later changes to
            // the state.
            13 -> (target as MutableFloatState).floatValue
            14 -> {
                (target as androidx.compose.material3.q).f.invoke()
                Unit
            }
            15 -> (target as ModalWideNavigationRailState).b
            // Formats a function reference for display, so a KFunction named refresh yields
            // refresh().
            16 -> (target as KFunction<*>).name + "()"
            // The provider runs on every call and must return a ByteReadChannel or the cast
            // throws; the channel is then exposed as a blocking InputStream.
            17 -> ((target as PartData.FileItem).provider.invoke() as ByteReadChannel).toInputStream()
            18 -> {
                (target as DealsMyPointsGlossaryViewModel).emit(DealsMyPointsGlossaryEvent.GotItButtonClicked)
                Unit
            }
            19 -> (target as NavBackStackEntry).h.savedStateHandle
            20 -> {
                // context is null until the fragment is attached, so calling this earlier throws
                // the IllegalStateException below.
                val fragment = target as NavHostFragment
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = NavHostController(context)
                // Binding the lifecycle owner and view model store lets back stack entries follow
                // the fragment's lifecycle and keep their view models in its store.
                controller.setLifecycleOwner(fragment)
                controller.setViewModelStore(fragment.viewModelStore)
                // Both navigators use the child fragment manager, so dialog and fragment
                // destinations are hosted inside this fragment.
                controller.navigatorProvider.addNavigator(
                    DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager)
                )
                val id = fragment.id
                // Ids 0 and -1 (View.NO_ID) give no usable container, so the library's
                // nav_host_fragment_container id is used instead; a real id such as 42 is kept as
                // is.
                val containerId =
                    if (id == 0 || id == -1) androidx.navigation.fragment.R.id.nav_host_fragment_container else id
                controller.navigatorProvider.addNavigator(
                    FragmentNavigator(fragment.requireContext(), fragment.childFragmentManager, containerId)
                )
                // Restored state exists only after recreation, and consuming it removes it from
                // the registry; on first creation it is null, so restoreState is skipped.
                val controllerState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (controllerState != null) {
                    controller.restoreState(controllerState)
                }
                // SavedStateRegistry throws IllegalArgumentException if a key is registered twice,
                // so this branch must run only once per fragment instance.
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    KindedSavedStateProvider(controller, 3)
                )
                // A restored graph id is copied into y0 before y0 is read below, so after
                // recreation it takes precedence over the arguments.
                val graphState = fragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    fragment.y0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    KindedSavedStateProvider(fragment, 4)
                )
                val graphId = fragment.y0
                // A nonzero y0 wins and no start destination args are passed. Otherwise the
                // argument graph id is used with startDestinationArgs. If that id is also 0 or
                // absent, the controller is returned with no graph set.
                if (graphId != 0) {
                    controller.setGraph(graphId)
                } else {
                    val arguments = fragment.arguments
                    val argumentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argumentGraphId != 0) {
                        controller.setGraph(argumentGraphId, startDestinationArgs)
                    }
                }
                controller
            }
            // The message is returned as a String, not thrown.
            21 -> "Unexpected end of input: yet to parse " + (target as NumberSpanParserOperation<*>).a()
            22 -> Router(target as OfferChoiceProductFragment, com.ralnotra.ordering.R.id.offerChoiceProductFragment)
            23 -> BackPressDispatcherHandler(target as OnBackPressedDispatcher)
            24 -> {
                (target as MfaViewModel).emit(MfaEvent.Cancel)
                Unit
            }
            25 -> {
                // Reads every formatting setting at call time and passes them in order to a new
                // PlatformCurrencyFormatter, so each call reflects the values present at that
                // moment.
                val remoteConfigDataSource = (target as OptionsCurrencyFormatterImpl).remoteConfigDataSource
                PlatformCurrencyFormatter(
                    remoteConfigDataSource.locale,
                    remoteConfigDataSource.currencyCode,
                    remoteConfigDataSource.optionsFormatCode,
                    remoteConfigDataSource.optionsNegativeFormatCode,
                    remoteConfigDataSource.groupingSeparator,
                    remoteConfigDataSource.decimalSeparator,
                    remoteConfigDataSource.localeOverride
                )
            }
            26 -> {
                (target as C3OrderFulfillmentPodLocationViewModel).emit(C3OrderFulfillmentPodLocationEvent.BackPressed)
                Unit
            }
            // The 202 and gateway-timeout messages prefix the raw data through ValueMessages,
            // while the 409 message below uses only the error title.
            27 -> ValueMessages.withPrefix((target as Accepted).data, "202 response with message: ")
            // If Conflict.data is not an ErrorResponse, the cast throws ClassCastException.
            28 -> StringConcat.join(
                "409 response with message: ",
                ((target as Conflict).data as ErrorResponse).title
            )
            else -> ValueMessages.withPrefix((target as GatewayTimeout).data, "Create order failed with result ")
        }
    }
}
