/*
 * Packs several suspend lambda bodies into one class. The `caseId` value picks the body that
 * `invoke` runs, and the generic fields `emitVector`, `argument`, `position` and `longBuffer`
 * carry that body's inputs. Each secondary constructor fixes `caseId` and puts its arguments into
 * the slots that its branch later casts back. Cases 0 and 1 deflate bytes between a channel and
 * the receiver scope's channel, case 2 unreserves deals, case 3 runs an item appearance animation,
 * case 4 collects view model state, and every other id shows a toast. The receiver passed to
 * `invoke` is read only by cases 0 and 1, and a mismatched slot type fails with ClassCastException
 * only when `invoke` runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")

package com

import app.gmal.mop.koin.GmalMopModuleInstaller
import app.gmal.mop.mcd.restaurantcatalog.BagPromotion
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ralnotra.compose.ui.figmacomponents.ToastDelegate
import com.ralnotra.presentation.countryoptionslist.CountryOptionsListViewModel
import com.ralnotra.repository.deals.models.DealToUnreserve
import io.github.aakira.napier.Napier
import io.ktor.util.deflateTo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ReaderScope
import io.ktor.utils.io.WriterScope
import io.ktor.utils.io.pool.ObjectPool
import shared.ui.delegates.TabBarDelegate
import java.nio.ByteBuffer

/**
 * Several suspend lambdas sharing one class; [caseId] selects which body runs.
 */
class MultiCaseSuspendLambda private constructor(
    val caseId: Int,
    val emitVector: Any?,
    val longBuffer: Boolean,
    val argument: Any?,
    val position: Any?,
) : suspend (Any?) -> Unit {

    // Cases 0 and 1: deflating between a channel and the receiver scope's channel.
    constructor(channel: Any?, longBuffer: Boolean, pool: ObjectPool<*>, caseId: Int) :
        this(caseId, channel, longBuffer, pool, null)

    /**
     * Uses id 5, which reaches the `else` branch: `message` goes into `position` and `duration`
     * into `argument`.
     */
    constructor(message: String, toastDelegate: ToastDelegate, longBuffer: Boolean, duration: SnackbarDuration) :
        this(5, toastDelegate, longBuffer, duration, message)

    /**
     * Promotions go into `emitVector` and the installer into `argument`, matching the casts in
     * case 2.
     */
    constructor(promotions: List<BagPromotion>, installer: GmalMopModuleInstaller, longBuffer: Boolean) :
        this(2, promotions, longBuffer, installer, null)

    /**
     * `tabBarDelegate` may be null and is stored in `position`.
     */
    constructor(
        tabBarDelegate: TabBarDelegate?,
        longBuffer: Boolean,
        viewModel: CountryOptionsListViewModel,
        state: MutableState<*>,
    ) : this(4, viewModel, longBuffer, state, tabBarDelegate)

    /**
     * `spec` is stored in `emitVector`, `layer` in `argument` and `animation` in `position`.
     */
    constructor(
        longBuffer: Boolean,
        animation: LazyLayoutItemAnimation,
        spec: FiniteAnimationSpec<Float>,
        layer: GraphicsLayer,
    ) : this(3, spec, longBuffer, layer, animation)

    /**
     * Any id other than 0 to 4 falls to the toast branch.
     */
    override suspend fun invoke(receiver: Any?) {
        when (caseId) {
            0 -> {
                // Case 0 reads from the stored channel and writes into the channel of the
                // `WriterScope` receiver.
                val scope = receiver as WriterScope
                (emitVector as ByteReadChannel).deflateTo(
                    scope.channel,
                    longBuffer,
                    argument as ObjectPool<ByteBuffer>,
                )
            }
            1 -> {
                // Case 1 is the reverse: it reads the `ReaderScope` receiver's channel and writes
                // into the stored `ByteWriteChannel`.
                val scope = receiver as ReaderScope
                scope.channel.deflateTo(
                    emitVector as ByteWriteChannel,
                    longBuffer,
                    argument as ObjectPool<ByteBuffer>,
                )
            }
            2 -> {
                // Each promotion becomes one `DealToUnreserve` built from its reserved offer id
                // and cart id.
                val dealsToUnreserve = (emitVector as List<BagPromotion>).map { bagPromotion ->
                    DealToUnreserve(bagPromotion.reservedOfferId, bagPromotion.plexureCartId)
                }
                try {
                    (argument as GmalMopModuleInstaller).dealsRepository
                        .unreserveOffers(dealsToUnreserve, longBuffer)
                } catch (e: Exception) {
                    // The exception is logged and swallowed, so the lambda still completes
                    // normally.
                    Napier.w("Failed to unreserve offers for offerReserveIds: $dealsToUnreserve", e)
                }
            }
            3 -> {
                val lazyLayoutItemAnimation = position as LazyLayoutItemAnimation
                try {
                    if (longBuffer) {
                        // When the flag is true, progress is reset to 0, so the animation replays
                        // from the start instead of resuming.
                        lazyLayoutItemAnimation.p.snapTo(0.0f)
                    }
                    lazyLayoutItemAnimation.p.animateTo(
                        1.0f,
                        emitVector as FiniteAnimationSpec<Float>,
                        block = AppearanceLayerUpdate(argument as GraphicsLayer, lazyLayoutItemAnimation, 0),
                    )
                } finally {
                    // Runs on cancellation too, so the in-progress flag cannot stay set.
                    lazyLayoutItemAnimation.isAppearanceAnimationInProgress = false
                }
            }
            4 -> {
                // With a null delegate the tab bar update is skipped, but collection still starts.
                val tabBarDelegate = position as TabBarDelegate?
                tabBarDelegate?.showTabBar?.value = longBuffer
                // Collects for as long as the coroutine lives.
                (emitVector as CountryOptionsListViewModel).state
                    .collect(MutableStateCollector(argument as MutableState<*>, 3))
            }
            else -> {
                val toastDelegate = emitVector as ToastDelegate
                val value = position as String
                // Only show the toast if the same message is not already displayed.
                if (value != toastDelegate.toastHostState?.currentSnackbarData?.message) {
                    // The stored duration applies only when `longBuffer` is true; otherwise the
                    // toast is shown as Indefinite.
                    toastDelegate.toastHostState?.showSnackbar(
                        value,
                        duration = if (longBuffer) argument as SnackbarDuration else SnackbarDuration.Indefinite,
                    )
                }
            }
        }
    }
}
