/*
 * Packs eleven unrelated one-argument callbacks into a single function object: three untyped
 * operands, a boolean flag and a case number are stored at construction, and invoke casts them to
 * the types its branch expects. The branches cover drawing a mirrored overlay image, an ordering
 * error path, lazy list and grid content, a camera focus result, a video player view, button
 * semantics, a bottom sheet state, a places query, a user data call, a navigation rail layer
 * transform and worker cleanup. Most branches return Unit, while branches 4, 6 and 9 return a
 * value the caller uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.hardware.camera2.CaptureResult
import android.view.LayoutInflater
import androidx.camera.camera2.impl.Camera2Logger
import androidx.camera.camera2.impl.FocusMeteringControl
import androidx.camera.camera2.pipe.AfMode
import androidx.camera.camera2.pipe.Result3A
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.Logger
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.ModalWideNavigationRailState
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.d
import androidx.compose.material3.e
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.work.ListenableWorker
import androidx.work.impl.WorkerStoppedException
import androidx.work.impl.WorkerWrapper
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.ralnotra.compose.feature.deals.`RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$3`
import com.ralnotra.compose.feature.deals.`RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$4`
import com.ralnotra.compose.feature.video.getVideoAspectRatio
import com.ralnotra.compose.feature.video.viewmodel.PlayerViewModel
import com.ralnotra.compose.ui.figmacomponents.`FilterRowKt$FilterRow$lambda$0$0$1$0$$inlined$itemsIndexed$default$2`
import com.ralnotra.compose.ui.figmacomponents.`FilterRowKt$FilterRow$lambda$0$0$1$0$$inlined$itemsIndexed$default$3`
import com.ralnotra.mobileapp.providers.places.PlacesProviderImpl
import com.ralnotra.ordering.checkout.BaseCheckOutFragment
import com.ralnotra.ordering.databinding.FragmentOrderingBaseLceBinding
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListState
import com.ralnotra.presentation.dealsrewardslist.DealsRewardsListViewModel
import com.ralnotra.presentation.video.models.Orientation
import quavaza.platform_compose.R
import java.util.Objects
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Shared one-argument function whose body is picked by [caseIndex]; the constructors
 * differ only in the order in which they take their arguments.
 */
public class DispatchingLambda3(
    @JvmField public val operand1: Any?,
    @JvmField public val operand2: Any?,
    @JvmField public val operand3: Any?,
    @JvmField public val enabled: Boolean,
    @JvmField public val caseIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Both secondary constructors build the same object as the primary one, so callers must pass
     * arguments in the order of the overload they pick. Swapping two same-typed operands compiles,
     * but it fails later in a cast or silently changes behaviour.
     */
    public constructor(operand1: Any?, operand2: Any?, enabled: Boolean, operand3: Any?, caseIndex: Int) :
        this(operand1, operand2, operand3, enabled, caseIndex)

    public constructor(operand1: Any?, enabled: Boolean, operand2: Any?, operand3: Any?, caseIndex: Int) :
        this(operand1, operand2, operand3, enabled, caseIndex)

    /**
     * Each branch casts the operands and the argument without checking them first, so a mismatch
     * between caseIndex and the stored values throws ClassCastException only when invoke runs. Any
     * caseIndex outside 0 to 10, negatives included, falls into the worker branch at the end.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(argument: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val painterVisible = operand1 as Function0<Boolean>
                val imageBitmap = operand2 as ImageBitmap
                val colorFilter = operand3 as ColorFilter?
                val drawScope = argument as ContentDrawScope

                // The content is drawn first so that the image, when shown, is painted over it
                // rather than under it.
                drawScope.drawContent()
                // The visibility function is read on every draw pass, so flipping its value
                // changes the output without creating a new object.
                if (painterVisible()) {
                    if (enabled) {
                        val center = drawScope.center
                        // The transform scales x by -1 around the centre, so with a centre x of 50
                        // a pixel drawn at x 10 lands at x 90. The image is mirrored left to right
                        // in place.
                        drawScope.withTransform({ scale(scaleX = -1f, scaleY = 1f, pivot = center) }) {
                            drawImage(imageBitmap, colorFilter = colorFilter)
                        }
                    } else {
                        drawScope.drawImage(imageBitmap, colorFilter = colorFilter)
                    }
                }
                Unit
            }
            1 -> {
                val fragment = operand1 as BaseCheckOutFragment
                val error = operand2 as Throwable?
                val binding = operand3 as FragmentOrderingBaseLceBinding

                // Only a false argument triggers the error path; a true argument does nothing and
                // leaves the listener attached.
                if (!(argument as Boolean)) {
                    // The enabled flag is passed straight through to showLceError, and the retry
                    // callback is bound to the same fragment.
                    fragment.showLceError(error, enabled, FragmentRetryCallback(fragment, 2))
                    // Clearing the loader's visibility listener here means later visibility
                    // changes of the loader no longer call back once the error is shown.
                    binding.sendingOrderLoader.clearOnVisibilityChangedListener()
                }
                Unit
            }
            2 -> {
                val list = operand1 as List<*>
                val selectedFilter = operand2 as String
                val onItemSelected = operand3 as Function1<String, Unit>
                val scope = argument as LazyListScope

                // One lazy item is added per list entry and no key is given, so items are
                // identified by position. Reordering the list therefore reuses item state by
                // index.
                scope.items(
                    count = list.size,
                    key = null,
                    contentType = `FilterRowKt$FilterRow$lambda$0$0$1$0$$inlined$itemsIndexed$default$2`(list),
                    itemContent = composableLambdaInstance(
                        2039820996,
                        true,
                        `FilterRowKt$FilterRow$lambda$0$0$1$0$$inlined$itemsIndexed$default$3`(
                            list,
                            selectedFilter,
                            onItemSelected,
                            enabled,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                Unit
            }
            3 -> {
                val deferred = operand1 as CompletableDeferred<FocusMeteringResult>
                val asyncResult = operand2 as Deferred<Result3A>
                val focusMeteringControl = operand3 as FocusMeteringControl
                val throwable = argument as Throwable?

                if (throwable != null) {
                    // Log work is done only when the CXCP tag is enabled at warn level.
                    if (Logger.isWarnEnabled("CXCP")) {
                        // Only the tag lookup of the warning log call remains here.
                        Camera2Logger.TRUNCATED_TAG
                    }
                    // A failure completes the deferred exceptionally and skips reading asyncResult
                    // altogether.
                    deferred.completeExceptionally(throwable)
                } else {
                    // getCompleted throws IllegalStateException unless asyncResult has already
                    // completed. This branch therefore relies on being called only after that
                    // deferred has finished without error.
                    val result3A = asyncResult.getCompleted()
                    if (Logger.isDebugEnabled("CXCP")) {
                        // Only the tag lookup and message argument of the debug log call remain here.
                        Camera2Logger.TRUNCATED_TAG
                        Objects.toString(result3A)
                    }

                    when {
                        // A submit failure cancels the deferred with a message instead of
                        // completing it with a result.
                        result3A.status == Result3A.Status.SUBMIT_FAILED -> {
                            DeferredCompletions.cancelDeferredWithMessage("Camera is not active.", deferred)
                        }
                        // Reaching the time limit is reported as an unsuccessful focus, not as an
                        // error.
                        result3A.status == Result3A.Status.TIME_LIMIT_REACHED -> {
                            deferred.complete(FocusMeteringResult.create(false))
                        }
                        // Any status other than OK, SUBMIT_FAILED or TIME_LIMIT_REACHED also
                        // yields an unsuccessful result.
                        result3A.status != Result3A.Status.OK -> {
                            deferred.complete(FocusMeteringResult.create(false))
                        }
                        else -> {
                            val metadata = result3A.frameMetadata
                            val afState = metadata?.get(CaptureResult.CONTROL_AF_STATE)
                            var focusSuccessful = false

                            // With enabled false, the result is always unsuccessful, whatever the
                            // metadata says.
                            if (enabled) {
                                val autoMode = AfMode.AUTO
                                val afModes = focusMeteringControl.m
                                // 4 is CONTROL_AF_STATE_FOCUSED_LOCKED
                                if (afModes == null || !afModes.contains(autoMode) ||
                                    result3A.frameMetadata != null && (afState == null || afState == 4)
                                ) {
                                    // Success is set when the stored mode list is null or lacks
                                    // AUTO, or when frame metadata exists and the AF state is
                                    // absent or equal to 4. For example, if the list contains AUTO
                                    // and the state is 4 the result is true; any other state value
                                    // gives false.
                                    focusSuccessful = true
                                }
                            }

                            // Every OK path completes the deferred exactly once, here with the
                            // computed flag.
                            deferred.complete(FocusMeteringResult.create(focusSuccessful))
                        }
                    }
                }
                Unit
            }
            4 -> {
                val exoPlayer = operand1 as ExoPlayer
                val orientation = operand2 as Orientation
                val playerViewModel = operand3 as PlayerViewModel
                val context = argument as Context

                // The view is inflated with a null root, so it gets no layout params from a
                // parent. It becomes the return value of this branch, ready for the caller to
                // place.
                val playerView = LayoutInflater.from(context).inflate(
                    R.layout.player_view,
                    null,
                ) as PlayerView
                playerView.setPlayer(exoPlayer)
                playerView.setPlayer(exoPlayer)
                // Next, previous, rewind and fast-forward buttons are all hidden, while the
                // subtitle button stays shown.
                playerView.setShowNextButton(false)
                playerView.setShowPreviousButton(false)
                playerView.setShowRewindButton(false)
                playerView.setShowFastForwardButton(false)
                // The fullscreen click is routed to the view model through a listener bound to it.
                playerView.setFullscreenButtonClickListener(PlayerFullscreenClickListener(playerViewModel, 0))
                playerView.setShowSubtitleButton(true)
                // With enabled true the playback controls are turned off entirely; with false they
                // are shown.
                playerView.useController = !enabled
                // The resize mode depends on both the orientation and the same enabled flag that
                // hides the controls.
                playerView.resizeMode = getVideoAspectRatio(orientation, enabled)
                playerView
            }
            5 -> {
                val semantics = argument as SemanticsPropertyReceiver
                val semanticsString = operand1 as String?
                val playingText = operand2 as String
                val stateDescription = operand3 as String

                // The node is always given the Button role, whichever description is chosen.
                semantics.role = Role.Button

                // A non-null semanticsString wins outright. Otherwise, with playingText "Video"
                // and stateDescription "Paused", enabled gives "Video, Paused" and disabled gives
                // just "Video".
                val contentDescription =
                    semanticsString ?: if (enabled) {
                        "$playingText, $stateDescription"
                    } else {
                        playingText
                    }

                semantics.contentDescription = contentDescription
                Unit
            }
            6 -> {
                val density = operand1 as Density
                val confirmValueChange = operand2 as Function1<ModalBottomSheetValue, Boolean>
                val animationSpec = operand3 as AnimationSpec<Float>
                val initialValue = argument as ModalBottomSheetValue

                // A new sheet state is built from the argument as its initial value and returned,
                // so each call yields a fresh state object.
                ModalBottomSheetState(
                    initialValue,
                    density,
                    confirmValueChange,
                    animationSpec,
                    enabled,
                )
            }
            7 -> {
                val searchText = operand1 as String
                val countries = operand2 as List<String>
                val placesClientImpl = operand3 as PlacesProviderImpl
                val builder = argument as FindAutocompletePredictionsRequest.Builder

                // The builder is changed in place and nothing is returned, so the caller must
                // build the request after this runs.
                builder.setQuery(searchText)
                builder.setCountries(countries)
                // A session token is attached only when enabled is true; requireSessionToken is
                // not called at all otherwise.
                if (enabled) {
                    builder.setSessionToken(placesClientImpl.requireSessionToken())
                }
                Unit
            }
            8 -> {
                val rewardsSection = operand1 as String
                val uiState = operand2 as DealsRewardsListState.Loaded
                val viewModel = operand3 as DealsRewardsListViewModel
                val scope = argument as LazyGridScope

                // Grid items are added in the order of the calls below, and that order is the
                // order on screen: the filters item first, then the optional card, then the
                // unburned section, then the rewards section.
                val filters = uiState.filters
                scope.item(
                    span = GridItemSpanProvider(13) as LazyGridItemSpanScope.() -> GridItemSpan,
                    content = composableLambdaInstance(
                        704303783,
                        true,
                        RewardsItemContent(rewardsSection, filters, viewModel, 1),
                    ) as @Composable LazyGridItemScope.() -> Unit,
                )

                // With no card in the state, no item is added for it.
                uiState.noDealsCard?.let { noDealsCard ->
                    val title = noDealsCard.title
                    val description = noDealsCard.description
                    scope.item(
                        span = GridItemSpanProvider(12) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            -540477094,
                            true,
                            DebugEntryContent(rewardsSection, title, description, 1),
                        ) as @Composable LazyGridItemScope.() -> Unit,
                    )
                }

                val unburnedSection = uiState.unburnedContent
                // A null section or one with an empty reward list adds neither its heading item
                // nor any reward items.
                if (unburnedSection != null && unburnedSection.rewards.isNotEmpty()) {
                    scope.item(
                        span = GridItemSpanProvider(9) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            718138067,
                            true,
                            ComposeLambdaDispatcher2(rewardsSection, unburnedSection, 18),
                        ) as @Composable LazyGridItemScope.() -> Unit,
                    )

                    // With enabled true all rewards go into one grid item; with false each reward
                    // becomes its own grid item, indexed by position.
                    if (enabled) {
                        val rewards = unburnedSection.rewards
                        scope.item(
                            span = GridItemSpanProvider(11) as LazyGridItemSpanScope.() -> GridItemSpan,
                            content = composableLambdaInstance(
                                1900362362,
                                true,
                                RewardsItemContent(rewardsSection, rewards, viewModel, 0),
                            ) as @Composable LazyGridItemScope.() -> Unit,
                        )
                    } else {
                        val rewards = unburnedSection.rewards
                        scope.items(
                            count = rewards.size,
                            key = null,
                            span = null,
                            contentType = `RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$3`(rewards),
                            itemContent = composableLambdaInstance(
                                -1942245546,
                                true,
                                `RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$4`(
                                    rewards,
                                    viewModel,
                                    rewardsSection,
                                ),
                            ) as @Composable LazyGridItemScope.(Int) -> Unit,
                        )
                    }
                }

                // The rewards section follows the same rules as the unburned section above: it is
                // skipped when null or empty, and it becomes a single item or one item per reward
                // depending on enabled.
                val rewardsContent = uiState.rewardsContent
                if (rewardsContent != null && rewardsContent.rewards.isNotEmpty()) {
                    scope.item(
                        span = GridItemSpanProvider(10) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = composableLambdaInstance(
                            473418264,
                            true,
                            ComposeLambdaDispatcher2(rewardsSection, rewardsContent, 19),
                        ) as @Composable LazyGridItemScope.() -> Unit,
                    )

                    if (enabled) {
                        val rewards = rewardsContent.rewards
                        scope.item(
                            span = GridItemSpanProvider(11) as LazyGridItemSpanScope.() -> GridItemSpan,
                            content = composableLambdaInstance(
                                1900362362,
                                true,
                                RewardsItemContent(rewardsSection, rewards, viewModel, 0),
                            ) as @Composable LazyGridItemScope.() -> Unit,
                        )
                    } else {
                        val rewards = rewardsContent.rewards
                        scope.items(
                            count = rewards.size,
                            key = null,
                            span = null,
                            contentType = `RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$3`(rewards),
                            itemContent = composableLambdaInstance(
                                -1942245546,
                                true,
                                `RewardsListScreenKt$rewardsPortrait$lambda$0$$inlined$itemsIndexed$default$4`(
                                    rewards,
                                    viewModel,
                                    rewardsSection,
                                ),
                            ) as @Composable LazyGridItemScope.(Int) -> Unit,
                        )
                    }
                }
                Unit
            }
            9 -> {
                val javaScriptInterfaceBase = operand1 as UserJavascriptInterfaceBase
                val dataKey = operand2 as String
                val dataValue = operand3 as String
                val brazeUser = argument as BrazeUser

                // Whatever this static call returns is passed back as the result of invoke.
                UserJavascriptInterfaceBase.b(
                    javaScriptInterfaceBase,
                    dataKey,
                    dataValue,
                    enabled,
                    brazeUser,
                )
            }
            10 -> {
                val animatable = operand1 as Animatable<Float, AnimationVector1D>
                val state = operand2 as ModalWideNavigationRailState
                val backProgress = operand3 as RailPredictiveBackState
                val layerScope = argument as GraphicsLayerScope

                val currentAnimationProgress = animatable.value
                // Nothing is changed on the layer while the animation value is zero or below.
                if (currentAnimationProgress > 0f) {
                    val offsetWidth = state.currentOffset
                    val layoutWidth = layerScope.size.width

                    // The transform is skipped when the rail offset or the layer width is NaN, or
                    // when the width is zero.
                    if (!offsetWidth.isNaN() && !layoutWidth.isNaN() && layoutWidth != 0f) {
                        layerScope.scaleX =
                            d(layerScope, currentAnimationProgress, backProgress.swipeEdgeMatchesRail)

                        layerScope.scaleY = e(layerScope, currentAnimationProgress)

                        // The pivot is set at the right edge when enabled is true and at the left
                        // edge when it is false, and at half height in both cases.
                        layerScope.transformOrigin =
                            TransformOrigin(
                                pivotFractionX = if (enabled) 1f else 0f,
                                pivotFractionY = 0.5f,
                            )
                    }
                }
                Unit
            }
            else -> {
                // Only a WorkerStoppedException stops the worker, using its reason. A null
                // argument or any other throwable skips the stop but still reaches the trace step
                // below.
                val worker = operand1 as ListenableWorker
                val workingSpecId = operand2 as String?
                val workerWrapper = operand3 as WorkerWrapper
                val throwable = argument as Throwable?

                if (throwable is WorkerStoppedException) {
                    worker.stop(throwable.reason)
                }
                // The async trace section is ended only when enabled is true and a spec id exists,
                // using that id and a hash code as the section identifier.
                if (enabled && workingSpecId != null) {
                    workerWrapper.g.tracer.endAsyncSection(
                        workingSpecId,
                        workerWrapper.a.hashCode(),
                    )
                }
                Unit
            }
        }
}
