/*
 * Packs one deferred call into a no-argument function. A constructor stores two operands and an
 * actionId, and invoke() casts first and second to the types that id expects, then runs the
 * matching branch. The branches are unrelated tasks: UI callbacks and view-model events, Koin
 * instance creation, serialization descriptors, WorkManager network tracking, and coroutine-test
 * and main-dispatcher setup. The id, the operand order and the operand types must therefore agree
 * at the construction site, or invoke fails with ClassCastException. Branches that only cause side
 * effects return Unit; the others return their computed value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, kotlinx.coroutines.InternalCoroutinesApi::class, kotlinx.serialization.InternalSerializationApi::class)

package com

import android.content.Context
import android.content.Intent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import androidx.camera.camera2.adapter.SupportedSurfaceCombination
import androidx.camera.camera2.internal.StreamUseCaseUtil
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.SnackbarData
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.embedding.SplitController
import androidx.window.reflection.ReflectionUtils
import androidx.work.Logger
import androidx.work.impl.WorkDatabase
import androidx.work.impl.constraints.WorkConstraintsTrackerKt
import com.braze.enums.DataStoreKey
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.ui.actions.brazeactions.steps.StepData
import com.ralnotra.compose.ui.figmacomponents.Link
import com.ralnotra.core.models.UrlLink
import com.ralnotra.presentation.c3moremenu.models.C3MoreItem
import com.ralnotra.presentation.c3moremenu.models.C3MoreLinkItem
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEvent
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionEvent
import com.ralnotra.presentation.secondaryworkspaceprevention.SecondaryWorkspacePreventionViewModel
import com.ralnotra.presentation.smartwebview.SmartWebViewEvent
import com.ralnotra.presentation.smartwebview.SmartWebViewViewModel
import com.ralnotra.storybook.StoryComponent
import com.ralnotra.storybook.ui.detail.StorybookDetailViewModel
import com.ralnotra.storybook.ui.home.MenuItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.internal.isMissing
import kotlinx.coroutines.internal.tryCreateDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.TestScopeImpl
import kotlinx.coroutines.test.internal.TestMainDispatcherFactory
import kotlinx.coroutines.test.internal.reportMissingMainCoroutineDispatcher
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import org.koin.core.instance.ResolutionContext
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import com.google.accompanist.permissions.MultiplePermissionsState
import timber.log.Timber

/**
 * Deferred action selected by [actionId], run against [first] and [second].
 */
class DeferredActionRunner : Function0<Any?> {
    /**
     * Selects the branch in invoke. Values 0 to 28 pick a named case; any other value, such as the
     * 29 set by the dispatcher-factory constructor, runs the else branch.
     */
    @JvmField
    val actionId: Int

    /**
     * Second operand. For the enum constructor it holds the enum value, which branches 26 and 27
     * use as the initial dismiss value.
     */
    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    constructor(value: Enum<*>, function: Function1<*, *>, actionId: Int) {
        this.actionId = actionId
        // The enum goes into second and the function into first, the reverse of the parameter
        // order, which matches how branches 26 and 27 read them.
        second = value
        first = function
    }

    constructor(first: Any?, second: Any?, actionId: Int) {
        this.actionId = actionId
        this.first = first
        this.second = second
    }

    /**
     * Fixes actionId at 29 so that invoke takes the else branch, with the factory as first and the
     * factory list as second.
     */
    constructor(
        factory: MainDispatcherFactory,
        factories: ArrayList<*>,
        testFactory: TestMainDispatcherFactory
    ) {
        actionId = 29
        first = factory
        second = factories
    }

    /**
     * Each call reruns the branch on the stored operands and caches nothing, so invoking twice
     * repeats side effects such as event emission, navigation or permission requests.
     */
    override fun invoke(): Any? {
        return when (actionId) {
            // Branches 0, 1, 22 and 24 pass second to the stored callback and drop its return
            // value, giving Unit.
            0 -> {
                (first as (C3MoreItem) -> Any?).invoke(second as C3MoreItem)
                Unit
            }
            1 -> {
                (first as (C3MoreLinkItem) -> Any?).invoke(second as C3MoreLinkItem)
                Unit
            }
            // Checks by reflection that first's class has a public getWindowAreaComponent whose
            // return type is the WindowAreaComponent class, loaded by name through provider.a.
            // getMethod throws NoSuchMethodException when the method is absent, and a non-public
            // method gives false.
            2 -> {
                val provider = second as SafeWindowAreaComponentProvider
                val method = first!!.javaClass.getMethod("getWindowAreaComponent")
                if (ReflectionUtils.isPublic(method)) {
                    val componentClass =
                        provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    ReflectionUtils.doesReturn(method, componentClass)
                } else {
                    false
                }
            }
            // Emits the dismiss event to the view model, then pops the current destination; the
            // Boolean from popBackStack is discarded.
            3 -> {
                val viewModel = first as DealsRedemptionDetailsViewModel
                val navController = second as NavController
                viewModel.emit(DealsRedemptionDetailsEvent.DismissPressed())
                navController.popBackStack()
                Unit
            }
            // Starts DealsRedemptionLaunchLambda in the given scope with the default context and
            // start mode. The Job is not kept, so the work lasts as long as the scope.
            4 -> {
                val scope = first as CoroutineScope
                val viewModel = second as DealsRedemptionDetailsViewModel
                scope.launch(
                    block = DealsRedemptionLaunchLambda(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Clamps the pager's page to a valid detail index, e.g. page 5 with 3 details gives 2.
            // With an empty list the range 0..-1 is empty and coerceIn throws
            // IllegalArgumentException.
            5 -> {
                val pagerState = first as PagerState
                val details = second as DealsRedemptionDetailsState.DealsRedemptionDetails
                pagerState.currentPage.coerceIn(0, details.dealRedemptionDetails.size - 1)
            }
            6 -> ScopedInstanceFactory.a(first as ScopedInstanceFactory<*>, second as ResolutionContext)
            // Builds a descriptor of kind PolymorphicKind.SEALED named by first. Its elements are
            // added by variant 0 of SealedDescriptorBuilderLambda from the sealed serializer in
            // second.
            7 -> {
                val serialName = first as String
                val elementsBuilder = SealedDescriptorBuilderLambda(second as SealedClassSerializer<*>, 0)
                    as (ClassSerialDescriptorBuilder) -> Unit
                buildSerialDescriptor(serialName, PolymorphicKind.SEALED) { elementsBuilder(this) }
            }
            8 -> {
                val viewModel = first as SecondaryWorkspacePreventionViewModel
                val url = second as String
                // Tells the view model that the screen appeared for the url in second; branch 15
                // does the same for the smart web view.
                viewModel.emit(SecondaryWorkspacePreventionEvent.ViewAppeared(url))
                Unit
            }
            // Reads the state's IntSize at call time, so each invocation uses the latest size; a
            // value of another type fails the cast.
            9 -> calculateSelectionMagnifierCenterAndroid(
                first as SelectionManager,
                (second as MutableState<*>).value as IntSize
            )
            10 -> ServerConfigDataStoreProvider.Companion.b(first as DataStoreKey, second as ArrayList<*>)
            11 -> {
                (first as SensorManager).unregisterListener(second as SensorEventListener)
                Unit
            }
            12 -> {
                val listener = first as NetworkConstraintListener
                val connectivityManager = second as ConnectivityManager
                // The removal, the emptiness check and the reset run as one step against any other
                // code synchronized on the same object.
                synchronized(androidx.work.impl.constraints.c.b) {
                    val requests = androidx.work.impl.constraints.c.c
                    requests.remove(listener)
                    // The shared network callback goes once no request is left.
                    if (requests.isEmpty()) {
                        Logger.get().debug(
                            WorkConstraintsTrackerKt.a,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(androidx.work.impl.constraints.c.a)
                        androidx.work.impl.constraints.c.f = null
                        androidx.work.impl.constraints.c.d = null
                        androidx.work.impl.constraints.c.e = false
                    }
                }
                Unit
            }
            // When isCreated already reports an instance for this context, create is not called
            // and the stored instance is kept; otherwise the new instance is stored in factory.b.
            13 -> {
                val factory = first as SingleInstanceFactory<Any?>
                val context = second as ResolutionContext
                if (!factory.isCreated(context)) {
                    factory.b = factory.create(context)
                }
                Unit
            }
            14 -> {
                val onLinkClick = first as (UrlLink) -> Any?
                val link = second as Link
                // Copies label, iconAccessibilityLabel and url from the Link into a new UrlLink
                // and passes it to the callback.
                onLinkClick.invoke(UrlLink(link.label, link.iconAccessibilityLabel, link.url))
                Unit
            }
            15 -> {
                val viewModel = first as SmartWebViewViewModel
                val url = second as String
                viewModel.emit(SmartWebViewEvent.ViewAppeared(url))
                Unit
            }
            16 -> {
                val permissionsState = first as MultiplePermissionsState
                val deniedPermissions = second as MutableState<*>
                // Logs the denied set as it stands at call time, then asks again for all
                // permissions held by the state.
                Timber.w("SmartWebView: Permissions not granted: " + deniedPermissions.value)
                permissionsState.launchMultiplePermissionRequest()
                Unit
            }
            17 -> {
                val snackbarData = first as SnackbarData
                val fadeState = second as SnackbarFadeState
                // While snackbarData is still the current one, nothing changes. Otherwise the
                // items matched by predicate variant 20 are removed, and the recompose scope, when
                // set, is invalidated so that the change is drawn.
                if (snackbarData != fadeState.current) {
                    (fadeState.items as MutableList<Any?>)
                        .removeAll(SnackbarKeyPredicate(snackbarData, 20) as (Any?) -> Boolean)
                    fadeState.scope?.invalidate()
                }
                Unit
            }
            // Material 3 counterpart of the previous branch, using predicate variant 21.
            18 -> {
                val snackbarData = first as androidx.compose.material3.SnackbarData
                val fadeState = second as Material3SnackbarFadeState
                if (snackbarData != fadeState.current) {
                    (fadeState.items as MutableList<Any?>)
                        .removeAll(SnackbarKeyPredicate(snackbarData, 21) as (Any?) -> Boolean)
                    fadeState.scope?.invalidate()
                }
                Unit
            }
            19 -> {
                (first as SplitController).a.removeSplitListenerForActivity(second as SplitInfoConsumer)
                Unit
            }
            // Unlike the other callback branches, this one returns the function's result to the
            // caller.
            20 -> (first as (WorkDatabase) -> Any?).invoke(second as WorkDatabase)
            21 -> StepData.b(first as IntRange, second as StepData)
            22 -> {
                (first as (StoryComponent) -> Any?).invoke(second as StoryComponent)
                Unit
            }
            23 -> {
                val context = first as Context
                val viewModel = second as StorybookDetailViewModel
                // closeMenu runs only if startActivity returns normally. Any exception, for
                // example when no activity handles the settings action, is caught and ignored, and
                // the menu stays open.
                try {
                    context.startActivity(Intent("android.settings.ACCESSIBILITY_SETTINGS"))
                    viewModel.closeMenu()
                } catch (e: Exception) {
                }
                Unit
            }
            24 -> {
                (first as (MenuItem) -> Any?).invoke(second as MenuItem)
                Unit
            }
            25 -> {
                val combination = first as SupportedSurfaceCombination
                // Returns whether stream use cases are available for the surface configs in
                // second, with combination.a as the first argument.
                StreamUseCaseUtil.areStreamUseCasesAvailableForSurfaceConfigs(
                    combination.a,
                    second as List<Nothing>
                )
            }
            // Branches 26 and 27 create a dismiss state with second as the initial value and first
            // as the check that confirms each value change.
            26 -> SwipeToDismissBoxState(
                second as SwipeToDismissBoxValue,
                first as (SwipeToDismissBoxValue) -> Boolean
            )
            27 -> DismissState(second as DismissValue, first as (DismissValue) -> Boolean)
            28 -> {
                val scope = first as TestScope
                val scopeImpl = second as TestScopeImpl
                // Background work is cancelled first, so that its cancellation can run while the
                // scheduler advances until idle or until IdleConditionLambda(12) holds. The branch
                // returns legacyLeave's result.
                scope.backgroundScope.cancel()
                scope.testScheduler.advanceUntilIdleOr(IdleConditionLambda(12) as () -> Boolean)
                scopeImpl.legacyLeave()
            }
            else -> {
                val factory = first as MainDispatcherFactory
                val factories = second as ArrayList<MainDispatcherFactory>
                // Tries to build the main dispatcher from the factory and the full factory list.
                // If that throws, the error goes to reportMissingMainCoroutineDispatcher, and its
                // return value serves as the dispatcher.
                val dispatcher: MainCoroutineDispatcher = try {
                    factory.tryCreateDispatcher(factories)
                } catch (e: Throwable) {
                    reportMissingMainCoroutineDispatcher(e)
                }
                // A dispatcher that is present is returned at once; only a missing one goes on to
                // the probe.
                if (!dispatcher.isMissing()) {
                    return dispatcher
                }
                // Dispatching on the missing dispatcher yields the cause to report.
                val probe = runCatching { dispatcher.dispatch(dispatcher, ProbeRunnable(11)) }
                // The probe's exception, or null when dispatch returned normally, is passed on,
                // and that call's result becomes invoke's return value.
                reportMissingMainCoroutineDispatcher(probe.exceptionOrNull())
            }
        }
    }
}
