/*
 * Renders one text block inside a lazy list item, chosen by a stored variant number, from
 * help-and-support state and a title. Variant 0 shows a page header with the header translation
 * and a shared composable lambda. Variant 1 shows a headline with the body translation. Every
 * other value shows medium secondary-coloured text with the technical-details translation. The
 * two-argument constructor always selects variant 0.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.feature.helpandsupport.`ComposableSingletons$HelpAndSupportScreenKt`
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.ralnotra.presentation.helpandsupport.HelpAndSupportState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * The variant is fixed at construction, so a single instance always renders the same block.
 */
class HelpAndSupportItemContent(
    private val helpAndSupport: HelpAndSupportState.HelpAndSupport,
    private val title: String,
    private val variant: Int
) {
    /**
     * The order of the first two parameters is swapped relative to the primary constructor, and
     * the variant defaults to 0.
     */
    constructor(
        title: String,
        helpAndSupport: HelpAndSupportState.HelpAndSupport
    ) : this(helpAndSupport, title, 0)

    @Composable
    internal fun LazyItemScope.Content() {
        // Only 0 and 1 are matched explicitly; any other integer, including negatives, falls
        // through to the technical-details text.
        when (variant) {
            // The title and the header translation are passed along with an empty Modifier, so no
            // padding is added here.
            0 -> PageHeader(
                title,
                Modifier,
                helpAndSupport.translations.helpAndSupportHeader,
                `ComposableSingletons$HelpAndSupportScreenKt`.INSTANCE.`getLambda$321322222$platform_compose_release`()
            )
            // The padding uses the design-token spacing: xxlarge on both horizontal sides and
            // medium below. The text-style branch below adds a fixed 50 dp on top.
            1 -> Headline4(
                title,
                Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.medium.value.dp,
                ),
                helpAndSupport.translations.helpAndSupportBody
            )
            else -> TextMediumRegular(
                title,
                helpAndSupport.translations.technicalDetailsBody,
                Modifier.padding(
                    start = SpatialSystem.xxlarge.value.dp,
                    top = 50.dp,
                    end = SpatialSystem.xxlarge.value.dp,
                    bottom = SpatialSystem.medium.value.dp,
                ),
                color = foregroundSecondary(Colors)
            )
        }
    }
}
