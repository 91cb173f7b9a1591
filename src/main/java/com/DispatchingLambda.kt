/*
 * Packs many unrelated one-argument callbacks into a single function object, choosing one by an
 * integer fixed at construction. The callbacks cover Compose layout placement, disposable-effect
 * setup, semantics, and graphics-layer updates. They also cover coroutine and future completion,
 * mutex release, WebView permission and file-chooser replies, Koin module registration, navigation
 * options, and analytics and order-list updates. Each call unpacks the two captured values and the
 * single argument by casting them to the types its branch expects, so the creator must pair each
 * case index with matching captured values. The class keeps no mutable state of its own, and every
 * effect goes through the captured objects or the argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.lazy.layout.`LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.measureWithTextRangeMeasureConstraints
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.linkbuffer.changelist.Operations
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.work.impl.constraints.ConstraintsState
import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.DeliveryStatusType
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.states.MutableRestaurantCatalogStateHolder
import app.gmal.mop.state.StateStoreLoadResult
import app.gmal.mop.state.channelNameAttribute
import app.gmal.mop.state.scheduledTimeAttribute
import com.google.common.util.concurrent.SettableFuture
import com.ralnotra.compose.feature.smartwebview.McdWebView
import com.ralnotra.compose.feature.smartwebview.`McdWebView$getWebChromeClient$1`
import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.compose.feature.video.utils.VideoAccessibilityStrings
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.payment.databinding.FragmentPaymentMastercardCreditCardBinding
import com.ralnotra.payment.fragment.MasterCardCreditCardFragment
import com.ralnotra.payment.model.MastercardCreditCardModel
import com.ralnotra.payment.utils.formatToCardNumber
import com.ralnotra.payment.utils.setTexWithCursorAtThePreviousPlace
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpViewModel
import com.ralnotra.presentation.tabbar.TabBarEvent
import com.ralnotra.presentation.tabbar.TabBarState
import com.ralnotra.presentation.tabbar.TabBarViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.sync.MutexImpl
import mcdonalds.app.MopKoinSetup
import mcdonalds.dataprovider.ApplicationBuildConfig
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import shared.ui.components.BottomSheetController
import shared.ui.components.`McdBottomSheetKt$McdBottomSheet_61kcqlU$lambda$9$0$$inlined$onDispose$1`

/**
 * Shared [Function1] implementation whose behaviour is selected by [caseIndex].
 */
class DispatchingLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Dispatches on caseIndex. A captured value or argument of the wrong type for the chosen case
     * fails with a ClassCastException at the first cast. Any index outside 0 to 28 takes the final
     * catalog-state branch. Most branches return Unit. Cases 0, 9, 20 and 21 return a newly built
     * disposal object, cases 1, 25 and 26 return a built or delegated value, and case 28 returns a
     * list.
     */
    override fun invoke(value: Any?): Any? {
        // Only case 8 assigns this. It stays null there when the accessibility strings are
        // missing, which leads to an empty content description.
        var str: String? = null
        when (caseIndex) {
            0 -> {
                val p0 = capturedFirst as SaveableEntries
                val p1 = capturedSecond
                val effectScope = value as DisposableEffectScope
                // Takes the key out of the entries' composed-key set when the effect starts. The
                // returned object is built from the same entries and key, so it has what it needs
                // when the effect is disposed.
                p0.composedKeys.minusAssign(p1)
                return `LazySaveableStateHolder$SaveableStateProvider$lambda$0$0$$inlined$onDispose$1`(p0, p1)
            }
            1 -> {
                val p0 = capturedFirst as SaveableStateRegistry
                val p1 = capturedSecond as SaveableStateHolder
                val p2 = value as Map<String?, Any?>
                // The restored map from the argument is handed to the new entries together with
                // both captured objects. No other work happens here.
                return SaveableEntries(p0, p2, p1)
            }
            2 -> {
                val p0 = capturedFirst as List<Measurable>
                val p1 = capturedSecond as TextMeasureRequest
                val placementScope = value as Placeable.PlacementScope
                // If the measure helper returns null, nothing is placed.
                val l0 = measureWithTextRangeMeasureConstraints(p0, p1.measureInput)
                if (l0 != null) {
                    // Each pair holds a placeable and an optional position provider. A pair with
                    // no provider is placed at the origin, and every placeable uses z-index 0.
                    for ((placeable, block) in l0) {
                        with(placementScope) {
                            placeable.place(
                                position = block?.invoke() ?: IntOffset.Zero,
                                zIndex = 0.0f
                            )
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val placeables = capturedFirst as java.util.ArrayList<Placeable>
                val offsets = capturedSecond as IntArray
                val placementScope = value as Placeable.PlacementScope
                val size = placeables.size
                // Children are stacked at x = 0 using the precomputed y offsets by index. For
                // example, offsets [0, 48, 96] put three placeables one below another. The offsets
                // array must be at least as long as the placeable list.
                for (i in 0 until size) {
                    with(placementScope) {
                        placeables[i].placeRelative(
                            x = 0,
                            y = offsets[i]
                        )
                    }
                }
                return Unit
            }
            4 -> {
                val futureHolder = capturedFirst as FutureHolder<Any?>
                // The holder's future is assumed to be a SettableFuture, and the branch below
                // completes it from the deferred's outcome.
                val settableFuture = futureHolder.future as SettableFuture<Any?>
                val deferred = capturedSecond as Deferred<Any?>
                val th = value as Throwable?
                when (th) {
                    // A null throwable means normal completion, so the completed value is copied
                    // into the future. getCompleted throws if the deferred has not finished, so
                    // this branch relies on being called after completion.
                    null -> settableFuture.set(deferred.getCompleted())
                    is CancellationException -> settableFuture.set(CancellationWrapper(th))
                    else -> if (settableFuture.setException(th)) futureHolder.failed = true
                }
                return Unit
            }
            5 -> {
                val lf = capturedFirst as LoyaltyFollowUpState.LoyaltyFollowUp
                val viewModel = capturedSecond as LoyaltyFollowUpViewModel
                val builder = value as AnalyticsEventData
                val type = AnalyticsParameters.ContentType
                // The analytics event always gets the content type and the primary button label as
                // the content name. Only the content id depends on the remote-config flag.
                unnamed.GeneralUtils.logContentTypeParam(type, builder, type)
                builder.param(AnalyticsParameters.ContentName, lf.primaryButtonLabel)
                // With the updated follow-up UI enabled, the id is ACCEPT_AND_CONTINUE and the
                // method returns early. Otherwise the id is CONTINUE.
                if (viewModel.remoteConfigDataSource.showUpdatedLoyaltyFollowUpUi) {
                    val content = AnalyticsParameters.ContentId
                    builder.param(content, content.ACCEPT_AND_CONTINUE)
                    return Unit
                }
                val content2 = AnalyticsParameters.ContentId
                builder.param(content2, content2.CONTINUE)
                return Unit
            }
            6 -> {
                val viewModel = capturedFirst as TabBarViewModel
                val state = capturedSecond as TabBarState.TabBar
                // The argument is the pressed tab's position and must be a valid index into the
                // state's items. The matching item is sent to the view model as a TabPressed
                // event.
                viewModel.emit(TabBarEvent.TabPressed(state.items[(value as Int).toInt()]))
                return Unit
            }
            7 -> {
                val paymentMastercardCreditCardBinding =
                    capturedFirst as FragmentPaymentMastercardCreditCardBinding
                val masterCardCreditCardFragment = capturedSecond as MasterCardCreditCardFragment
                val model = value as MastercardCreditCardModel
                val delegatedProperties = MasterCardCreditCardFragment.delegatedProperties
                // Every field is rewritten from the model with the cursor kept where it was. This
                // lets the form be refreshed from the model without the cursor jumping while the
                // user types.
                paymentMastercardCreditCardBinding.nickNameTextInputEditText
                    .setTexWithCursorAtThePreviousPlace(model.cardNickName)
                paymentMastercardCreditCardBinding.nameOnCard.setTexWithCursorAtThePreviousPlace(model.nameOnCard)
                // The raw card number is formatted before display. The model value itself is not
                // changed.
                paymentMastercardCreditCardBinding.cardNumber
                    .setTexWithCursorAtThePreviousPlace(model.cardNumber.formatToCardNumber())
                val expiryMonth = model.expiryMonth
                val expiryYear = model.expiryYear
                // The separator is added once the month has two characters or a year exists. For
                // example, month "1" with an empty year shows "1" alone. Month "12" with an empty
                // year, or month "1" with year "2", goes to TextJoiner.join with "/" between them.
                val expiryText = if (expiryMonth.length >= 2 || expiryYear.length != 0) {
                    TextJoiner.join(expiryMonth, "/", expiryYear)
                } else {
                    expiryMonth
                }
                paymentMastercardCreditCardBinding.expiryDate
                    .setTexWithCursorAtThePreviousPlace(expiryText)
                paymentMastercardCreditCardBinding.cvv.setTexWithCursorAtThePreviousPlace(model.cvv)
                return Unit
            }
            8 -> {
                val videoAccessibilityStrings = capturedFirst as VideoAccessibilityStrings?
                val snapshotState = capturedSecond as State<*>
                val semanticsPropertyReceiver = value as SemanticsPropertyReceiver
                // A polite live region makes accessibility services announce description changes
                // without interrupting current speech.
                semanticsPropertyReceiver.liveRegion = LiveRegionMode.Polite
                // Reading the state's value during the semantics block ties this description to
                // the current player state.
                val playerState = snapshotState.value as PlayerManager.PlayerState
                // Each player state picks its matching localized string. When the strings object
                // is null, every state leaves the description empty.
                when (playerState) {
                    PlayerManager.PlayerState.LOADING ->
                        if (videoAccessibilityStrings != null) {
                            str = videoAccessibilityStrings.videoStateLoading
                        }

                    PlayerManager.PlayerState.PAUSED ->
                        if (videoAccessibilityStrings != null) {
                            str = videoAccessibilityStrings.videoStatePaused
                        }

                    PlayerManager.PlayerState.PLAYING ->
                        if (videoAccessibilityStrings != null) {
                            str = videoAccessibilityStrings.videoStatePlaying
                        }
                }
                semanticsPropertyReceiver.contentDescription = str ?: ""
                return Unit
            }
            9 -> {
                val bottomSheetController = capturedFirst as BottomSheetController
                val anchoredDraggableState = capturedSecond as AnchoredDraggableState<*>
                val effectScope2 = value as DisposableEffectScope
                // The anchored state is handed to the controller when the effect starts. The
                // returned object, built from the controller, is the effect's disposal result.
                bottomSheetController.anchoredState = anchoredDraggableState
                return `McdBottomSheetKt$McdBottomSheet_61kcqlU$lambda$9$0$$inlined$onDispose$1`(bottomSheetController)
            }
            10 -> {
                val mutableFloatState = capturedFirst as MutableFloatState
                val mutableFloatState2 = capturedSecond as MutableFloatState
                val intSize = value as IntSize
                // Height goes to the first state and width to the second. For example,
                // IntSize(300, 120) sets the first to 120f and the second to 300f.
                mutableFloatState.floatValue = intSize.height.toFloat()
                mutableFloatState2.floatValue = intSize.width.toFloat()
                return Unit
            }
            11 -> {
                val callback = capturedFirst as GeolocationPermissions.Callback
                val string = capturedSecond as String
                val allow = value as Boolean
                `McdWebView$getWebChromeClient$1`.initMarker
                // Passes the user's choice on for the captured origin. The final false is
                // Android's retain flag, so the decision is not remembered beyond this request.
                callback.invoke(string, allow, false)
                return Unit
            }
            12 -> {
                val mcdWebView = capturedFirst as McdWebView
                val callback2 = capturedSecond as ValueCallback<Array<Uri>>
                val it = value as Boolean
                `McdWebView$getWebChromeClient$1`.initMarker
                // When permission is granted and an image URI is set, the file-chooser callback
                // receives a one-element array with that URI. When permission is refused, it
                // receives null, which WebView treats as a cancelled selection.
                if (it) {
                    val uri = mcdWebView.imageUri
                    if (uri != null) {
                        callback2.onReceiveValue(arrayOf(uri))
                    }
                } else {
                    callback2.onReceiveValue(null)
                }
                return Unit
            }
            13 -> {
                val sheetState = capturedFirst as SheetState
                val animatable = capturedSecond as Animatable<Float, *>
                val graphicsLayerScope = value as GraphicsLayerScope
                val a2 = androidx.compose.material3.a
                val offset = sheetState.anchoredDraggableState.offset
                val height = graphicsLayerScope.size.height
                // Scaling and the pivot are applied only when the sheet offset and layer height
                // are real numbers and the height is non-zero. This avoids dividing by zero in the
                // pivot.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = animatable.value
                    graphicsLayerScope.scaleX = androidx.compose.material3.b(graphicsLayerScope, progress)
                    graphicsLayerScope.scaleY = androidx.compose.material3.c(graphicsLayerScope, progress)
                    // The pivot's vertical fraction is (offset + height) / height. For example,
                    // offset 200 and height 1000 give 1.2, so the scale is anchored below the
                    // layer's top edge.
                    graphicsLayerScope.transformOrigin = TransformOrigin(0.5f, (offset + height) / height)
                }
                return Unit
            }
            14 -> {
                val modalBottomSheetState = capturedFirst as ModalBottomSheetState
                val coroutineScope = capturedSecond as CoroutineScope
                val semanticsPropertyReceiver2 = value as SemanticsPropertyReceiver
                val a3 = androidx.compose.material.a
                // While the sheet is hidden, none of these semantics actions are exposed.
                if (modalBottomSheetState.isVisible) {
                    // A visible sheet always offers dismiss. The three actions differ only in the
                    // tag 0, 1 or 2 passed with the same sheet state and scope.
                    semanticsPropertyReceiver2.dismiss(
                        action = SheetSemanticsAction(modalBottomSheetState, coroutineScope, 0)
                    )
                    // A half-expanded sheet offers expand. Otherwise collapse is offered only if
                    // the sheet supports a half-expanded state, so at most one of the two is
                    // added.
                    if (modalBottomSheetState.anchoredDraggableState.currentValue == ModalBottomSheetValue.HalfExpanded) {
                        semanticsPropertyReceiver2.expand(
                            action = SheetSemanticsAction(modalBottomSheetState, coroutineScope, 1)
                        )
                    } else if (modalBottomSheetState.hasHalfExpandedState) {
                        semanticsPropertyReceiver2.collapse(
                            action = SheetSemanticsAction(modalBottomSheetState, coroutineScope, 2)
                        )
                    }
                }
                return Unit
            }
            15 -> {
                val context = capturedFirst as Context
                val mopKoinSetup = capturedSecond as MopKoinSetup
                val module = value as Module
                // Registers three singletons in the root scope, in this order: Application and
                // Context, both built from the captured context, then ApplicationBuildConfig built
                // from the Koin setup object. Each registration follows the same steps.
                val definition = ApplicationContextKoin(context, 4)
                val companion = ScopeRegistry.Companion
                val rootScopeQualifier: StringQualifier = companion.rootScopeQualifier
                val kind = Kind.Singleton
                val beanDefinition = KoinDefinitionHelper.createSingleDefinition(
                    BeanDefinition(
                        rootScopeQualifier,
                        Application::class,
                        null,
                        definition,
                        kind,
                        emptyList()
                    ),
                    module
                )
                // When the module is flagged to create its definitions at start, each new
                // definition is also queued for eager creation. Otherwise it is created on first
                // request.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(beanDefinition)
                }
                // The wrapper built here is not kept. The registration has already happened inside
                // createSingleDefinition.
                KoinDefinition(module, beanDefinition)
                val definition2 = ApplicationContextKoin(context, 5)
                val rootScopeQualifier2: StringQualifier = companion.rootScopeQualifier
                val beanDefinition2 = KoinDefinitionHelper.createSingleDefinition(
                    BeanDefinition(
                        rootScopeQualifier2,
                        Context::class,
                        null,
                        definition2,
                        kind,
                        emptyList()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(beanDefinition2)
                }
                KoinDefinition(module, beanDefinition2)
                val definition3 = MopSetupDefinition(mopKoinSetup, 9)
                val rootScopeQualifier3: StringQualifier = companion.rootScopeQualifier
                val beanDefinition3 = KoinDefinitionHelper.createSingleDefinition(
                    BeanDefinition(
                        rootScopeQualifier3,
                        ApplicationBuildConfig::class,
                        null,
                        definition3,
                        kind,
                        emptyList()
                    ),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(beanDefinition3)
                }
                KoinDefinition(module, beanDefinition3)
                return Unit
            }
            16 -> {
                (capturedFirst as SnapshotWatcher).watch(
                    capturedSecond as SendChannel<*>,
                    value
                )
                return Unit
            }
            17 -> {
                val set = capturedFirst as Set<*>
                val watcher = capturedSecond as SnapshotWatcher
                // Only keys present in the changed set are processed. Every channel registered for
                // such a key is queued in the watcher's pending channels.
                if (set.contains(value)) {
                    val watchers = watcher.watchers
                    val pendingChannels = watcher.pendingChannels
                    // An entry holds either a single channel or a MutableScatterSet of channels,
                    // and both forms are handled below.
                    val obj = watchers[value]
                    if (obj != null) {
                        if (obj is MutableScatterSet<*>) {
                            val scatterSet: ScatterSet<*> = obj
                            val elements = scatterSet.elements
                            val metadata = scatterSet.metadata
                            val lastGroup = metadata.size - 2
                            // Walk the metadata groups and collect every occupied slot.
                            if (lastGroup >= 0) {
                                var i2 = 0
                                while (true) {
                                    var slots = metadata[i2]
                                    // The group test skips groups with no occupied slot. Inside a
                                    // group, each slot whose low metadata byte is below 128
                                    // contributes one element, and the metadata word is shifted
                                    // right by 8 bits per slot.
                                    if ((((slots.inv() shl 7) and slots) and -9187201950435737472L) != -9187201950435737472L) {
                                        // Non-final groups scan 8 slots, and the final group scans
                                        // 7. When i2 equals lastGroup, the inverted difference is
                                        // -1 and the unsigned shift yields 1, giving 7. Earlier
                                        // groups yield 0, giving 8.
                                        val i3 = 8 - ((i2 - lastGroup).inv() ushr 31)
                                        for (i4 in 0 until i3) {
                                            if ((slots and 0xffL) < 128L) {
                                                // The element index is the group number times 8 plus
                                                // the slot. For example, group 2 slot 3 reads
                                                // element 19.
                                                pendingChannels.add(elements[(i2 shl 3) + i4] as SendChannel<*>)
                                            }
                                            slots = slots shr 8
                                        }
                                        // A group that scanned fewer than 8 slots is the final
                                        // one, so the walk stops there.
                                        if (i3 != 8) {
                                            break
                                        }
                                    }
                                    if (i2 != lastGroup) {
                                        i2++
                                    } else {
                                        break
                                    }
                                }
                            }
                        } else {
                            pendingChannels.add(obj as SendChannel<*>)
                        }
                    }
                }
                return Unit
            }
            18 -> {
                val mutex = capturedFirst as MutexImpl
                val mutexOwnerToken = capturedSecond as MutexOwnerToken
                val th = value as Throwable?
                mutex.unlock(mutexOwnerToken.owner)
                return Unit
            }
            19 -> {
                val navDestination = capturedFirst as NavDestination
                val navController = capturedSecond as NavController
                val it2 = value as NavOptionsBuilder
                // Animation settings are always applied. The pop-up-to behaviour below depends on
                // the destination being a navigation graph.
                it2.anim(NavOptionsLambda(21))
                if (navDestination is NavGraph) {
                    // Walks the destination and its parents. If any of them is the current
                    // destination's parent, the loop stops without adding pop-up-to.
                    val hierarchy = navDestination.hierarchy.iterator()
                    while (true) {
                        if (!hierarchy.hasNext()) {
                            // When the whole hierarchy is passed without a match and the
                            // NavController flag is set, the back stack is popped to the graph's
                            // start destination.
                            if (NavController.j) {
                                it2.popUpTo(navController.graph.findStartDestination().id, NavOptionsLambda(22))
                            }
                            break
                        }
                        val it3 = hierarchy.next()
                        val currentDestination = navController.currentDestination
                        if (it3 == currentDestination?.parent) {
                            break
                        }
                    }
                }
                return Unit
            }
            20 -> {
                val snapshotState = capturedFirst as State<*>
                val composeNavigator = capturedSecond as ComposeNavigator
                val effectScope3 = value as DisposableEffectScope
                // The returned object, built from the captured state and navigator, is this
                // effect's disposal result. Nothing else runs at start.
                return `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(snapshotState, composeNavigator)
            }
            21 -> {
                val navHostController = capturedFirst as NavHostController
                val lifecycleOwner = capturedSecond as LifecycleOwner
                val effectScope4 = value as DisposableEffectScope
                // The lifecycle owner is attached before the disposal object is returned, so it is
                // set as soon as the effect starts.
                navHostController.setLifecycleOwner(lifecycleOwner)
                return `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }
            22 -> {
                val job = capturedFirst as Job
                val it4 = capturedSecond as ProducerScope<ConstraintsState>
                val constraintsState = value as ConstraintsState
                // The captured job is cancelled first, then the new constraints state is offered
                // to the producer. trySend does not suspend, and its failure result is ignored
                // here, so a value the channel rejects is dropped.
                job.cancel(null)
                it4.trySend(constraintsState)
                return Unit
            }
            23 -> {
                val placeableModifier = capturedFirst as PlacementOffsetModifier
                val placeable = capturedSecond as Placeable
                val placementScope = value as Placeable.PlacementScope
                with(placementScope) {
                    // Relative placement mirrors x in right-to-left layouts, while plain place
                    // does not. Both convert the Dp offsets to pixels using the scope's density.
                    if (placeableModifier.rtlAware) {
                        placeable.placeRelative(
                            x = placeableModifier.x.roundToPx(),
                            y = placeableModifier.y.roundToPx()
                        )
                    } else {
                        placeable.place(
                            x = placeableModifier.x.roundToPx(),
                            y = placeableModifier.y.roundToPx()
                        )
                    }
                }
                return Unit
            }
            24 -> {
                val placeableModifier2 = capturedFirst as LayerOffsetModifier
                val placeable2 = capturedSecond as Placeable
                val placementScope2 = value as Placeable.PlacementScope
                // The offset lambda is evaluated inside the placement scope, so state it reads is
                // read during placement. A change there can then re-run placement alone.
                val obj2 = placeableModifier2.offset.invoke(placementScope2)
                with(placementScope2) {
                    if (placeableModifier2.rtlAware) {
                        // Placing with a layer keeps offset changes in the placement and layer
                        // step. The rtlAware choice works as in case 23.
                        placeable2.placeRelativeWithLayer(
                            x = obj2.x,
                            y = obj2.y
                        )
                    } else {
                        placeable2.placeWithLayer(
                            x = obj2.x,
                            y = obj2.y
                        )
                    }
                }
                return Unit
            }
            25 -> {
                // Delegates to the composer change list's operations with the argument and the
                // captured string, and returns its result.
                return (capturedFirst as Operations).b(value, capturedSecond as String)
            }
            26 -> {
                // Does the same as case 25 but on the gap-buffer change list's operations type.
                return (capturedFirst as androidx.compose.runtime.composer.gapbuffer.changelist.Operations)
                    .b(value, capturedSecond as String)
            }
            27 -> {
                val softwareKeyboardController = capturedFirst as SoftwareKeyboardController?
                val function0 = capturedSecond as () -> Unit
                val keyboardActionScope = value as KeyboardActionScope
                // The keyboard is hidden, when a controller exists, before the captured action
                // runs. A null controller only skips the hiding.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide()
                }
                function0.invoke()
                return Unit
            }
            28 -> {
                val orderId = capturedFirst as String
                val order = capturedSecond as Order
                val list = value as List<CreatedOrderDataV2>?
                val updated: List<CreatedOrderDataV2>
                if (list != null) {
                    // Builds a new list in the same order. Only entries whose order id equals the
                    // captured id are replaced, and all other entries are added unchanged.
                    val valueArray = ArrayList<CreatedOrderDataV2>(IterableSizes.collectionSizeOrDefault(list, 10))
                    updated = valueArray
                    for (item in list) {
                        var ent = item
                        if (ent.order.id == orderId) {
                            val deliveryInformation = ent.deliveryInformation
                            // The entry's existing delivery information is refreshed with the new
                            // order's tracking URL and status. An entry without delivery
                            // information stays null.
                            val information: OrderValues.DeliveryInformation? = if (deliveryInformation != null) {
                                val trackingURL = order.delivery?.trackingURL
                                // If the new order has no delivery, the tracking URL becomes null
                                // and the status falls back to Unknown.
                                val deliveryStatus = order.delivery?.deliveryStatus ?: DeliveryStatusType.Unknown
                                deliveryInformation.copy(
                                    trackingURL = trackingURL,
                                    deliveryStatus = deliveryStatus
                                )
                            } else {
                                null
                            }
                            ent = ent.copy(order = order, deliveryInformation = information)
                        }
                        valueArray.add(ent)
                    }
                } else {
                    // A null input list yields an empty list, never null.
                    updated = emptyList()
                }
                return updated
            }
            else -> {
                val state = capturedFirst as app.gmal.mop.state.State
                val holder = capturedSecond as MutableRestaurantCatalogStateHolder
                val result = value as StateStoreLoadResult<*, *>
                // After a failed load, the channel name and scheduled time are removed from the
                // state and the holder's channel is cleared. A successful load changes nothing.
                if (!result.isSuccess) {
                    state.remove(channelNameAttribute)
                    holder.clearChannel()
                    state.remove(scheduledTimeAttribute)
                }
                return Unit
            }
        }
    }
}
