/*
 * Runs one of five suspend tasks chosen by switchCase, which is fixed at construction. Each task's
 * inputs sit in the same four generic fields and are cast back to concrete types only inside the
 * matching branch. The secondary constructors fill those fields for carousel scrolling, the
 * delayed search log and the config refresh. Cases 1 and 3 are reached only through the primary
 * constructor. invoke takes a single parameter, which only cases 0 and 4 cast and use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.LazyLayoutScrollScope
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.material3.internal.CalendarMonth

import com.ralnotra.presentation.restaurantfindersearch.RestaurantFinderSearchViewModel
import com.ralnotra.repository.config.ConfigRepositoryImpl

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive

/**
 * Suspend block shared by several call sites; [switchCase] selects the work it runs.
 */
public final class ConfigFetchBlock(
    private val receiver: Any?,
    private val intArg: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val switchCase: Int
) : suspend (Any?) -> Unit {

    public constructor(pagerState: CarouselPagerState, page: Int, animationSpec: AnimationSpec<Float>) :
        this(null, page, pagerState, animationSpec, 0)

    public constructor(viewModel: RestaurantFinderSearchViewModel, query: String, count: Int) :
        this(null, count, viewModel, query, 4)

    public constructor(repository: ConfigRepositoryImpl) : this(null, 0, null, repository, 2)

    public override suspend fun invoke(param: Any?): Unit {
        when (this.switchCase) {
            0 -> scrollToCarouselPage(param as ScrollScope)
            1 -> collectFlowAt()
            2 -> refreshConfigIfStale()
            3 -> scrollToMonth()
            else -> logSearchAfterDelay(param as CoroutineScope)
        }
    }

    private suspend fun scrollToCarouselPage(scrollScope: ScrollScope) {
        val pagerState = this.firstArg as CarouselPagerState
        val lazyLayoutScrollScope = LazyLayoutScrollScope(pagerState, scrollScope)
        val page = this.intArg
        // Animates to page intArg with a page offset of 0, using the animation spec stored in
        // secondArg.
        CarouselStateKt.`_access$animateScrollToPage`(
            lazyLayoutScrollScope,
            pagerState,
            page,
            0.0f,
            this.secondArg as AnimationSpec<Float>,
            DispatchLambda9(pagerState, 12)
        )
    }

    // Collects one of the flows into the shared channel; the last collector to finish closes it.
    private suspend fun collectFlowAt() {
        val flows = this.receiver as Array<Flow<Any?>>
        val channel = this.secondArg as Channel<Any?>
        try {
            val flow = flows[this.intArg]
            flow.collect(
                FlowSink(
                    this.intArg,
                    channel
                )
            )
        } finally {
            // The decrement sits in finally, so a collector that throws or is cancelled still
            // counts as finished. If the counter starts at 3, the third collector to finish closes
            // the channel.
            val remaining = (this.firstArg as AtomicInteger).decrementAndGet()
            if (remaining == 0) {
                channel.close()
            }
        }
    }

    private suspend fun refreshConfigIfStale() {
        val repository = this.secondArg as ConfigRepositoryImpl
        val mutex = repository.mutex
        mutex.lock()
        try {
            val cached = repository.memoryCachedConfig
            // The cache is rechecked while the lock is held, so a caller that waited behind a
            // fetch finds the new config and returns without fetching again.
            if (cached != null && ConfigRepositoryImpl.`_access$isValid`(repository, cached)) {
                return
            }
            repository.fetchConfiguration()
        } finally {
            // Unlocking in finally releases the mutex on the early return and when the fetch
            // throws.
            mutex.unlock()
        }
    }

    private suspend fun scrollToMonth() {
        val listState = this.receiver as LazyListState
        val startMonth = (this.firstArg as IntRange).first
        val month = this.secondArg as CalendarMonth
        // Counts twelve items for each year past the start of the range, plus the zero-based
        // month: with intArg two past the start and month 3, the index is 2 * 12 + 3 - 1 = 26.
        val targetIndex = ((this.intArg - startMonth) * 12) + month.month - 1
        listState.scrollToItem(targetIndex)
    }

    private suspend fun logSearchAfterDelay(scope: CoroutineScope) {
        delay(2000L)
        // The search event is logged only if the scope is still active after the two-second wait.
        if (scope.isActive) {
            RestaurantFinderSearchViewModel.`_access$logSearchAnalyticsEvent`(
                this.firstArg as RestaurantFinderSearchViewModel,
                this.secondArg as String,
                this.intArg
            )
        }
    }
}
