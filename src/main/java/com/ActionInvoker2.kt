/*
 * Runs one zero-argument action on target, chosen by kind, and returns its result to whoever calls
 * this Function0. Some kinds return a value: a log string, a Router, a client, a serial
 * descriptor, a Boolean or a Koin parameter holder. The kinds that only have a side effect return
 * Unit. Each branch casts target to one expected type. So the pairing of kind and target type is a
 * precondition that the code never checks ahead of time.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com

import androidx.camera.camera2.adapter.PhysicalCameraInfoAdapter
import androidx.camera.camera2.interop.Camera2CameraInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.work.impl.WorkDatabase

import app.gmal.mop.mcd.order.Bag
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogDonationId
import app.gmal.mop.mcd.restaurantcatalog.debugDescription

import com.google.android.libraries.places.api.Places
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.firebase.sessions.UuidGenerator
import com.google.maps.android.compose.MapApplier
import com.ralnotra.mobileapp.providers.places.PlacesProviderImpl
import com.ralnotra.ordering.Router
import com.ralnotra.ordering.checkout.pickup.orderdetails.PickupOrderDetailsFragment
import com.ralnotra.ordering.orders.RecentOrdersFragment
import com.ralnotra.ordering.orderwall.OrderWallFragment
import com.ralnotra.ordering.phonenumber.PhoneSelectCountryListComposeFragment
import com.ralnotra.ordering.productcustomize.ProductCustomizeFragment
import com.ralnotra.ordering.productdetail.ProductChoiceFragment
import com.ralnotra.payment.fragment.PaymentBaseFragmentLce
import com.ralnotra.payment.fragment.PaymentMethodsFragment
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationEvent
import com.ralnotra.presentation.c3orderlocation.C3OrderLocationViewModel
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasEvent
import com.ralnotra.presentation.deliveryphoneqas.DeliveryPhoneQasViewModel
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputEvent
import com.ralnotra.presentation.orderpickuplocationinput.OrderPickupLocationInputViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageEvent
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.partnerinformation.PartnerInformationEvent
import com.ralnotra.presentation.partnerinformation.PartnerInformationViewModel
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataEvent
import com.ralnotra.presentation.privacyanddata.PrivacyAndDataViewModel
import com.ralnotra.presentation.registration.RegistrationEvent
import com.ralnotra.presentation.registration.RegistrationViewModel
import com.ralnotra.repository.dif.datasources.PlayIntegrityDataSourceImpl

import kotlinx.datetime.internal.format.parser.PlainStringParserOperation
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import org.koin.core.parameter.parametersOf

/** Runs one of several zero-argument actions on [target], chosen by [kind]. */
class ActionInvoker2(val target: Any?, val kind: Int) : Function0<Any?> {
    /**
     * Every branch casts target to a non-null type. A null target, or a target of another type,
     * fails before any effect runs. Kinds outside 0 to 28, including negative ones, fall through
     * to the RegistrationViewModel branch at the end.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? = when (kind) {
        // Builds a log message and has no side effect on the catalog entry.
        0 -> "Tipping: getDonationChoices called, donationId=${(target as RestaurantCatalogDonationId).donationId}"

        // The string template calls toString on the order, so the message text depends on how
        // Order renders itself.
        1 -> "Created order with result ${target as Order}"

        // The action branches end in Unit, so invoke returns the same value whatever the called
        // method returns.
        2 -> {
            (target as Bag).clearBag()
            Unit
        }
        3 -> {
            (target as C3OrderLocationViewModel).emit(C3OrderLocationEvent.ClosedPressed)
            Unit
        }
        4 -> {
            (target as OrderProductListPageViewModel).emit(OrderProductListPageEvent.BagBarPressed)
            Unit
        }
        // Kinds 5, 21 and 28 follow one pattern: they pair a fragment with its own navigation
        // destination id in a new Router.
        5 -> Router(target as OrderWallFragment, com.ralnotra.ordering.R.id.orderWallFragment)
        6 -> {
            (target as PartnerInformationViewModel).emit(PartnerInformationEvent.DismissPressed)
            Unit
        }
        7 -> {
            (target as PaymentBaseFragmentLce).showLceContent()
            Unit
        }
        // Reads the value from the fragment's navigation args at call time, so it reflects the
        // args currently attached to that fragment.
        8 -> (target as PaymentMethodsFragment).args.selectMode
        9 -> {
            (target as DeliveryPhoneQasViewModel).emit(DeliveryPhoneQasEvent.CountryPickerPressed)
            Unit
        }
        10 -> {
            (target as PhoneSelectCountryListComposeFragment).dismiss()
            Unit
        }
        11 -> Camera2CameraInfo.create((target as PhysicalCameraInfoAdapter).a)
        12 -> {
            (target as OrderPickupLocationInputViewModel).emit(OrderPickupLocationInputEvent.BackButtonPressed)
            Unit
        }
        // If the fragment has no arguments bundle, the safe call yields null. The single Koin
        // parameter is then null rather than the call throwing.
        13 -> parametersOf((target as PickupOrderDetailsFragment).arguments?.getString("checkInCode"))
        // Creates a new Places client on each call, using the provider's context.
        14 -> Places.createClient((target as PlacesProviderImpl).context)
        15 -> "Unexpected end of input: yet to parse '${(target as PlainStringParserOperation<*>).a}'"
        // Creates a new IntegrityManager on each call, using the data source's context.
        16 -> IntegrityManagerFactory.create((target as PlayIntegrityDataSourceImpl).context)
        17 -> {
            val serializer = target as PolymorphicSerializer<*>
            // Builds an OPEN polymorphic descriptor with no element descriptors and configures it
            // with the indexed builder. withContext then attaches the serializer's base class to
            // the descriptor.
            buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                *emptyArray<SerialDescriptor>(),
                builder = IndexedFunction1(serializer, 25) as ClassSerialDescriptorBuilder.() -> Unit,
            ).withContext(serializer.baseClass)
        }
        18 -> {
            val host = target as PopupContentHost
            // Yields true only when both the bounds state and the size state hold a non-null
            // value. For example, a measured size with no bounds yet gives false.
            host.boundsState.value != null && host.sizeState.value != null
        }
        19 -> {
            (target as PrivacyAndDataViewModel).emit(PrivacyAndDataEvent.ListOfPartnersPressed)
            Unit
        }
        // Each call draws a new UUID from the generator and returns its string form.
        20 -> (target as UuidGenerator).next().toString()
        21 -> Router(target as ProductChoiceFragment, com.ralnotra.ordering.R.id.productChoiceFragment)
        22 -> {
            // Resets the customisation for the child product chosen by the args index, then saves
            // that state. It then publishes a result keyed by the product's uuid, with the flag
            // set to true, and navigates back.
            val fragment = target as ProductCustomizeFragment
            fragment.productToCustomise.resetExtras(
                fragment.productToCustomise.item,
                fragment.args.indexOfChildProductToCustomize,
            )
            fragment.productToCustomise.resetIngredients(
                fragment.productToCustomise.item,
                fragment.args.indexOfChildProductToCustomize,
            )
            fragment.productToCustomise.resetExtras(
                fragment.productToCustomise.item,
                fragment.args.indexOfChildProductToCustomize,
            )
            fragment.productToCustomise.resetComments(
                fragment.productToCustomise.item,
                fragment.args.indexOfChildProductToCustomize,
            )
            fragment.productToCustomise.saveState()
            fragment.setFragmentResult(
                ProductCustomizeFragment.customiseRequestKey(fragment.productToCustomise.uuid.toString()),
                bundleOf("customiseRequest.data" to true),
            )
            // The callback is disabled before onBackPressed is dispatched. If it stayed enabled,
            // the dispatcher would hand the press back to this fragment's own callback instead of
            // performing the back navigation.
            fragment.backPressedCallback.isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            Unit
        }

        23 -> debugDescription(target as CustomizationPath)
        24 -> {
            (target as WorkDatabase).workSpecDao().pruneFinishedWorkWithZeroDependentsIgnoringKeepForAtLeast()
            Unit
        }
        25 -> RealWebSocket.b(target as RealWebSocket)
        26 -> RealWebSocket.a(target as WebSocketWriter)
        27 -> {
            (target as MapApplier).attachClickListeners()
            Unit
        }
        28 -> Router(target as RecentOrdersFragment, com.ralnotra.ordering.R.id.recentOrdersFragment)
        else -> {
            (target as RegistrationViewModel).emit(RegistrationEvent.Cancel)
            Unit
        }
    }
}
