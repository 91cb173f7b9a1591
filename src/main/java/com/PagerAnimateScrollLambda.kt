/*
 * Suspending block run inside a pager scroll: it wraps the incoming ScrollScope together with
 * pagerState in a lazy layout scroll scope, then animates to page at pageOffsetFraction using
 * animationSpec.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerScrollScopeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerStateKt

class PagerAnimateScrollLambda(
    val pagerState: PagerState,
    val page: Int,
    val pageOffsetFraction: Float,
    val animationSpec: AnimationSpec<Float>
) : suspend (ScrollScope) -> Unit {

    override suspend operator fun invoke(scrollScope: ScrollScope) {
        // Built fresh on each call from the current scrollScope.
        val scope = PagerScrollScopeKt.LazyLayoutScrollScope(pagerState, scrollScope)
        PagerStateKt.`_access$animateScrollToPage`(
            scope,
            page,
            pageOffsetFraction,
            animationSpec,
            PagerStateLambda(pagerState, 16)
        )
    }
}
