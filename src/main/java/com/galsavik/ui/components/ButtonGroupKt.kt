/*
 * Renders a group of button slots either in the normal layout flow or inside a translucent bar,
 * arranging them according to which model variant is passed. ButtonGroup builds the full-width
 * root modifier and test id, checks the model, and picks a container for the placement. It then
 * hands the model and spacing to ButtonGroupContent, which lays the composable slots out in a Row
 * or a Column. The sticky preview scrolls a list behind a bar pinned to the bottom through
 * ButtonGroupDefaults.StickyStackedDefault.
 */
package com.galsavik.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import shared.tooling.McdOnePreview
import shared.tooling.PreviewColumn
import shared.utils.simplifyMethodName

/**
 * ButtonGroup component (normal + sticky)
 *
 * @param tag Optional test tag prefix
 * @param model The layout configuration and button content
 * @param placement Layout placement strategy (Normal vs StickyTranslucent)
 * @param style Spacing options for the content
 * @param stickyStyle Sticky container visual options
 * @param modifier Modifier for the root element
 */
@Composable
fun ButtonGroup(
    modifier: Modifier = Modifier,
    tag: String? = null,
    model: ButtonGroupModel,
    placement: ButtonGroupPlacement = ButtonGroupPlacement.Normal,
    style: ButtonGroupStyle = ButtonGroupStyle(),
    stickyStyle: ButtonGroupStickyStyle = ButtonGroupStickyStyle()
) {
    // Name of this composable, resolved through the enclosing method of a local object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // A null tag still prints as the literal "null" in a Kotlin string template, so the id becomes
    // "null/..." rather than dropping the prefix. If the enclosing method cannot be resolved, the
    // part after the slash is empty.
    val testId = "$tag/${composableName ?: ""}"

    // This check runs during composition and throws IllegalArgumentException when an InlineIcons
    // model has no icons. Every other model variant passes unconditionally.
    require(
        if (model is ButtonGroupModel.InlineIcons) model.icons.isNotEmpty() else true
    ) { "InlineIcons requires icons (1..N)" }

    // The caller's modifier comes first in the chain, so it wraps outside the full-width sizing
    // and the test tag.
    val effectiveModifier = modifier
        .fillMaxWidth()
        .testTag(testId)

    // Both branches render identical content with the same spacing; only the surrounding container
    // differs.
    when (placement) {
        ButtonGroupPlacement.Normal -> {
            Box(
                modifier = effectiveModifier,
                contentAlignment = Alignment.TopStart
            ) {
                ButtonGroupContent(model = model, spacing = style.spacing)
            }
        }

        ButtonGroupPlacement.StickyTranslucent -> {
            // The underlay colour keeps its hue but takes its alpha from
            // stickyStyle.backgroundAlpha, so a value of 0.9 gives a 90% opaque fill. background()
            // receives a single Color here, so the fill is uniform.
            val bottomGradientColor =
                GalsaVikColors.Fill.ButtonGroup.underlay()
                    .copy(alpha = stickyStyle.backgroundAlpha)

            // The background is applied before the padding, so the colour also covers the padded
            // margin around the buttons.
            Box(
                modifier = effectiveModifier
                    .background(bottomGradientColor)
                    .padding(
                        horizontal = stickyStyle.horizontalPadding,
                        vertical = stickyStyle.verticalPadding
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                ButtonGroupContent(model = model, spacing = style.spacing)
            }
        }
    }
}

@Composable
private fun ButtonGroupContent(
    model: ButtonGroupModel,
    spacing: Dp
) {
    when (model) {
        is ButtonGroupModel.InlineDefault -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Equal weights split whatever width is left after spacing. For example, 360dp of
                // width with 8dp spacing gives each slot 176dp. The secondary slot comes first, at
                // the start edge.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    model.secondary()
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    model.primary()
                }
            }
        }

        is ButtonGroupModel.InlineIcons -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // distributeEvenly is read for each icon. When it is true, every icon gets an
                // equal share of the width. When it is false, each icon keeps its own width and
                // any leftover space stays empty at the end of the row.
                model.icons.forEach { icon ->
                    if (model.distributeEvenly) {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            icon()
                        }
                    } else {
                        Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.TopStart) {
                            icon()
                        }
                    }
                }
            }
        }

        is ButtonGroupModel.InlineIconAndFill -> {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The leading icon is measured at its own width, and the weighted primary slot
                // then takes all the remaining width.
                Box(modifier = Modifier.wrapContentWidth(), contentAlignment = Alignment.TopStart) {
                    model.leadingIcon()
                }
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    model.primary()
                }
            }
        }

        is ButtonGroupModel.StackedDefault -> {
            // In the stacked layout, primary sits above secondary, which is the reverse of the
            // inline order where secondary comes first.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(spacing),
                horizontalAlignment = Alignment.Start
            ) {
                model.primary()
                model.secondary()
            }
        }
    }
}

@McdOnePreview
@Composable
fun ButtonGroupPreview() {
    // Renders an empty PreviewColumn, so this preview shows no buttons.
    PreviewColumn {
    }
}

@McdOnePreview
@Composable
fun ButtonGroupStickyPreview() {
    // The bar is declared after the scrolling column, so it draws on top of the content it
    // overlaps at the bottom.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Scroll content
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Twenty-five items give the column enough height to scroll beneath the pinned bar.
            repeat(25) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = GalsaVikColors.Fill.Surface.topLayer()
                        )
                        .padding(16.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The index is shifted by one so the labels start at "Content item 1".
                    Text(
                        "Content item ${index + 1}",
                        color = GalsaVikColors.Text.Common.highEmphasis()
                    )
                }
            }
        }

        // Sticky action bar pinned to bottom
        ButtonGroupDefaults.StickyStackedDefault(
            modifier = Modifier.align(Alignment.BottomCenter),
            testTag = "Test",
            primary = {
            },
            secondary = {
                Text("Test")
            }
        )
    }
}
