/*
 * A single Function1 whose behaviour is fixed by the constructor index. Some branches set
 * accessibility semantics, navigation options or analytics parameters and return Unit. Others map
 * the argument to a value. One registers repository singletons in a Koin module, and one
 * classifies and reports errors. Most branches cast p1 to the type they expect, so a mismatched
 * argument throws ClassCastException, and any index outside 0 to 28 falls through to the else
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.content.ContextWrapper

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.ParagraphInfo
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.internal.NavBackStackEntryImpl

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.mop.models.MopLatestUsedInvoiceMethod

import dev.mokkery.internal.context.InterceptedTypeSpec

import io.reactivex.exceptions.UndeliverableException

import java.io.IOException
import java.net.SocketException

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer

import mcdonalds.app.MopKoinSetup
import mcdonalds.dataprovider.fraud.FraudRepository
import mcdonalds.dataprovider.quavaza3.MopKmpIntegration
import mcdonalds.dataprovider.quavaza3.OrderViewModelStore
import mcdonalds.dataprovider.ordering.OrderingRepository
import mcdonalds.dataprovider.payment.PaymentRepository

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// One shared body for several small lambdas; filterIndex selects which one runs.
class IndexedLambda(
    val filterIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Ignores setup and fixes the index at 10, so instances built this way always run the
     * error-reporting branch.
     */
    constructor(setup: MopKoinSetup) : this(10)

    override operator fun invoke(p1: Any?): Any? {
        return when (filterIndex) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            // Ignores p1 and always returns true.
            1 -> true
            2 -> {
                (p1 as SemanticsPropertyReceiver).dialog()
                Unit
            }
            // Halves the input, so 4f gives 2f.
            3 -> (p1 as Float) * 0.5f
            4 -> Unit
            5 -> p1 as String
            6 -> (p1 as InterceptedTypeSpec).toString()
            7 -> (p1 as InterceptedTypeSpec).toString()
            8 -> {
                (p1 as ClassSerialDescriptorBuilder).element("months", IntSerializer.descriptor, emptyList(), false)
                Unit
            }
            9 -> {
                // Registers the MOP repositories as singletons in the root scope.
                val module = p1 as Module
                val kind = Kind.Singleton
                // Each of the five definitions in this branch uses the root scope qualifier, a
                // null qualifier, the Singleton kind and no secondary types, with
                // MopModuleDefinition indices 12 to 16 supplying the instances in order.
                val orderingFactory = KoinModuleSupport.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderingRepository::class, null, MopModuleDefinition(12), kind, emptyList()),
                    module
                )
                // Eager creation is queued only when the module was declared created-at-start;
                // otherwise each singleton is built on first request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(orderingFactory)
                }
                KoinDefinition(module, orderingFactory)
                val paymentFactory = KoinModuleSupport.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, PaymentRepository::class, null, MopModuleDefinition(13), kind, emptyList()),
                    module
                )
                // Same created-at-start rule, applied to the payment repository.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(paymentFactory)
                }
                KoinDefinition(module, paymentFactory)
                val fraudFactory = KoinModuleSupport.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, FraudRepository::class, null, MopModuleDefinition(14), kind, emptyList()),
                    module
                )
                // Same created-at-start rule, applied to the fraud repository.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(fraudFactory)
                }
                KoinDefinition(module, fraudFactory)
                val integrationFactory = KoinModuleSupport.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, MopKmpIntegration::class, null, MopModuleDefinition(15), kind, emptyList()),
                    module
                )
                // Same created-at-start rule, applied to the MOP integration.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(integrationFactory)
                }
                KoinDefinition(module, integrationFactory)
                val storeFactory = KoinModuleSupport.singleInstanceFactory(
                    BeanDefinition(ScopeRegistry.rootScopeQualifier, OrderViewModelStore::class, null, MopModuleDefinition(16), kind, emptyList()),
                    module
                )
                // Same created-at-start rule, applied to the order view model store.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(storeFactory)
                }
                KoinDefinition(module, storeFactory)
                Unit
            }
            10 -> {
                // Classifies an error and reports it; critical ones also go to the thread's uncaught handler.
                val e = p1 as Throwable
                // UndeliverableException is checked first, so it gets its own label whatever it
                // wraps.
                if (e is UndeliverableException) {
                    MopKoinSetup.reportException(e, "UndeliverableException")
                } else if (e !is NullPointerException && e !is IllegalArgumentException && e !is IllegalStateException) {
                    // IOException, SocketException and InterruptedException are labelled ignorable
                    // and reported only, so a SocketException is logged and nothing more happens.
                    if (e !is IOException && e !is SocketException && e !is InterruptedException) {
                        MopKoinSetup.reportException(e, "Unexpected Exception")
                    } else {
                        MopKoinSetup.reportException(e, "Ignorable Exception")
                    }
                } else {
                    // Critical errors are reported first and then handed to the current thread's
                    // handler, so an IllegalStateException both gets logged and reaches that
                    // handler.
                    MopKoinSetup.reportException(e, "Critical Exception")
                    val uncaughtExceptionHandler = Thread.currentThread().uncaughtExceptionHandler
                    uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e)
                }
                Unit
            }
            // Converts the presentation-layer invoice method into the dataprovider model of the
            // same name.
            11 -> mcdonalds.dataprovider.payment.model.MopLatestUsedInvoiceMethod.from(p1 as MopLatestUsedInvoiceMethod)
            12 -> {
                // Sets the ShippingTier parameter of the event to its QR_CODE_TABLE_SERVICE value.
                val tier = AnalyticsParameters.ShippingTier
                (p1 as AnalyticsEventData).param(tier, tier.QR_CODE_TABLE_SERVICE)
                Unit
            }
            13 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                Unit
            }
            14 -> {
                val info = p1 as ParagraphInfo
                "[" + info.startIndex + ", " + info.endIndex + ")"
            }
            15 -> Unit
            16 -> Unit
            17 -> {
                (p1 as SemanticsPropertyReceiver).hideFromAccessibility()
                Unit
            }
            // Builds a SavedStateHandle from the creation extras and passes it to a_2.
            18 -> NavBackStackEntryImpl.a_2((p1 as CreationExtras).createSavedStateHandle())
            // Creates a view model keyed on a SavedStateHandle made from these creation extras.
            19 -> BackStackEntryIdViewModel((p1 as CreationExtras).createSavedStateHandle())
            20 -> {
                val context = p1 as Context
                // Unwraps only one level; a Context that is not a ContextWrapper yields null.
                if (context is ContextWrapper) context.baseContext else null
            }
            21 -> {
                val builder = p1 as AnimBuilder
                // Both enter and exit are set to 0, replacing whatever values the builder held.
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            22 -> {
                (p1 as PopUpToBuilder).saveState = true
                Unit
            }
            23 -> Unit
            24 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                // Returns the parent graph only when this destination is that graph's start
                // destination: with startDestinationId 5, id 5 gives the parent and id 6 gives
                // null. A destination with no parent also gives null.
                if (parent != null && parent.startDestinationId == destination.id) destination.parent else null
            }
            // Maps a destination to its numeric id.
            25 -> (p1 as NavDestination).id
            26 -> Unit
            27 -> {
                (p1 as NavOptionsBuilder).restoreState = true
                Unit
            }
            28 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                // Same start-destination test as branch 24.
                if (parent != null && parent.startDestinationId == destination.id) destination.parent else null
            }
            else -> NavControllerViewModel()
        }
    }
}
