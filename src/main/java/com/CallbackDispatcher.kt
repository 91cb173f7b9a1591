/*
 * Packs a callback and up to four captured values into one Function1 object, so one class stands
 * in for many small lambdas across UI, networking, analytics, navigation and test setup. The
 * creator picks a kind number and fills first to fourth; when the callback fires, invoke casts
 * those fields and its single argument to the types that kind expects and runs that branch. The
 * fields are read-only after construction, though several kinds write through the Ref,
 * MutableState or other mutable objects they were handed. Kinds 27 and 28 delegate to private
 * helpers, and every kind without its own branch falls through to the image-capture branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class, kotlinx.coroutines.InternalCoroutinesApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.collection.MutableIntIntMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.NonTouchScrollingLogic
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.isLowScrollingDelta
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldDelegate
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl

import app.cash.zipline.Call
import app.cash.zipline.CallResult
import app.cash.zipline.internal.bridge.InboundService

import com.ralnotra.compose.feature.onboarding.content.ConsentSlideData
import com.ralnotra.compose.feature.smartwebview.McdWebView
import com.ralnotra.compose.feature.video.PlayerManager
import com.ralnotra.compose.feature.video.utils.VideoEventsListener
import com.ralnotra.compose.feature.video.utils.toVideoDetails
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.compose.integration.`ComposableSingletons$NavGraphKt`
import com.ralnotra.compose.navigation.Screen
import com.ralnotra.compose.ui.delegates.SheetShapeDelegate
import com.ralnotra.compose.ui.figmacomponents.`AmountGroupKt$AmountGroup$lambda$2$0$$inlined$itemsIndexed$default$3`
import com.ralnotra.compose.ui.figmacomponents.`AmountGroupKt$AmountGroup$lambda$2$0$$inlined$itemsIndexed$default$4`
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.compose.ui.utils.extensions.mcBottomSheet
import com.ralnotra.compose.ui.utils.extensions.mcComposable
import com.ralnotra.compose.util.SmartWebViewFileProvider
import com.ralnotra.core.BasePlatformConfiguration
import com.ralnotra.core.PlatformConfiguration
import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.gmao.design_assets.Asset
import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataPlugin
import com.ralnotra.lib.networking.utils.akamai.AkamaiSensorDataProvider
import com.ralnotra.lib.networking.utils.gmaluseragent.GmalUserAgentPlugin
import com.ralnotra.lib.networking.utils.location.NetworkLocationProvider
import com.ralnotra.lib.networking.utils.plexure.Configuration
import com.ralnotra.lib.networking.utils.plexure.PlexureDeviceInfo
import com.ralnotra.presentation.accountdetails.AccountDetailsState
import com.ralnotra.presentation.accountdetails.AccountDetailsViewModel
import com.ralnotra.presentation.advertisement.models.NewsCard
import com.ralnotra.presentation.onboarding.OnboardingViewModel
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageState
import com.ralnotra.presentation.orderproductlistpage.OrderProductListPageViewModel
import com.ralnotra.presentation.orderproductlistpage.models.OrderProductCategory
import com.ralnotra.presentation.restaurantfinder.models.c3.Status
import com.ralnotra.repository.analytics.AnalyticsRepository
import com.ralnotra.repository.analytics.utils.Ga4AnalyticsStrategyMock
import com.ralnotra.repository.analytics.utils.KochavaMockStub
import com.ralnotra.repository.analytics.utils.MParticleAnalyticsStrategyMock
import com.ralnotra.repository.analytics.utils.PlexureMockStub

import dev.mokkery.answering.returns
import dev.mokkery.internal.internalEvery

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.content
import io.ktor.client.engine.okhttp.mapExceptions
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel

import java.net.HttpURLConnection
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

import okio.BufferedSource

import shared.ui.components.BottomSheetController
import shared.ui.components.BottomSheetState
import shared.ui.delegates.TabBarDelegate
import shared.utils.formatOpeningHoursContentDescription

import timber.log.Timber

/**
 * Function object holding up to four captured values; [kind] selects which behaviour [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class CallbackDispatcher : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke. Values 0 to 28 each have their own branch; any other value,
     * negatives included, runs the final else branch, so a mistyped kind is not rejected but
     * usually fails on that branch's first cast.
     */
    val kind: Int
    /**
     * The four captured values are untyped and each branch casts them to what it needs, so a wrong
     * type only shows up as a ClassCastException when the callback runs, not when the dispatcher
     * is built. Which slot holds what differs from kind to kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?) {
        // Stores the values in the slots exactly as given; the caller must already know which slot
        // the chosen kind reads.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Despite the parameter order, second is the last argument and first, third and fourth take
     * the three strings; each value lands in the field of the same name. This matches the layout
     * of kinds 1 and 17, where second holds a non-string object and the other three slots hold
     * strings.
     */
    constructor(kind: Int, first: String?, third: String?, fourth: String?, second: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.fourth = fourth
    }

    /**
     * Always builds a kind 2 dispatcher, placing each argument in the slot the kind 2 branch
     * reads: items in second, selection in third, tag in first and onSelected in fourth.
     */
    constructor(items: List<*>?, selection: MutableState<*>?, tag: String?, onSelected: Function1<*, *>?) {
        this.kind = 2
        this.second = items
        this.third = selection
        this.first = tag
        this.fourth = onSelected
    }

    /**
     * Kind 27: copies the device info from the platform configuration, plus the three captured
     * objects, onto the configuration object passed in. It mutates the argument in place and
     * returns Unit; any field of the argument it does not assign keeps whatever it already held.
     */
    private fun configurePlexure(p1: Any?): Any? {
        val configuration: BasePlatformConfiguration = first as PlatformConfiguration
        val plexureDeviceInfo = second as PlexureDeviceInfo
        val networkLocationProvider = third as NetworkLocationProvider
        // Named token but holds the remote config source; it is assigned to remoteConfig below.
        val token = fourth as NetworkRemoteConfigDataSource
        val plexureConfiguration = p1 as Configuration
        plexureConfiguration.deviceInfo = configuration.deviceInfo
        plexureConfiguration.plexureDeviceInfo = plexureDeviceInfo
        plexureConfiguration.networkLocationProvider = networkLocationProvider
        plexureConfiguration.remoteConfig = token
        return Unit
    }

    /**
     * Kind 28: handles a boolean result while an image capture is pending. The capturing flag
     * gates everything, so a result that arrives when no capture was started is ignored. On true
     * it launches the picture launcher with the web view's image URI; on false it reports failure
     * to the stored callback. Either way the flag is cleared afterwards, so a second result for
     * the same capture is dropped.
     */
    private fun onPictureRequestResult(p1: Any?): Any? {
        val isCapturingImage = first as MutableState<Boolean>
        // The web view and the result callback are read through State, so the values current when
        // the result arrives are used, not those present when the dispatcher was built.
        val webView: State<McdWebView?> = second as MutableState<McdWebView?>
        val takePictureRequest: ActivityResultLauncher<Uri> = third as ManagedActivityResultLauncher<Uri, *>
        val onPictureRequestResult: State<((Boolean) -> Unit)?> = fourth as MutableState<((Boolean) -> Unit)?>
        val isSuccess = p1 as Boolean
        // This early return leaves the flag as it is, which is already false here.
        if (!isCapturingImage.value) {
            return Unit
        }
        if (isSuccess) {
            // With a null image URI nothing is launched and no failure callback runs, but the flag
            // is still cleared below.
            val imageUri = webView.value?.imageUri
            if (imageUri != null) {
                takePictureRequest.launch(imageUri)
            }
        } else {
            // A null stored callback makes this call do nothing.
            onPictureRequestResult.value?.invoke(false)
        }
        // Cleared after both paths, so the next capture must set the flag to true again before its
        // result is acted on.
        isCapturingImage.value = false
        return Unit
    }

    /**
     * Dispatches on kind; p1 is the single argument the caller passes, and its expected type also
     * depends on kind. Most branches return Unit; kinds 3, 4, 5, 7, 9 and 15 return a newly built
     * object that is the real result of the call.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 0: emits two list items into the LazyListScope passed as p1, first a header
            // block built from the title and security state, then the body that also gets the
            // shape and view model. Items appear in call order, so swapping the two calls swaps
            // them on screen. Both pass a null key and content type, so the items are identified
            // by position.
            0 -> {
                val title = first as String
                val security = second as AccountDetailsState.AccountSecurity
                val shape = third as RoundedCornerShape
                val viewModel = fourth as AccountDetailsViewModel
                val scope = p1 as LazyListScope
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(-1308001185, true, MenuSectionItemBlock(title, security, 0)),
                )
                scope.item(
                    null,
                    null,
                    composableLambdaInstance(497648008, true, ComposeScreenLambda(0, title, shape, security, viewModel)),
                )
                return Unit
            }
            // Kind 1: fills an analytics event with content name, id, type and click URL. The name
            // is the news title, a space and the suffix; a title "Deals" with suffix "week" gives
            // "Deals week".
            1 -> {
                val news = second as NewsCard
                val titleSuffix = first as String?
                val type = third as String
                val url = fourth as String?
                val data = p1 as AnalyticsEventData
                data.param(AnalyticsParameters.ContentName, news.title + " " + titleSuffix)
                // The numeric id is turned into text before wrapping, so the event always carries
                // the id as a string.
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(news.id.toString()))
                data.param(AnalyticsParameters.ContentType, AnalyticsParameters.ContentType.Value(type))
                data.param(AnalyticsParameters.ClickUrl, url.toString())
                return Unit
            }
            // Kind 2, as built by the list constructor: adds one grid cell per available tag. Key
            // and span are null, so cells are keyed by index and use the default span; the
            // content-type and content lambdas capture the same list, and the content also gets
            // the selection state, tag and selection callback. An empty list adds no cells.
            2 -> {
                val availableTags = second as List<Any?>
                val selectedTags = third as MutableState<Any?>
                val tag = first as String?
                val onTagSelected = fourth as Function1<Any?, Any?>
                val scope = p1 as LazyGridScope
                scope.items(
                    availableTags.size,
                    null,
                    null,
                    `AmountGroupKt$AmountGroup$lambda$2$0$$inlined$itemsIndexed$default$3`(availableTags),
                    composableLambdaInstance(
                        -1942245546,
                        true,
                        `AmountGroupKt$AmountGroup$lambda$2$0$$inlined$itemsIndexed$default$4`(
                            availableTags,
                            selectedTags,
                            tag,
                            onTagSelected,
                        ),
                    ),
                )
                return Unit
            }
            // Kind 3: builds a material AnchoredDraggableState with p1 as its initial value and
            // the captured thresholds, animation spec and change filter. Each call returns a fresh
            // state object; nothing is cached here.
            3 -> {
                val positionalThreshold = first as (Float) -> Float
                val velocityThreshold = second as () -> Float
                val animationSpec = third as AnimationSpec<Float>
                val confirmValueChange = fourth as (Any?) -> Boolean
                return AnchoredDraggableState<Any?>(
                    p1,
                    positionalThreshold,
                    velocityThreshold,
                    animationSpec,
                    confirmValueChange,
                )
            }
            // Kind 4: same as kind 3 but for the material3 internal state class, which takes the
            // animation spec as a provider lambda, so third must hold a () -> AnimationSpec here
            // rather than a spec.
            4 -> {
                val positionalThreshold = first as (Float) -> Float
                val velocityThreshold = second as () -> Float
                val animationSpec = third as () -> AnimationSpec<Float>
                val confirmValueChange = fourth as (Any?) -> Boolean
                // Written with the full package because the plain name AnchoredDraggableState
                // already refers to the imported material class used by kind 3.
                return androidx.compose.material3.internal.AnchoredDraggableState<Any?>(
                    p1,
                    positionalThreshold,
                    velocityThreshold,
                    animationSpec,
                    confirmValueChange,
                )
            }
            // Kind 5: turns an HttpURLConnection (p1) into Ktor's HttpResponseData. It reads the
            // status, wraps the body as a ByteReadChannel under the call context, normalises the
            // headers, and lets a response adapter stored on the request replace the body. The
            // request time comes from fourth, not from the moment this runs.
            5 -> {
                val callContext = first as CoroutineContext
                val request = second as HttpRequestData
                val outgoingContent = third as OutgoingContent
                val requestTime = fourth as GMTDate
                val connection = p1 as HttpURLConnection
                // Reading responseCode makes the connection send the request and read the status
                // line if that has not happened yet, so this call can block and throw IOException.
                val statusCode = connection.responseCode
                val statusText: String? = connection.responseMessage
                // With a reason phrase the status keeps the server's own text; without one,
                // fromValue supplies Ktor's standard status for that code.
                val statusLine =
                    if (statusText != null) {
                        HttpStatusCode(statusCode, statusText)
                    } else {
                        HttpStatusCode.fromValue(statusCode)
                    }
                val body: ByteReadChannel = connection.content(statusCode, callContext)
                // HttpURLConnection lists the status line under a null key; mapping null to an
                // empty string and then dropping blank keys removes it. Lower-casing with
                // Locale.ROOT keeps keys stable under locales with special casing rules such as
                // Turkish. If two keys differ only in case, mapKeys keeps the values of the later
                // one.
                val receivedHeaders =
                    connection.headerFields
                        .mapKeys { it.key?.lowercase(Locale.ROOT) ?: "" }
                        .filterKeys { it.isNotBlank() }
                // The protocol version is fixed at HTTP/1.1; the connection is not asked which
                // version it used.
                val httpVersion = HttpProtocolVersion.HTTP_1_1
                val headers = HeadersImpl(receivedHeaders)
                // An adapter registered in the request attributes gets the first say over the
                // body; if it is absent or returns null, the raw channel is used.
                val responseAdapter = request.attributes.getOrNull(ResponseAdapterAttributeKey)
                val responseContent: Any =
                    responseAdapter?.adapt(request, statusLine, headers, body, outgoingContent, callContext) ?: body
                return HttpResponseData(statusLine, requestTime, headers, httpVersion, responseContent, callContext)
            }
            // Kind 6: per-frame block for an Animatable animation. It copies the frame into the
            // Animatable's internal state, then passes the frame value through a. If a returns a
            // different value, that value replaces both the internal and end state, the block sees
            // it, the animation is cancelled and clampingNeeded is set so the caller can tell the
            // run stopped early; otherwise the block simply sees the frame.
            6 -> {
                val animatable = first as Animatable<Any?, AnimationVector>
                val endState = second as AnimationState<Any?, AnimationVector>
                val block = third as ((Animatable<Any?, AnimationVector>) -> Unit)?
                val clampingNeeded = fourth as Ref.BooleanRef
                val scope = p1 as AnimationScope<Any?, AnimationVector>
                // Must run before the comparison so internalState holds this frame's values both
                // when it is checked and when block reads the Animatable.
                scope.updateState(animatable.internalState)
                val clamped = animatable.a(scope.value)
                if (clamped != scope.value) {
                    animatable.internalState.value = clamped
                    endState.value = clamped
                    // block runs after the state is overwritten and before cancellation, so it
                    // observes the final value.
                    block?.invoke(animatable)
                    scope.cancelAnimation()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }
                return Unit
            }
            // Kind 7: builds a BackdropScaffoldState whose initial value is p1, which must be a
            // BackdropValue; a new state is returned on each call.
            7 -> {
                val density = first as Density
                val animationSpec = second as AnimationSpec<Float>
                val confirmValueChange = third as (BackdropValue) -> Boolean
                val snackbarHostState = fourth as SnackbarHostState
                return BackdropScaffoldState(
                    p1 as BackdropValue,
                    density,
                    animationSpec,
                    confirmValueChange,
                    snackbarHostState,
                )
            }
            // Kind 8: sets the test tag, button role and an opening-hours content description. The
            // status handed to the formatter is always OPEN; the isOpen string is passed as the
            // formatter's middle argument instead.
            8 -> {
                val testTag = first as String
                val amOpeningHours = second as String
                val isOpen = third as String
                val pmOpeningHours = fourth as String
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.testTag = testTag
                receiver.role = Role.Button
                receiver.contentDescription =
                    formatOpeningHoursContentDescription(amOpeningHours, isOpen, pmOpeningHours, Status.OPEN)
                return Unit
            }
            // Kind 9: when the field already has focus, restarts the input session with the
            // current value, IME options and the state's callbacks, and stores the new session on
            // the state. Without focus no session is started. The object returned at the end goes
            // back to the caller in place of Unit.
            9 -> {
                val state = first as LegacyTextFieldState
                val textInputService = second as TextInputService
                val value = third as TextFieldValue
                val imeOptions = fourth as ImeOptions
                if (state.hasFocus) {
                    state.inputSession =
                        TextFieldDelegate.restartInput(
                            textInputService,
                            value,
                            state.processor,
                            imeOptions,
                            state.onValueChange,
                            state.onImeActionPerformed,
                        )
                }
                return `CoreTextFieldKt$CoreTextField$lambda$18$0$$inlined$onDispose$1`()
            }
            // Kind 10: per-frame fling step. It scrolls by the change since the last frame,
            // records the new value and velocity, and cancels the fling when the scroll consumed
            // noticeably less than it was asked to. Example: lastValue 100 and frame value 130
            // give delta 30; if scrollBy consumes 20, the gap of 10 exceeds 0.5 and the fling
            // stops, leaving velocityLeft at this frame's velocity.
            10 -> {
                val lastValue = first as Ref.FloatRef
                val scrollScope = second as ScrollScope
                val velocityLeft = third as Ref.FloatRef
                val flingBehavior = fourth as DefaultFlingBehavior
                val animator = p1 as AnimationScope<Float, *>
                val delta = (animator.value as Number).toFloat() - lastValue.element
                val consumed = scrollScope.scrollBy(delta)
                // lastValue is updated even when the fling is cancelled, so any later delta is
                // measured from this frame's value rather than from what was consumed.
                lastValue.element = (animator.value as Number).toFloat()
                velocityLeft.element = (animator.velocity as Number).toFloat()
                if (abs(delta - consumed) > 0.5f) {
                    animator.cancelAnimation()
                }
                // Incremented on every call, including the one that cancels.
                flingBehavior.lastAnimationCycleCount++
                return Unit
            }
            // Kind 11: test stubbing on the repository passed as p1. Each line registers, through
            // the mock library's every and returns, that the repository call picked by
            // AnalyticsTemplateRunner index 0 to 3 answers with the first, second, third and
            // fourth mock respectively. It has to run before the code under test reads those
            // members.
            11 -> {
                val ga4Mock = first as Ga4AnalyticsStrategyMock
                val koMock = second as KochavaMockStub
                val mkoMock = third as PlexureMockStub
                val vkMock = fourth as MParticleAnalyticsStrategyMock
                val repository = p1 as AnalyticsRepository
                // Indexes 0 to 3 line up with the first to fourth mock; changing one pairing
                // changes which mock the repository hands out for that call.
                internalEvery(AnalyticsTemplateRunner(repository, 0)).returns(ga4Mock)
                internalEvery(AnalyticsTemplateRunner(repository, 1)).returns(koMock)
                internalEvery(AnalyticsTemplateRunner(repository, 2)).returns(mkoMock)
                internalEvery(AnalyticsTemplateRunner(repository, 3)).returns(vkMock)
                return Unit
            }
            // Kind 12: reports the end of an inbound call to the service's event listener. The
            // result is built from third, which must be a kotlin Result, plus the encoded call
            // text and service names of the call passed as p1; the call from second and the value
            // in fourth are passed alongside it.
            12 -> {
                val service = first as InboundService<*>
                val call = second as Call
                val callbackCall = p1 as Call
                service.c.eventListener.callEnd(
                    call,
                    CallResult(third as Result<Any?>, callbackCall.encodedCall, callbackCall.serviceNames),
                    fourth,
                )
                return Unit
            }
            // Kind 13: frame callback for an InfiniteTransition, with p1 as the frame time.
            // timeMillis is the time held in initialValue's state when present, else the frame
            // time. When d is Long.MIN_VALUE or the duration scale has changed, d becomes the
            // frame time, every child is reset and the scale is stored. Then a scale of 0 jumps
            // each child to its end, and any other scale advances by elapsed time over scale:
            // timeMillis 1100, d 1000 and scale 0.5 give onFrame(200).
            13 -> {
                val initialValue = first as MutableState<State<Long>?>
                val transition = second as InfiniteTransition
                val currentDurationScale = third as Ref.FloatRef
                val coroutineScope = fourth as CoroutineScope
                val frameTime = p1 as Long
                val timeMillis = initialValue.value?.value ?: frameTime
                // Comparing with the coroutine context's durationScale on every frame catches a
                // scale change made while the transition is running.
                if (transition.d == Long.MIN_VALUE ||
                    currentDurationScale.element != coroutineScope.coroutineContext.durationScale
                ) {
                    transition.d = frameTime
                    val activeChildren = transition.b
                    val childrenArray = activeChildren.content
                    val childrenArraySize = activeChildren.size
                    // Every child is reset in the same pass that sets d, so they all restart from
                    // the same frame time.
                    for (index in 0 until childrenArraySize) {
                        (childrenArray[index] as InfiniteTransition.TransitionAnimationState<*, *>).reset()
                    }
                    currentDurationScale.element = coroutineScope.coroutineContext.durationScale
                }
                // Taking this branch also keeps the division below from ever using a zero scale.
                if (currentDurationScale.element == 0f) {
                    val activeChildren = transition.b
                    val childrenArray = activeChildren.content
                    val childrenArraySize = activeChildren.size
                    var index = 0
                    while (index < childrenArraySize) {
                        (childrenArray[index] as InfiniteTransition.TransitionAnimationState<*, *>).skipToEnd()
                        ++index
                    }
                } else {
                    // The Long difference divided by a Float scale is a Float, which toLong
                    // truncates: an elapsed 7 at scale 2 gives 3.5 and then 3.
                    transition.onFrame(((timeMillis - transition.d) / currentDurationScale.element).toLong())
                }
                return Unit
            }
            // Kind 14: appends one transformed range to a growing text and records where it ends.
            // p1 must be a list of at least two Ints, read as from and to; a shorter list throws
            // on destructuring. Example: text "ab", range (2, 5) and a transform returning "XYZ"
            // leave the text "abXYZ" and map 5 to 5, the new total length.
            14 -> {
                val text = first as Ref.ObjectRef<String>
                val transform = second as (String, Int, Int) -> String
                val annotatedTextString = third as AnnotatedString
                val unfoldedText = fourth as MutableIntIntMap
                val (from, to) = p1 as List<Int>
                val annotation = transform.invoke(annotatedTextString.text, from, to)
                val combined = text.element + annotation
                text.element = combined
                // The key is the range's end in the source text and the value is the length of the
                // built text so far; put replaces any earlier entry for the same end.
                unfoldedText.put(to, combined.length)
                return Unit
            }
            // Kind 15: installs a prefetch handle provider, built from the item factory,
            // subcompose state and scheduler, on the prefetch state, then returns an object that
            // receives the same prefetch state. The provider is replaced on each call, so the last
            // call wins.
            15 -> {
                val prefetchState = first as LazyLayoutPrefetchState
                val itemContentFactory = second as LazyLayoutItemContentFactory
                val subcomposeLayoutState = third as SubcomposeLayoutState
                val prefetchScheduler = fourth as PrefetchScheduler
                prefetchState.prefetchHandleProvider =
                    PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                return `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`(prefetchState)
            }
            // Kind 16: makes a node act as a button for accessibility and tests by setting its
            // tag, click action, role and description. The click action wraps onPressed in a
            // CallbackInvoker with no label. When the description is null, the asset's name is
            // used instead.
            16 -> {
                val testTag = first as String
                val fallbackDescription = second as String?
                val fallbackVectorAsset = third as Asset
                val onPressed = fourth as () -> Unit
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.testTag = testTag
                receiver.onClick(null, CallbackInvoker(16, onPressed))
                receiver.role = Role.Button
                receiver.contentDescription = fallbackDescription ?: fallbackVectorAsset.name
                return Unit
            }
            // Kind 17: describes a bottom sheet toggle. The text is chosen from the controller's
            // state at the moment semantics are built: in EXPANDED the collapsed text is used, in
            // every other state the expanded text, and a null text becomes an empty string.
            17 -> {
                val bottomSheetController = second as BottomSheetController
                val contentDescriptionCollapsed = first as String?
                val contentDescriptionExpanded = third as String?
                val bottomSheetFullName = fourth as String
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = Role.Button
                receiver.contentDescription =
                    when (bottomSheetController.state) {
                        BottomSheetState.EXPANDED -> contentDescriptionCollapsed ?: ""
                        else -> contentDescriptionExpanded ?: ""
                    }
                receiver.testTag = bottomSheetFullName
                return Unit
            }
            // Kind 18: HTTP client setup. The sensor-data plugin and the user-agent plugin are
            // installed first and the caller's configure block runs afterwards on the same config,
            // so that block sees both plugins already installed and its own settings come after
            // them.
            18 -> {
                val configure = first as (HttpClientConfig<*>) -> Any?
                val akamaiSensorDataProvider = second as AkamaiSensorDataProvider
                val configuration = third as PlatformConfiguration
                val marketStateHolder = fourth as MarketStateHolder
                val clientConfig = p1 as HttpClientConfig<*>
                clientConfig.install(AkamaiSensorDataPlugin.Plugin, AkamaiPluginConfigurer(akamaiSensorDataProvider, 2))
                clientConfig.install(GmalUserAgentPlugin.Plugin, GmaUserAgentInstaller(configuration, marketStateHolder, 1))
                configure.invoke(clientConfig)
                return Unit
            }
            // Kind 19: per-frame step of a non-touch scroll animation. scrollDelta is the
            // animation value minus the total already applied. Unless that delta is low, it is
            // dispatched as user-input nested scroll; a non-low unconsumed rest cancels the
            // animation and returns early, otherwise the delta is added to the total. Finally
            // requestScroll is asked with the total, and a true answer also cancels. Example:
            // total 0, value 40, all 40 consumed gives requestScroll(40).
            19 -> {
                val initialServiceScrollDelta = first as Ref.FloatRef
                val mouseWheelScrollingLogic: NonTouchScrollingLogic = second as MouseWheelScrollingLogic
                val available = third as NestedScrollScope
                val requestScroll = fourth as (Float) -> Boolean
                val animator = p1 as AnimationScope<Float, *>
                val scrollDelta: Float = animator.value - initialServiceScrollDelta.element
                if (!isLowScrollingDelta(scrollDelta)) {
                    val scrollingLogic: ScrollingLogic = mouseWheelScrollingLogic.a
                    val remainingDelta: Float =
                        with(scrollingLogic) {
                            scrollDelta -
                                available.scrollBy(
                                    scrollDelta.reverseIfNeeded().toOffset(),
                                    NestedScrollSource.UserInput,
                                ).reverseIfNeeded().toFloat()
                        }
                    if (!isLowScrollingDelta(remainingDelta)) {
                        animator.cancelAnimation()
                        return Unit
                    }
                    // A low delta skips this update and leaves the total unchanged, so tiny steps
                    // are not lost but build up into the next frame's delta.
                    initialServiceScrollDelta.element += scrollDelta
                }
                if (requestScroll.invoke(initialServiceScrollDelta.element)) {
                    animator.cancelAnimation()
                }
                return Unit
            }
            // Kind 20: for the back stack entry passed as p1, sets the flag first and then hands
            // the destination, arguments and entry to the controller's a method with an empty
            // list. Because the flag is set before that call, anything checking it during or after
            // the call sees true; nothing here sets it back.
            20 -> {
                val ignoredUpdateCallback = first as Ref.BooleanRef
                val navControllerImpl = second as NavControllerImpl
                val associatedNavDestination = third as NavDestination
                val navBackStackArguments = fourth as Bundle?
                val entry = p1 as NavBackStackEntry
                ignoredUpdateCallback.element = true
                navControllerImpl.a(associatedNavDestination, navBackStackArguments, entry, emptyList())
                return Unit
            }
            // Kind 21: registers the app's routes on the NavGraphBuilder passed as p1. Most use
            // mcComposable with the nav controller, a boolean flag and a composable lambda built
            // from the captured delegates; six use mcBottomSheet with the sheet shape delegate
            // instead. Only C3OrderFulfillmentRestaurantSelection, C3Login and C3Consent pass true
            // as that flag. toastDelegate is used only by the ChangePassword and HelpAndSupport
            // entries.
            21 -> {
                val navController = first as NavHostController
                val bottomSheetShapeDelegate = second as SheetShapeDelegate
                val tabBarDelegate = third as TabBarDelegate
                val toastDelegate = fourth as ToastDelegate
                val navGraphBuilder = p1 as NavGraphBuilder
                navGraphBuilder.mcComposable(
                    Screen.NotYetImplemented.route, navController, false,
                    composableLambdaInstance(408297711, true, NavGraphDestinationContent(navController, tabBarDelegate, 8)),
                )
                navGraphBuilder.mcComposable(
                    Screen.AppInitialization.route, navController, false,
                    composableLambdaInstance(1424038502, true, NavGraphScreenRenderer(tabBarDelegate, 2)),
                )
                navGraphBuilder.mcComposable(
                    Screen.OnboardingMarketWelcome.route, navController, false,
                    composableLambdaInstance(856066279, true, NavGraphScreenRenderer(tabBarDelegate, 7)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Home.route, navController, false,
                    composableLambdaInstance(288094056, true, NavGraphScreenRenderer(tabBarDelegate, 8)),
                )
                navGraphBuilder.mcComposable(
                    Screen.MarketPicker.route, navController, false,
                    composableLambdaInstance(-279878167, true, NavGraphScreenContent(navController, tabBarDelegate, 25)),
                )
                navGraphBuilder.mcComposable(
                    Screen.MarketPickerList.route, navController, false,
                    composableLambdaInstance(-847850390, true, NavGraphDestinationContent(navController, tabBarDelegate, 3)),
                )
                navGraphBuilder.mcComposable(
                    Screen.MarketPickerUnsupported.route, navController, false,
                    composableLambdaInstance(-1415822613, true, NavGraphDestinationContent(navController, tabBarDelegate, 6)),
                )
                navGraphBuilder.mcComposable(
                    Screen.More.route, navController, false,
                    composableLambdaInstance(-1983794836, true, NavGraphScreenRenderer(tabBarDelegate, 27)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Account.route, navController, false,
                    composableLambdaInstance(1743200237, true, NavGraphDestinationContent(navController, tabBarDelegate, 9)),
                )
                navGraphBuilder.mcComposable(
                    Screen.AccountDetails.route, navController, false,
                    composableLambdaInstance(1175228014, true, NavGraphDestinationContent(navController, tabBarDelegate, 10)),
                )
                navGraphBuilder.mcComposable(
                    Screen.PrivacyAndData.route, navController, false,
                    composableLambdaInstance(403891246, true, NavGraphDestinationContent(navController, tabBarDelegate, 11)),
                )
                navGraphBuilder.mcComposable(
                    Screen.AdditionalInfo.route, navController, false,
                    composableLambdaInstance(-164080977, true, NavGraphDestinationContent(navController, tabBarDelegate, 12)),
                )
                // Constructor arguments do not follow one order across entries; here and in
                // several later entries tabBarDelegate comes before navController. Keep each
                // entry's order as written when editing.
                navGraphBuilder.mcComposable(
                    Screen.SmartWebView.route, navController, false,
                    composableLambdaInstance(-732053200, true, NavGraphScreenContent(tabBarDelegate, navController, 0)),
                )
                // This route passes a prebuilt singleton lambda and hands it no delegates, while
                // the other entries build a new lambda on every call of this kind.
                navGraphBuilder.mcComposable(
                    Screen.AutoSelectRestaurant.route, navController, false,
                    `ComposableSingletons$NavGraphKt`.`lambda$_1300025423`,
                )
                navGraphBuilder.mcComposable(
                    Screen.RegistrationTutorial.route, navController, false,
                    composableLambdaInstance(-1867997646, true, NavGraphScreenContent(navController, tabBarDelegate, 1)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Login.route, navController, false,
                    composableLambdaInstance(1858997427, true, NavGraphScreenContent(navController, tabBarDelegate, 2)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Registration.route, navController, false,
                    composableLambdaInstance(1291025204, true, NavGraphScreenContent(navController, tabBarDelegate, 3)),
                )
                navGraphBuilder.mcComposable(
                    Screen.PreRegistration.route, navController, false,
                    composableLambdaInstance(723052981, true, NavGraphScreenContent(navController, tabBarDelegate, 4)),
                )
                navGraphBuilder.mcComposable(
                    Screen.OneTimePassword.route, navController, false,
                    composableLambdaInstance(155080758, true, NavGraphScreenRenderer(tabBarDelegate, 0)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Consent.route, navController, false,
                    composableLambdaInstance(-412891465, true, NavGraphScreenRenderer(tabBarDelegate, 1)),
                )
                navGraphBuilder.mcComposable(
                    Screen.LoyaltyFollowUp.route, navController, false,
                    composableLambdaInstance(-23378483, true, NavGraphScreenContent(navController, tabBarDelegate, 5)),
                )
                navGraphBuilder.mcComposable(
                    Screen.LoyaltyInfo.route, navController, false,
                    composableLambdaInstance(-591350706, true, NavGraphScreenContent(navController, tabBarDelegate, 6)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ProfileDetails.route, navController, false,
                    composableLambdaInstance(-1159322929, true, NavGraphScreenContent(navController, tabBarDelegate, 7)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ResetPassword.route, navController, false,
                    composableLambdaInstance(-1727295152, true, NavGraphScreenContent(navController, tabBarDelegate, 8)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ChangePassword.route, navController, false,
                    composableLambdaInstance(1999699921, true, NavGraphScreenFunction(navController, toastDelegate, tabBarDelegate)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Deals.route, navController, false,
                    composableLambdaInstance(1431727698, true, NavGraphScreenRenderer(tabBarDelegate, 3)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3LoyaltyOffers.route, navController, false,
                    composableLambdaInstance(863755475, true, NavGraphScreenRenderer(tabBarDelegate, 4)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3LoyaltyOfferDetails.route, navController, false,
                    composableLambdaInstance(295783252, true, NavGraphScreenRenderer(tabBarDelegate, 5)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3MobileCode.route, navController, false,
                    composableLambdaInstance(-272188971, true, NavGraphScreenRenderer(tabBarDelegate, 6)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3LoyaltyRewardsList.route, navController, false,
                    composableLambdaInstance(-840161194, true, NavGraphScreenContent(tabBarDelegate, navController, 9)),
                )
                navGraphBuilder.mcComposable(
                    Screen.DealsStackedList.route, navController, false,
                    composableLambdaInstance(-450648212, true, NavGraphScreenContent(navController, tabBarDelegate, 10)),
                )
                navGraphBuilder.mcComposable(
                    Screen.DealDetail.route, navController, false,
                    composableLambdaInstance(-1018620435, true, NavGraphScreenContent(navController, tabBarDelegate, 11)),
                )
                navGraphBuilder.mcComposable(
                    Screen.DealsTutorial.route, navController, false,
                    composableLambdaInstance(-1586592658, true, NavGraphScreenContent(navController, tabBarDelegate, 12)),
                )
                navGraphBuilder.mcComposable(
                    Screen.GlobalCampaign.route, navController, false,
                    composableLambdaInstance(2140402415, true, NavGraphScreenContent(navController, tabBarDelegate, 13)),
                )
                navGraphBuilder.mcComposable(
                    Screen.RewardsList.route, navController, false,
                    composableLambdaInstance(1572430192, true, NavGraphScreenContent(navController, tabBarDelegate, 14)),
                )
                navGraphBuilder.mcComposable(
                    Screen.DealsTermsAndConditions.route, navController, false,
                    composableLambdaInstance(1004457969, true, NavGraphScreenContent(navController, tabBarDelegate, 15)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ProblemsScanning.route, navController, false,
                    composableLambdaInstance(436485746, true, NavGraphScreenContent(navController, tabBarDelegate, 16)),
                )
                navGraphBuilder.mcComposable(
                    Screen.MyPoints.route, navController, false,
                    composableLambdaInstance(-131486477, true, NavGraphScreenContent(navController, tabBarDelegate, 17)),
                )
                navGraphBuilder.mcComposable(
                    Screen.MyPointsHistory.route, navController, false,
                    composableLambdaInstance(-699458700, true, NavGraphScreenContent(navController, tabBarDelegate, 18)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ScanToRedeem.route, navController, false,
                    composableLambdaInstance(-1267430923, true, NavGraphScreenContent(navController, tabBarDelegate, 19)),
                )
                navGraphBuilder.mcComposable(
                    Screen.DealsScan.route, navController, false,
                    composableLambdaInstance(-877917941, true, NavGraphScreenContent(navController, tabBarDelegate, 20)),
                )
                navGraphBuilder.mcComposable(
                    Screen.RestaurantFinder.route, navController, false,
                    composableLambdaInstance(-1445890164, true, NavGraphScreenContent(navController, tabBarDelegate, 21)),
                )
                // Bottom-sheet destinations take the sheet shape delegate where screen
                // destinations take the boolean flag.
                navGraphBuilder.mcBottomSheet(
                    Screen.RestaurantFinderFilter.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(239434726, true, ComposeActionLambda2(tabBarDelegate, 2)),
                )
                navGraphBuilder.mcBottomSheet(
                    Screen.UserReview.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(-1939500131, true, NavGraphScreenContent2(navController, tabBarDelegate, 0)),
                )
                navGraphBuilder.mcComposable(
                    Screen.RestaurantSearch.route, navController, false,
                    composableLambdaInstance(-2013862387, true, NavGraphScreenContent(navController, tabBarDelegate, 22)),
                )
                navGraphBuilder.mcComposable(
                    Screen.RestaurantDetails.route, navController, false,
                    composableLambdaInstance(1713132686, true, NavGraphScreenContent(navController, tabBarDelegate, 23)),
                )
                navGraphBuilder.mcComposable(
                    Screen.RestaurantOpeningHours.route, navController, false,
                    composableLambdaInstance(1145160463, true, NavGraphScreenContent(navController, tabBarDelegate, 24)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Update.route, navController, false,
                    composableLambdaInstance(577188240, true, NavGraphScreenRenderer(tabBarDelegate, 9)),
                )
                navGraphBuilder.mcComposable(
                    Screen.SecondaryWorkspacePrevention.route, navController, false,
                    composableLambdaInstance(9216017, true, NavGraphScreenRenderer(tabBarDelegate, 10)),
                )
                navGraphBuilder.mcComposable(
                    Screen.HelpAndSupport.route, navController, false,
                    composableLambdaInstance(-558756206, true, NavGraphScreenFunction(navController, tabBarDelegate, toastDelegate)),
                )
                navGraphBuilder.mcBottomSheet(
                    Screen.DealsRedemption.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(1787494942, true, NavGraphScreenContent2(navController, tabBarDelegate, 1)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Scanner.route, navController, false,
                    composableLambdaInstance(-1126728429, true, NavGraphScreenContent(navController, tabBarDelegate, 26)),
                )
                navGraphBuilder.mcComposable(
                    Screen.AccountTransfer.route, navController, false,
                    composableLambdaInstance(-1694700652, true, NavGraphScreenRenderer(tabBarDelegate, 11)),
                )
                navGraphBuilder.mcComposable(
                    Screen.PickupLocationInput.route, navController, false,
                    composableLambdaInstance(-1305187670, true, NavGraphScreenContent(navController, tabBarDelegate, 27)),
                )
                navGraphBuilder.mcComposable(
                    Screen.InvoiceMethodsSelector.route, navController, false,
                    composableLambdaInstance(-1873159893, true, NavGraphScreenContent(navController, tabBarDelegate, 28)),
                )
                navGraphBuilder.mcComposable(
                    Screen.OrderActivityComposeScreen.route, navController, false,
                    composableLambdaInstance(1853835180, true, NavGraphScreenContent(navController, tabBarDelegate, 29)),
                )
                navGraphBuilder.mcComposable(
                    Screen.OrderActivityToBagComposeScreen.route, navController, false,
                    composableLambdaInstance(1285862957, true, NavGraphDestinationContent(navController, tabBarDelegate, 0)),
                )
                navGraphBuilder.mcComposable(
                    Screen.Video.route, navController, false,
                    composableLambdaInstance(717890734, true, NavGraphDestinationContent(tabBarDelegate, navController, 1)),
                )
                // The home splash content also receives the sheet shape delegate itself, not only
                // the tab bar delegate.
                navGraphBuilder.mcBottomSheet(
                    Screen.HomeSplash.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(1219522719, true, HomeSplashSheetLambda(tabBarDelegate, bottomSheetShapeDelegate, 0)),
                )
                navGraphBuilder.mcComposable(
                    Screen.CountryOptionList.route, navController, false,
                    composableLambdaInstance(149918511, true, NavGraphDestinationContent(navController, tabBarDelegate, 2)),
                )
                navGraphBuilder.mcComposable(
                    Screen.PartnerInformation.route, navController, false,
                    composableLambdaInstance(-418053712, true, NavGraphScreenRenderer(tabBarDelegate, 12)),
                )
                navGraphBuilder.mcComposable(
                    Screen.ReportAnIssue.route, navController, false,
                    composableLambdaInstance(-986025935, true, NavGraphDestinationContent(tabBarDelegate, navController, 4)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3AuthenticationTest.route, navController, false,
                    composableLambdaInstance(-1553998158, true, NavGraphDestinationContent(tabBarDelegate, navController, 5)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3Profile.route, navController, false,
                    composableLambdaInstance(-2121970381, true, NavGraphScreenRenderer(tabBarDelegate, 13)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3PersonalInformationScreen.route, navController, false,
                    composableLambdaInstance(-1732457399, true, NavGraphScreenRenderer(tabBarDelegate, 14)),
                )
                navGraphBuilder.mcBottomSheet(
                    Screen.MyPointsGlossary.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(651550496, true, NavGraphScreenContent2(tabBarDelegate, navController, 2)),
                )
                // First of the three routes registered with the flag set to true.
                navGraphBuilder.mcComposable(
                    Screen.C3OrderFulfillmentRestaurantSelection.route, navController, true,
                    composableLambdaInstance(1994537674, true, NavGraphScreenRenderer(tabBarDelegate, 15)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3HomeWall.route, navController, false,
                    composableLambdaInstance(1426565451, true, NavGraphScreenRenderer(tabBarDelegate, 16)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderWall.route, navController, false,
                    composableLambdaInstance(858593228, true, NavGraphScreenRenderer(tabBarDelegate, 17)),
                )
                navGraphBuilder.mcBottomSheet(
                    Screen.C3MenuSelector.route, navController, bottomSheetShapeDelegate,
                    composableLambdaInstance(83578273, true, NavGraphScreenContent2(tabBarDelegate, navController, 3)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderWallTutorial.route, navController, false,
                    composableLambdaInstance(290621005, true, NavGraphScreenRenderer(tabBarDelegate, 18)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3Login.route, navController, true,
                    composableLambdaInstance(-277351218, true, NavGraphScreenRenderer(tabBarDelegate, 19)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3Consent.route, navController, true,
                    composableLambdaInstance(-845323441, true, NavGraphDestinationContent(tabBarDelegate, navController, 7)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3Registration.route, navController, false,
                    composableLambdaInstance(-1413295664, true, NavGraphScreenRenderer(tabBarDelegate, 20)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3Mfa.route, navController, false,
                    composableLambdaInstance(-1981267887, true, NavGraphScreenRenderer(tabBarDelegate, 21)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderLocation.route, navController, false,
                    composableLambdaInstance(1745727186, true, NavGraphScreenRenderer(tabBarDelegate, 22)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderFulfillmentPodSelectionScreen.route, navController, false,
                    composableLambdaInstance(2135240168, true, NavGraphScreenRenderer(tabBarDelegate, 23)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderFulfillmentOpeningHours.route, navController, false,
                    composableLambdaInstance(1567267945, true, NavGraphScreenRenderer(tabBarDelegate, 24)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderFulfillmentSearch.route, navController, false,
                    composableLambdaInstance(999295722, true, NavGraphScreenRenderer(tabBarDelegate, 25)),
                )
                navGraphBuilder.mcComposable(
                    Screen.C3OrderFulfillmentPodLocation.route, navController, false,
                    composableLambdaInstance(431323499, true, NavGraphScreenRenderer(tabBarDelegate, 26)),
                )
                return Unit
            }
            // Kind 22: placement block for a drawer layout; second is the drawer placeable and
            // third the content placeable, despite their names. It keeps the Closed anchor at
            // minus the drawer width, rebuilding anchors on first placement or when they differ,
            // and marks uiState true. Then the drawer goes at the current offset and the content
            // just after it: width 300 and offset -300 put the drawer at -300 and content at 0,
            // and offset 0 puts them at 0 and 300.
            22 -> {
                val drawerState = first as DrawerState
                val drawerWidth = second as Placeable
                val viewportWidth = third as Placeable
                val uiState = fourth as MutableState<Boolean>
                val viewportPlaceableScope = p1 as Placeable.PlacementScope
                val closedDrawerValue =
                    drawerState.anchoredDraggableState.anchors.positionOf(DrawerValue.Closed)
                val closedDrawerValueFloat = -drawerWidth.width.toFloat()
                // uiState is false on the first pass, so anchors are always set then; after that
                // they are rebuilt only when the stored Closed position no longer equals minus the
                // current drawer width.
                if (!uiState.value || closedDrawerValue != closedDrawerValueFloat) {
                    if (!uiState.value) {
                        uiState.value = true
                    }
                    drawerState.anchoredDraggableState.updateAnchors(
                        DraggableAnchors(DrawerAnchorsBuilder(closedDrawerValueFloat, 2)),
                    )
                }
                // The anchors are brought up to date before the offset is read for placement
                // below.
                val drawerGestureOffsetX: Int = drawerWidth.width
                with(viewportPlaceableScope) {
                    viewportWidth.placeRelative(
                        RoundingUtils.roundToInt(drawerState.requireOffset()) + drawerGestureOffsetX,
                        0,
                    )
                    // placeRelative mirrors x in right-to-left layouts, so there the drawer comes
                    // in from the opposite side.
                    drawerWidth.placeRelative(RoundingUtils.roundToInt(drawerState.requireOffset()), 0)
                }
                return Unit
            }
            // Kind 23: one read step for a body from an okio source. It reads as many bytes as fit
            // in the buffer p1 and stores the count in closeReason, where -1 means end of stream
            // under ReadableByteChannel's contract. On failure, the call job's cancellation, if it
            // has one, is reported in place of the raw error, and either goes through
            // mapExceptions with the request.
            23 -> {
                val closeReason = first as Ref.IntRef
                val channel: ReadableByteChannel = second as BufferedSource
                val request = third as HttpRequestData
                val callContext = fourth as CoroutineContext
                val buffer = p1 as ByteBuffer
                val read =
                    try {
                        channel.read(buffer)
                    } catch (cause: Throwable) {
                        val cancellation =
                            runCatching {
                                callContext.job.getCancellationException()
                            }.getOrNull()
                        throw mapExceptions(cancellation ?: cause, request)
                    }
                closeReason.element = read
                return Unit
            }
            // Kind 24: launches the consent handling for one slide in the given scope and returns
            // at once, so the work in ConsentSlideAcceptor runs later and is cancelled along with
            // the scope. p1 is the accepted answer.
            24 -> {
                val coroutineScope = first as CoroutineScope
                val consentSlideData = second as ConsentSlideData
                val pagerState = third as PagerState
                val onboardingViewModel = fourth as OnboardingViewModel
                val accepted = p1 as Boolean
                coroutineScope.launch(
                    block = ConsentSlideAcceptor(consentSlideData, pagerState, onboardingViewModel, accepted, null),
                )
                return Unit
            }
            // Kind 25: fills a product-list analytics event with the product list and its
            // serializer, the list name, the list id and the view model's delivery value. The list
            // name falls back to the page header when the category has no name.
            25 -> {
                val productList = first as List<Any?>
                val category = second as OrderProductCategory
                val page = third as OrderProductListPageState.OrderProductListPage
                val viewModel = fourth as OrderProductListPageViewModel
                val data = p1 as AnalyticsEventData
                val items = AnalyticsParameters.Items
                // The list is encoded with the parameter's own serializer, so productList elements
                // must be of the type that serializer expects.
                data.param(items, productList, items.serializer)
                data.param(AnalyticsParameters.ItemListName, category.name ?: page.header)
                data.param(AnalyticsParameters.ItemListId, category.id.toString())
                data.param(AnalyticsParameters.Delivery, viewModel.delivery)
                return Unit
            }
            // Kind 26: handles a video progress milestone. The milestone is recorded on the view
            // model first; then, if a listener is present, it receives the player's video details
            // with progress replaced by the milestone, so a milestone of 50 reports progress 50.
            // With no listener only the recording happens.
            26 -> {
                val playerViewModel = first as PlayerViewModel
                val videoEventsListener = second as VideoEventsListener?
                val exoPlayer = third as ExoPlayer
                val videoConfiguration = fourth as PlayerManager.VideoConfiguration
                val milestone = p1 as Int
                playerViewModel.reachedMilestones.add(milestone)
                videoEventsListener?.onVideoProgressPercentChange(
                    exoPlayer.toVideoDetails(videoConfiguration).copy(progress = milestone),
                )
                return Unit
            }
            27 -> return configurePlexure(p1)
            28 -> return onPictureRequestResult(p1)
            else -> {
                // Every kind without its own branch lands here and starts an image capture from
                // the web view. The callback p1 is stored so the result can be delivered later, a
                // fresh image URI from the file provider is put on the web view, and only then is
                // the capture started, so the request can already read that URI.
                val webView = first as McdWebView
                val context = second as Context
                val takePictureRequest = third as () -> Unit
                val selectImageLauncher = fourth as MutableState<Any?>
                val callback = p1 as Function1<*, *>
                Timber.tag("SmartWebViewContent").d("SmartWebView: takePictureRequest")
                // The stored callback is replaced on each request, so only the latest request's
                // callback is kept.
                selectImageLauncher.value = callback
                // This is the imageUri property that kind 28 reads from the web view when the
                // result arrives.
                webView.imageUri = SmartWebViewFileProvider.getImageUri(context)
                takePictureRequest()
                return Unit
            }
        }
    }
}
