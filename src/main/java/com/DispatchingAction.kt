/*
 * Bundles thirty small actions into one function object whose behaviour is fixed by the kind
 * passed at construction. Each invocation casts receiver and argument to the types that branch
 * expects, so a mismatched pair fails with ClassCastException only when the action runs, not when
 * it is built. Most branches send an event to a view model or call a callback and yield Unit. A
 * few return real values: a catalog item, a Boolean, a log string or a back-stack pop result. The
 * file-level suppression lets the code reach members that are not visible outside their own
 * modules.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.os.ProfilingManager
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.navigation.NavController
import androidx.activity.OnBackPressedCallback
import androidx.window.reflection.ReflectionUtils

import app.gmal.mop.javascript.JavascriptValue
import app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderException
import app.gmal.mop.mcd.order.builder.RecentOrderProductsBuilderV2
import app.gmal.mop.mcd.order.internalmodels.api.CartTotal
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.ClusterRenderer
import com.ralnotra.ordering.productdetail.ProductDetailFragment
import com.ralnotra.presentation.c3moremenu.C3MoreMenuEvent
import com.ralnotra.presentation.c3moremenu.C3MoreMenuViewModel
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListEvent
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListEvent
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEvent
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductListItem
import com.ralnotra.presentation.preregistration.PreRegistrationEvent
import com.ralnotra.presentation.preregistration.PreRegistrationViewModel
import com.ralnotra.presentation.profile.ProfileEvent
import com.ralnotra.presentation.profile.ProfileViewModel
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialEvent
import com.ralnotra.presentation.registrationtutorial.RegistrationTutorialViewModel
import com.ralnotra.presentation.reportanissue.ReportAnIssueEvent
import com.ralnotra.presentation.reportanissue.ReportAnIssueViewModel
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantDetails
import com.ralnotra.presentation.restaurantfinder.models.c3.RestaurantOverview
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsEvent
import com.ralnotra.presentation.restaurantfinderdetails.RestaurantFinderDetailsViewModel
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursEvent
import com.ralnotra.presentation.restaurantfinderdetailsopeninghours.RestaurantFinderDetailsOpeningHoursViewModel
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterEvent
import com.ralnotra.presentation.restaurantfinderfilter.RestaurantFinderFilterViewModel
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchEvent
import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

/** Runs one of several small actions, chosen by [kind], on [receiver] with [argument]. */
class DispatchingAction(
    val receiver: Any?,
    val argument: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 28 each have their own branch, and every other value, including negatives, falls
     * to the final else branch. The result type is Any? so that branches returning Unit, Boolean,
     * String or a catalog item can share one signature.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? =
        when (kind) {
            // Kinds 0, 1, 2, 6, 11, 12, 13, 20, 24, 26 and 28 follow one pattern: the argument
            // must be a String and is wrapped in that screen's ViewAppeared event.
            0 -> {
                (receiver as CountryOptionsListViewModel)
                    .emit(CountryOptionsListEvent.ViewAppeared(argument as String))
                // Unit is returned explicitly so that each branch of the when expression yields a
                // value for the Any? result.
                Unit
            }
            1 -> {
                (receiver as DeliveryPhoneQasViewModel)
                    .emit(DeliveryPhoneQasEvent.ViewAppeared(argument as String))
                Unit
            }
            2 -> {
                (receiver as PreRegistrationViewModel)
                    .emit(PreRegistrationEvent.ViewAppeared(argument as String))
                Unit
            }
            // Kind 3 stores the argument as the holder's two-argument callback. Generic parameter
            // types are erased at the cast, so a wrong lambda shows up only when the stored
            // callback is later called.
            3 -> {
                (receiver as CallbackHolder).callback = argument as (Any?, Any?) -> Any?
                Unit
            }
            4 -> {
                val callback = receiver as OnBackPressedCallback
                val fragment = argument as ProductDetailFragment
                // The callback is disabled before the dispatcher is asked to go back. Otherwise
                // the dispatcher would route the press to this same enabled callback again instead
                // of to the next handler or the activity.
                callback.isEnabled = false
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Unit
            }
            // Kind 5 forwards the list item to the click lambda held in receiver.
            5 -> {
                (receiver as (OrderProductListItem) -> Unit).invoke(argument as OrderProductListItem)
                Unit
            }
            6 -> {
                (receiver as ProfileViewModel)
                    .emit(ProfileEvent.ViewAppeared(argument as String))
                Unit
            }
            // Kind 7 removes the consumer from every profiling-result registration on the manager.
            7 -> {
                (receiver as ProfilingManager)
                    .unregisterForAllProfilingResults(argument as ProfilingResultConsumer)
                Unit
            }
            8 -> {
                val builder = receiver as RecentOrderProductsBuilderV2
                val option = argument as CartTotal.Item.ChoiceOption
                // Kind 8 searches the catalog even for inactive and unavailable items and returns
                // the item found. A null lookup becomes an exception that names the option id, for
                // example "Could not find item for product 42" when the id is 42.
                builder.restaurantCatalogRepository.findItemById(
                    option.id,
                    includeInactive = true,
                    includeUnavailable = true,
                ) ?: throw RecentOrderProductsBuilderException("Could not find item for product ${option.id}")
            }
            9 -> {
                val set = receiver as MutableScatterSet<Any>
                val composition = argument as ControlledComposition
                // Kind 9 records a write of every set element against the composition, and an
                // empty set records nothing.
                set.forEach { item ->
                    composition.recordWriteOf(item)
                }
                Unit
            }
            10 -> {
                val clazz = receiver as Class<*>
                val method = argument as Method
                // Kind 10: getMethod finds a public method, including an inherited one, with the
                // same name and parameter types, and throws NoSuchMethodException if there is
                // none.
                val resolved = clazz.getMethod(method.name, *method.parameterTypes)
                // The result is true only when the resolved method is public and also passes
                // doesReturn for the expected method's return type.
                ReflectionUtils.isPublic(resolved) &&
                    ReflectionUtils.doesReturn(resolved, method.returnType)
            }
            11 -> {
                (receiver as RegistrationViewModel)
                    .emit(RegistrationEvent.ViewAppeared(argument as String))
                Unit
            }
            12 -> {
                (receiver as RegistrationTutorialViewModel)
                    .emit(RegistrationTutorialEvent.ViewAppeared(argument as String))
                Unit
            }
            13 -> {
                (receiver as ReportAnIssueViewModel)
                    .emit(ReportAnIssueEvent.ViewAppeared(argument as String))
                Unit
            }
            // Kind 14: because of erasure, the cast checks only that the argument is an ArrayList,
            // not what it holds.
            14 -> {
                (receiver as ReportAnIssueViewModel)
                    .emit(ReportAnIssueEvent.SubmitButtonPressed(argument as ArrayList<Nothing>))
                Unit
            }
            15 -> {
                (receiver as Ref.BooleanRef).element = (argument as () -> Boolean).invoke()
                Unit
            }
            // Kind 16 has no side effect and only builds a log line. For example, with isActive
            // true and a value whose toString is 5, it returns "Tipping: JS
            // evaluateExpression(isActive='true') returned: '5'".
            16 -> {
                val donations = receiver as RestaurantMenusResponse.ChannelMenus.Donations
                val value = argument as JavascriptValue
                "Tipping: JS evaluateExpression(isActive='${donations.isActive}') returned: '$value'"
            }
            // Kind 17 passes only the restaurant id, wrapped in a SelectRestaurant event, to the
            // event callback.
            17 -> {
                (receiver as (C3OrderLocationEvent) -> Unit).invoke(
                    C3OrderLocationEvent.SelectRestaurant(
                        (argument as RestaurantDetails).restaurantId
                    )
                )
                Unit
            }
            // Kind 18 hands the opening-hours category title to the callback as an untyped value.
            18 -> {
                (receiver as (Any?) -> Unit).invoke(
                    (argument as RestaurantDetails.OpeningHoursCategory).title
                )
                Unit
            }
            19 -> (receiver as RestaurantFinderDetailsViewModel).let {
                val navController = argument as NavController
                // Kinds 19 and 25 emit ClosePressed before popping the back stack. They return
                // popBackStack's Boolean rather than Unit.
                it.emit(RestaurantFinderDetailsEvent.ClosePressed)
                navController.popBackStack()
            }
            20 -> {
                (receiver as RestaurantFinderDetailsViewModel)
                    .emit(RestaurantFinderDetailsEvent.ViewAppeared(argument as String))
                Unit
            }
            21 -> {
                (receiver as RestaurantFinderFilterViewModel)
                    .emit(RestaurantFinderFilterEvent.ApplyFilterPressed(argument as ArrayList<Nothing>))
                Unit
            }
            22 -> {
                // Kind 22 accepts a null manager or a null renderer.
                val manager = receiver as ClusterManager<ClusterItem>?
                val renderer = argument as ClusterRenderer<ClusterItem>?
                if (manager?.renderer != renderer && manager != null) {
                    if (renderer != null) {
                        manager.renderer = renderer
                    }
                }
                Unit
            }
            23 -> {
                (receiver as (RestaurantOverview) -> Unit).invoke(argument as RestaurantOverview)
                Unit
            }
            24 -> {
                (receiver as RestaurantFinderDetailsOpeningHoursViewModel)
                    .emit(RestaurantFinderDetailsOpeningHoursEvent.ViewAppeared(argument as String))
                Unit
            }
            25 -> (receiver as RestaurantFinderSearchViewModel).let {
                val navController = argument as NavController
                it.emit(RestaurantFinderSearchEvent.ClosePressed)
                navController.popBackStack()
            }
            26 -> {
                (receiver as RestaurantFinderSearchViewModel)
                    .emit(RestaurantFinderSearchEvent.ViewAppeared(argument as String))
                Unit
            }
            27 -> {
                (receiver as RetainedValueHolder<*>).readoptUnder(argument as RetainedValuesStore)
                Unit
            }
            28 -> {
                (receiver as DealsRewardsListViewModel)
                    .emit(DealsRewardsListEvent.ViewAppeared(argument as String))
                Unit
            }
            else -> (receiver as C3MoreMenuViewModel).let {
                (argument as MutableState<Boolean>).value = false
                // The Boolean state is set to false before CloseButtonClicked is emitted, so any
                // reader triggered by the event already sees false.
                it.emit(C3MoreMenuEvent.CloseButtonClicked)
                Unit
            }
        }
}
