/*
 * Packs many two-argument callbacks into one class, with activeMode picking the branch on each
 * invoke. Branches that cast p0 to Scope act as Koin factories: they read injection-time arguments
 * from the ParametersHolder in p1 and resolve the rest from the scope. The IntrinsicMeasurable
 * branches forward one intrinsic size query, with p1 as the constraint. The PolygonNode branches
 * copy one property value from p1 onto the node's polygon, and a few branches return a fixed true
 * or Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.layout.IntrinsicMeasurable
import app.gmal.mop.mcd.order.Order
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalog
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import android.app.Application
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.PolygonNode
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.ordering.checkout.pickup.order.PickupOrderViewModel
import com.ralnotra.ordering.checkout.pickup.orderdetails.PickupOrderDetailsViewModel
import com.ralnotra.payment.AddMastercardViewModel
import com.ralnotra.payment.AdyenGooglePayHelperImpl
import com.ralnotra.payment.AdyenPaymentsProviderImpl
import com.ralnotra.payment.MPGSGooglePayHelper
import com.ralnotra.payment.PaymentViewModel
import com.ralnotra.payment.di.`PaymentKoinModuleKt$paymentModule$1$5$1`
import com.ralnotra.payment.domain.RalvoLixHelper
import com.ralnotra.payment.domain.PaymentHostImpl
import com.ralnotra.payment.domain.PaymentStateManager
import com.ralnotra.presentation.initialization.utils.InitializationLaunchDetectorImpl
import com.ralnotra.repository.restaurant.datasources.RestaurantRemoteConfigDataSource
import com.ralnotra.repository.restaurant.utils.RestaurantPlatformHelperImpl
import java.util.Locale
import mcdonalds.dataprovider.ApplicationBuildConfig
import mcdonalds.dataprovider.account.AccountRepository
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.AdyenPaymentsProvider
import mcdonalds.dataprovider.payment.PaymentRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/** Koin definitions, intrinsic size callbacks and polygon update callbacks, chosen by [activeMode]. */
class KoinFactories(@JvmField val activeMode: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Each branch casts the arguments to the types it expects, so if activeMode and the passed
        // arguments don't match, a cast exception is thrown instead of a value being returned.
        return when (activeMode) {
            0 -> {
                val scope = p0 as Scope
                val holder = p1 as ParametersHolder
                // Whoever requests this definition must supply the String at parameter index 0;
                // the repository, order, catalog and logger come from the scope.
                PickupOrderViewModel(holder.elementAt(0, String::class), scope.get<OrderingRepository>(), scope.get<Order>(), scope.get<RestaurantCatalog>(), scope.get<Crashlytics>())
            }
            1 -> {
                val scope = p0 as Scope
                val holder = p1 as ParametersHolder
                PickupOrderDetailsViewModel(holder.elementAt(0, String::class), scope.get<Order>(), scope.get<AccountRepository>(), scope.get<OrderingRepository>())
            }
            // Several modes share one query, such as 2 and 3, which both ask for minimum intrinsic
            // height. With activeMode 2 and p1 equal to 100, the result is the measurable's
            // minIntrinsicHeight for a width of 100.
            2 -> {
                (p0 as IntrinsicMeasurable).minIntrinsicHeight(p1 as Int)
            }
            3 -> {
                (p0 as IntrinsicMeasurable).minIntrinsicHeight(p1 as Int)
            }
            // For width queries p1 is the available height, the reverse of the height branches.
            4 -> {
                (p0 as IntrinsicMeasurable).maxIntrinsicWidth(p1 as Int)
            }
            5 -> {
                (p0 as IntrinsicMeasurable).maxIntrinsicWidth(p1 as Int)
            }
            6 -> {
                (p0 as IntrinsicMeasurable).maxIntrinsicHeight(p1 as Int)
            }
            7 -> {
                (p0 as IntrinsicMeasurable).minIntrinsicWidth(p1 as Int)
            }
            8 -> {
                (p0 as IntrinsicMeasurable).minIntrinsicWidth(p1 as Int)
            }
            9 -> {
                (p0 as IntrinsicMeasurable).maxIntrinsicHeight(p1 as Int)
            }
            10 -> {
                val scope = p0 as Scope
                PaymentViewModel(scope.get<PaymentRepository>(), scope.get<OrderingRepository>(), scope.get<AccountRepository>(), scope.get<Crashlytics>())
            }
            11 -> {
                val scope = p0 as Scope
                AddMastercardViewModel(scope.get<PaymentRepository>())
            }
            12 -> {
                val scope = p0 as Scope
                val holder = p1 as ParametersHolder
                // Parameter order matters: the checkout key is read from index 0 and the
                // environment from index 1.
                val checkoutKey = holder.elementAt<String>(0, String::class)
                val environment = holder.elementAt<String>(1, String::class)
                val context = scope.get<Application>()
                // Both values are forwarded as fresh parameters to resolve the
                // AdyenPaymentsProvider, in the same order that mode 15 reads them.
                val adyenPaymentsProvider = scope.get<AdyenPaymentsProvider>(null) { parametersOf(checkoutKey, environment) }
                AdyenGooglePayHelperImpl(context, adyenPaymentsProvider)
            }
            13 -> {
                val scope = p0 as Scope
                val application = scope.get<Application>()
                val paymentRepository = scope.get<PaymentRepository>()
                val config = scope.get<ApplicationBuildConfig>()
                // The constructor takes the build config before the repository, which differs from
                // the order in which the values are resolved.
                MPGSGooglePayHelper(application, config, paymentRepository)
            }
            14 -> {
                val holder = p1 as ParametersHolder
                val paymentProviderType = holder.elementAt<PaymentProviderType>(0, PaymentProviderType::class)
                `PaymentKoinModuleKt$paymentModule$1$5$1`()
            }
            15 -> {
                val scope = p0 as Scope
                val holder = p1 as ParametersHolder
                val primaryCheckoutKey = holder.elementAt<String>(0, String::class)
                val checkoutEnvironment = holder.elementAt<String>(1, String::class)
                val logger = scope.get<Crashlytics>()
                // Only whether the key is empty is logged, not the key itself.
                logger.log("Koin injecting adyen provider: isAdyenKeyEmpty ${primaryCheckoutKey.isEmpty()}}")
                val config = scope.get<ApplicationBuildConfig>()
                val application = scope.get<Application>()
                // The default locale is read once, when the provider is created.
                val locale = Locale.getDefault()
                AdyenPaymentsProviderImpl(config, application, locale, primaryCheckoutKey, logger, checkoutEnvironment)
            }
            16 -> {
                val scope = p0 as Scope
                val stateManager = scope.get<PaymentStateManager>()
                val logger = scope.get<Crashlytics>()
                val orderingRepository = scope.get<OrderingRepository>()
                PaymentHostImpl(stateManager, logger, orderingRepository)
            }
            17 -> {
                val scope = p0 as Scope
                val paymentRepository = scope.get<PaymentRepository>()
                val orderingRepository = scope.get<OrderingRepository>()
                val logger = scope.get<Crashlytics>()
                PaymentStateManager(paymentRepository, orderingRepository, logger)
            }
            18 -> {
                RalvoLixHelper()
            }
            // Modes 19 to 22 ignore both arguments and return true; mode 23 also ignores them but
            // returns Unit.
            19 -> {
                true
            }
            20 -> {
                true
            }
            21 -> {
                true
            }
            22 -> {
                true
            }
            23 -> {
                Unit
            }
            24 -> {
                val scope = p0 as Scope
                val context = scope.get<Context>()
                InitializationLaunchDetectorImpl(context)
            }
            25 -> {
                val scope = p0 as Scope
                RestaurantPlatformHelperImpl(scope.get<RestaurantRemoteConfigDataSource>())
            }
            26 -> {
                val node = p0 as PolygonNode
                // Modes 26 to 28 and the fallback each set one polygon property from p1 and return
                // Unit, so p1's type must match. That means a Boolean for the clickable and
                // geodesic flags, a list of LatLng rings for the holes, and an Int for the stroke
                // joint type.
                node.polygon.isClickable = p1 as Boolean
                Unit
            }
            27 -> {
                val node = p0 as PolygonNode
                node.polygon.isGeodesic = p1 as Boolean
                Unit
            }
            28 -> {
                val node = p0 as PolygonNode
                // Each inner list is one hole, given as its LatLng points.
                node.polygon.setHoles(p1 as List<List<LatLng>>)
                Unit
            }
            else -> {
                // Every activeMode outside 0 to 28, including negative ones, reaches this branch.
                // An unknown mode is therefore treated as a stroke joint update and fails on the
                // cast if p0 is not a PolygonNode.
                val node = p0 as PolygonNode
                node.polygon.strokeJointType = p1 as Int
                Unit
            }
        }
    }
}
