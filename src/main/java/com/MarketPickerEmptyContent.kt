/*
 * Draws the no-search-results item of a lazy market list. It shows an EmptyState that fills the
 * item's height on the secondary background colour. The state carries icon, the no-result title
 * and message from the current list state's translations, and a fixed wide no-market image. When
 * the composer allows skipping, the earlier output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.EmptyStateKt
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.presentation.marketpickerlist.MarketPickerListState

class MarketPickerEmptyContent(
    val stateHolder: MutableState<MarketPickerListState>,
    val icon: String
) : Function3<LazyItemScope, Composer?, Int, Unit> {

    override operator fun invoke(
        scope: LazyItemScope,
        composer: Composer?,
        it: Int
    ) {
        // The body runs when (it and 0x11) is not 16, or when the composer decides it must; with
        // it = 16 the test is false and the composer may skip.
        if (composer!!.shouldExecute(it and 0x11 != 16, it and 1)) {
            // Start and end are guarded by the same flag, so trace events stay paired.
            if (ComposerKt.isTraceInProgress) {
                ComposerKt.traceEventStart(
                    -2141104348,
                    it,
                    -1,
                    "com.ralnotra.compose.feature.marketpicker.MarketPickerListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MarketPickerListScreen.kt:241)"
                )
            }
            EmptyStateKt.EmptyState(
                this@MarketPickerEmptyContent.icon,
                BackgroundKt.`background_bw27NRU$default`(
                    SizeKt.`fillMaxHeight$default`(
                        Modifier.Companion,
                        0.0f,
                        1,
                        null
                    ),
                    ColorKt.backgroundSecondary(Colors.INSTANCE, null, composer, 6, 1),
                    null,
                    2,
                    null
                ),
                stateHolder.value.translations.searchNoResultTitle,
                stateHolder.value.translations.searchNoResultMessage,
                quavaza.platform_compose.R.drawable.im_wide_no_market,
                null,
                null,
                composer,
                0,
                96
            )
            if (ComposerKt.isTraceInProgress) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping leaves the EmptyState composed last time in place.
            composer.skipToGroupEnd()
        }
    }
}
