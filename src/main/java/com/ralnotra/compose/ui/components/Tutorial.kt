package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmacomponents.SlideShow
import com.ralnotra.compose.ui.figmacomponents.SlideShowSlideData
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.core.models.UrlLink
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import kotlinx.coroutines.launch

/**
 * A tutorial: its slides in a slide show, and a button that moves to the next slide and, on the
 * last one, finishes the tutorial through onSlideShown.
 */
@Composable
fun Tutorial(
    locatorId: String,
    modifier: Modifier,
    slides: List<SlideShowSlideData>,
    nextButtonContentDescription: String?,
    onSlideShown: () -> Unit,
    onLinkPressed: (UrlLink) -> Unit = {},
    pagerState: PagerState = rememberPagerState(pageCount = { slides.size }),
    previousButtonText: String? = null,
    nextButtonText: String? = null,
    getIndexAccessibleString: ((Int) -> String)? = null,
    doneButtonText: String? = null,
) {
    val coroutineScope = rememberCoroutineScope()
    val isLastSlide = pagerState.currentPage >= slides.lastIndex
    Column(modifier = modifier) {
        SlideShow(
            idPath = locatorId,
            modifier = Modifier.weight(1f),
            slides = slides,
            state = pagerState,
            linkPressed = onLinkPressed,
            paginationLabel = getIndexAccessibleString?.invoke(pagerState.currentPage),
            previousContentDescription = previousButtonText,
            nextContentDescription = nextButtonText,
        )
        FloatingLargePrimary(
            idPath = locatorId,
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpatialSystem.xxlarge.value.dp),
            label = (if (isLastSlide) doneButtonText else null) ?: nextButtonContentDescription.orEmpty(),
            onClick = {
                if (isLastSlide) {
                    onSlideShown()
                } else {
                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                }
            },
        )
    }
}
