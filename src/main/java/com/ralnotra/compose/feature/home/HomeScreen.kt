package com.ralnotra.compose.feature.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@PreviewMcdScreen
@Composable
internal fun HomeScreen(
    homeViewModel: HomeViewModel,
) {
    val state: HomeUiState? by homeViewModel.homeLiveData.observeAsState()

    McdScreen(
        titleResId = R.string.home,
    ) {
        // Nothing inside the screen is drawn until the state carries an unhandled cards event.
        val event = state?.mutableCardsEvent?.getContentIfNotHandled() ?: return@McdScreen

        Box {
            // Drawn first, so it sits behind the grid; Crop fills the box and trims the overflow.
            LoadingAsyncImage(
                modifier = Modifier
                    .fillMaxSize(),
                url = event.homeBackgroundImage,
                contentScale = ContentScale.Crop,
            )

            // Column count is how many 260dp lanes fit with 8dp gaps: on a 600dp width, (600 + 8)
            // / (260 + 8) ≈ 2.3, giving 2 columns.
            LazyVerticalStaggeredGrid(
                modifier = Modifier.fillMaxSize(),
                columns = StaggeredGridCells.Adaptive(260.dp),
                verticalItemSpacing = 8.dp,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Each section adds a full-width header followed by its own cards.
                event.sections.forEach { section: Content ->
                    item(
                        span = StaggeredGridItemSpan.FullLine,
                    ) {
                        HomeHeader(section = section)
                    }

                    // A section whose cards are null adds only its header.
                    items(
                        items = section.cards.orEmpty(),
                        key = { it.localCard?.id.orEmpty() },
                    ) {
                        HomeBox(
                            section = section,
                            card = it
                        )
                    }
                }

                // Takes a single lane, adding 40dp after the last section.
                item {
                    VerticalSpacer(spacing = 40.dp)
                }
            }
        }

        LaunchedEffect(Unit) {
            homeViewModel.loadCards()
        }
    }
}
