/*
 * Builds one callable object whose caseIndex, fixed at construction, picks one of many unrelated
 * jobs. The jobs are composable content for a design-token showcase (typography, icon sizes, font
 * families, palette, semantic and gradient colors, orientation, zoom, spacing, borders), toolbar
 * icon slots, Ktor retry predicates, a CameraX DualSurfaceProcessor factory, and a measure block
 * that trims height by Radius.xl. invoke gets three untyped arguments whose meaning depends on the
 * case. Composable cases forward them to runComposable as receiver, Composer and changed flags;
 * other cases cast them to concrete types. Private render helpers are shared between cases; for
 * example, renderSemanticSwatch serves both a single grid cell (5) and a full grid (6).
 */
package com

import androidx.camera.core.CompositionSettings
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.figma.tokens.android.tokens.BorderRadius
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.DynamicIconSize
import com.galsavik.figma.tokens.android.tokens.DynamicOrientation
import com.galsavik.figma.tokens.android.tokens.DynamicZoom
import com.galsavik.figma.tokens.android.tokens.FontFamily as TokenFontFamily
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.Typography
import com.galsavik.figma.tokens.android.tokens.showcase.BorderWidthTokenRow
import com.galsavik.figma.tokens.android.tokens.showcase.`ComposableSingletons$TokenShowcaseViewKt`
import com.galsavik.figma.tokens.android.tokens.showcase.CornerRadiusTokenRow
import com.galsavik.figma.tokens.android.tokens.showcase.TypographyTokenRow
import com.galsavik.figma.tokens.android.tokens.showcase.splitCamelCase
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcArrowRightDefault32
import com.ralnotra.compose.ui.figmaexport.Icons as FigmaIcons
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmal.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.Gradientstops
import com.telnevel.figma.tokens.android.tokens.Palette
import com.telnevel.figma.tokens.android.tokens.SemanticColors
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import com.telnevel.figma.tokens.android.tokens.showcase.GridLayout
import com.telnevel.figma.tokens.android.tokens.showcase.IconSizeSection
import com.telnevel.figma.tokens.android.tokens.showcase.ImageSizeSection
import com.telnevel.figma.tokens.android.tokens.showcase.SpatialSystemTokenRow
import com.telnevel.figma.tokens.android.tokens.showcase.TypographySizesSection
import com.telnevel.figma.tokens.android.tokens.showcase.formatPaletteTokenName
import com.telnevel.figma.tokens.android.tokens.toColor
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import java.io.IOException

/**
 * caseIndex is read on every invoke call and never changes, so one instance always runs the same
 * branch. Values 0 to 28 have their own branches; any other value, including negatives, runs the
 * measure logic in the else branch.
 */
class TokenShowcaseLambda3(val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Lays out typography tokens two per row. Tokens whose names differ only in their trailing
     * Font/Size/Weight/LineHeight/LetterSpacing part form one group; for example, "BodyLargeSize"
     * and "BodyLargeWeight" both map to "BodyLarge". groupBy keeps groups in the order their first
     * token appears in Typography.values(), so card order follows enum order. Each group yields
     * one TypographyTokenRow built from its Size and Weight siblings; the other siblings are
     * grouped but not read here.
     */
    @Composable
    private fun ColumnScope.renderTypographyCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Typography tokens",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Group tokens by base name, stripping the Font/Size/Weight/LineHeight/LetterSpacing suffix.
            val entries = Typography.values().groupBy { token ->
                token.name.replace(Regex("(Font|Size|Weight|LineHeight|LetterSpacing)$"), "")
            }.toList()

            // chunked(columns) cuts the group list into rows of two. With 5 groups the rows hold
            // 2, 2 and 1, and the last row gets one weighted Spacer so its single card stays half
            // width instead of stretching.
            val columns = 2
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each chunk becomes a Row. Every card and spacer inside it has weight 1f, so each
                // slot in the Row gets an equal share of the width.
                entries.chunked(columns).forEach { rowEntries ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // name is the stripped group key, and siblings are all tokens in that
                        // group. A group with no token ending in "Size" renders nothing, but it
                        // still counts toward rowEntries.size, so no spacer replaces it.
                        rowEntries.forEach { (name, siblings) ->
                            val sizeToken = siblings.firstOrNull { it.name.endsWith("Size") }
                            // firstOrNull returns the first match in enum order. If a group holds
                            // two Weight tokens, only the earlier one is shown; if it holds none,
                            // weight is null.
                            val weightToken = siblings.firstOrNull { it.name.endsWith("Weight") }
                            // The size is taken from the token value by type. Float passes
                            // through, Double and Int are converted (for example, Int 14 becomes
                            // 14f), and any other type, such as a String, falls back to 16f.
                            if (sizeToken != null) {
                                // Underline and strikethrough are inferred from the group name,
                                // compared in lower case. "LabelUnderline" therefore sets
                                // isUnderline, and a name containing neither word leaves both
                                // false.
                                TypographyTokenRow(
                                    modifier = Modifier.weight(1f),
                                    name = name.splitCamelCase(),
                                    size = when (val v = sizeToken.value) {
                                        is Float -> v
                                        is Double -> v.toFloat()
                                        is Int -> v.toFloat()
                                        else -> 16f
                                    },
                                    weight = weightToken?.value,
                                    isUnderline = name.lowercase().contains("underline"),
                                    isStrikethrough = name.lowercase().contains("strikethrough")
                                )
                            }
                        }
                        // Fill empty slots in the last row so columns align
                        repeat(columns - rowEntries.size) {
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows each DynamicIconSize as a star icon drawn at the token size, followed by a numeric
     * label and the code reference that yields that size. The numeric label and the icon size both
     * come from token.value, so the two cannot disagree.
     */
    @Composable
    private fun ColumnScope.renderIconSizeCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Icon size tokens",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // One full-width row per enum constant, in declaration order; an empty enum leaves
                // only the subtitle.
                DynamicIconSize.values().forEach { token ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon has no content description, so screen readers do not announce
                        // it; the text beside it carries the information.
                        Icon(
                            imageVector = Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(token.value.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                        // A fixed 16dp gap keeps the labels at the same distance from the icon,
                        // whatever the icon size, because the Row uses Arrangement.Start.
                        Spacer(modifier = Modifier.width(16.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // "%.0f" rounds to a whole number using HALF_UP, so 23.6 shows as
                            // "24dp" and 24.0 as "24dp". It requires a floating-point value; an
                            // integer argument would make String.format throw.
                            Text(
                                text = "${"%.0f".format(token.value)}dp",
                                style = MaterialTheme.typography.bodySmall
                            )
                            // The 10sp override shrinks the code reference below the bodySmall
                            // size used for the numeric label.
                            Text(
                                text = "DynamicIconSize.${token.name}.value",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Lists font family tokens as rows of display name, raw family string and code reference. With
     * SpaceBetween and three children, the name sits at the start, the reference at the end, and
     * the raw value is centred in the space left between them.
     */
    @Composable
    private fun ColumnScope.renderFontFamilyCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Font family tokens",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The token enum is imported under an alias so it does not clash with Compose's
                // FontFamily, which the swatch labels use for FontFamily.Monospace.
                TokenFontFamily.values().forEach { token ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // splitCamelCase turns the constant name into a spaced display label for
                        // the first column.
                        Text(
                            text = token.name.splitCamelCase(),
                            style = MaterialTheme.typography.bodyMedium,
                            fontWeight = FontWeight.Medium
                        )
                        // token.value is shown verbatim as text, so it is used here as a String.
                        Text(
                            text = token.value,
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 12.sp
                        )
                        // This label is padded and tinted like the code chips in the other cards,
                        // so code references look the same across the showcase.
                        Text(
                            text = "FontFamilyTokens.${token.name}.value",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws one palette color as a 110 by 70 dp rounded swatch with its formatted name and code
     * reference below. clip comes before background, so the fill is cut to rounded corners. The
     * border is added afterwards with the same 12dp shape, so the faint outline follows those
     * corners and keeps very light swatches visible against the card.
     */
    @Composable
    private fun renderPaletteSwatch(token: Palette) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Color swatch
            Box(
                modifier = Modifier
                    .size(width = 110.dp, height = 70.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(token.value))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(12.dp)
                    )
            )
            // maxLines = 2 without an overflow setting means a longer formatted name is simply cut
            // after the second line.
            Text(
                text = formatPaletteTokenName(token.name),
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            // The code label uses monospace at 9sp with an 11sp line height, so two lines fit
            // under the swatch. Longer references end in an ellipsis.
            Text(
                text = "Palette.${token.name}.value",
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                fontSize = 9.sp,
                lineHeight = 11.sp,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
    }

    /**
     * Draws one semantic color token at 120 by 80 dp. The fill is chosen by token.toColor(isDark),
     * so the same token shows its light or dark value.
     */
    @Composable
    private fun renderSemanticSwatch(token: SemanticColors) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // isSystemInDarkTheme is read during composition, so the swatch recomposes when the
            // system setting changes. It follows the system setting rather than any theme override
            // applied by an enclosing MaterialTheme.
            val isDark = isSystemInDarkTheme()

            Box(
                modifier = Modifier
                    .size(width = 120.dp, height = 80.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(token.toColor(isDark)))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(12.dp)
                    )
            )

            // rawValue is shown as the caption under the swatch, in place of a formatted name as
            // used for palette swatches.
            Text(
                text = token.rawValue,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            // The reference has no ".value" suffix, unlike the palette label, because the shown
            // color depends on the mode passed to toColor.
            Text(
                text = "SemanticColors.${token.name}",
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                fontSize = 9.sp,
                lineHeight = 11.sp,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
    }

    /**
     * Draws one gradient stop as a 60dp square swatch with its raw value and a code reference.
     * Like the semantic swatch, it picks the light or dark color from the system setting at
     * composition time.
     */
    @Composable
    private fun renderGradientStopSwatch(token: Gradientstops) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Color swatch
            val isDark = isSystemInDarkTheme()

            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(token.toColor(isDark)))
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.outline.copy(alpha = 0.3f),
                        shape = RoundedCornerShape(12.dp)
                    )
            )
            Text(
                text = token.rawValue,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
            // The label spells out the toColor(isDark) call, since reading a gradient stop color
            // needs the mode argument.
            Text(
                text = "Gradientstops.${token.name}.toColor(isDark)",
                style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
                fontSize = 9.sp,
                lineHeight = 11.sp,
                color = MaterialTheme.colorScheme.primary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .background(
                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                        RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            )
        }
    }

    /**
     * Lists each DynamicOrientation token with its spaced name, its value to one decimal, and its
     * enum reference. Each token gets its own inner Column: the name and value share a row, and
     * the reference sits 8dp below.
     */
    @Composable
    private fun ColumnScope.renderOrientationCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Responsive layout tokens for different device orientations",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Tokens appear in enum declaration order, 16dp apart.
                DynamicOrientation.values().forEach { token ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = token.name.splitCamelCase(),
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Medium
                            )
                            // "%.1f" rounds HALF_UP to one decimal, so 0.75 shows as "0.8". It
                            // formats with the default locale, so some locales show a comma, as in
                            // "0,8".
                            Text(
                                text = "%.1f".format(token.value),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp
                            )
                        }
                        Text(
                            text = "DynamicOrientation.${token.name}",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the palette card: a bold title, a subtitle, then every Palette constant laid out by
     * GridLayout. Each cell is drawn by renderPaletteSwatch, the same helper case 12 uses for a
     * single swatch.
     */
    @Composable
    private fun ColumnScope.renderPaletteCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Palette",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Base color palette tokens",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            // The list, the 3 and the two 16.dp values are passed to GridLayout by position. The
            // semantic grid in case 6 uses the same values, while the gradient grid in case 10
            // passes 4 instead of 3.
            GridLayout(
                Palette.values().toList(),
                3,
                16.dp,
                16.dp
            ) { token ->
                renderPaletteSwatch(token)
            }
        }
    }

    /**
     * Lists each DynamicZoom token with the same name, value and reference layout as the
     * orientation card, so both cards read alike.
     */
    @Composable
    private fun ColumnScope.renderZoomCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Zoom level tokens for accessibility",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DynamicZoom.values().forEach { token ->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = token.name.splitCamelCase(),
                                style = MaterialTheme.typography.bodyMedium,
                                fontWeight = FontWeight.Medium
                            )
                            Text(
                                text = "%.1f".format(token.value),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp
                            )
                        }
                        Text(
                            text = "DynamicZoom.${token.name}",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 12.sp,
                            modifier = Modifier
                                .background(
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                                    RoundedCornerShape(4.dp)
                                )
                                .padding(horizontal = 8.dp, vertical = 4.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * Renders the spacing card: a title and subtitle, then one SpatialSystemTokenRow per
     * SpatialSystem constant, 16dp apart, in declaration order.
     */
    @Composable
    private fun ColumnScope.renderSpatialCard() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                text = "Spatial System",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Spacing tokens for layout and padding",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                SpatialSystem.values().forEach { token ->
                    SpatialSystemTokenRow(token)
                }
            }
        }
    }

    /**
     * Draws the right-arrow icon tinted greyscale 800. fillMaxSize makes it take whatever bounds
     * the caller's Box gives, so its size is set by the caller, not here.
     */
    @Composable
    private fun BoxScope.renderArrowIcon() {
        FigmaIcons.IcArrowRightDefault32(
            modifier = Modifier.fillMaxSize(),
            tint = Colors.uiPaletteGreyscale800()
        )
    }

    /**
     * Retry predicate for exceptions. It returns true only when the cause is an IOException and
     * the request header "retriable" is exactly "network_error". A missing header yields null,
     * which does not equal the string, so the result is false. Any non-IO cause also gives false.
     * The result is typed Any so it can be returned unchanged from invoke.
     */
    private fun shouldRetryOnNetworkError(
        context: HttpRetryShouldRetryContext,
        request: HttpRequestBuilder,
        cause: Throwable
    ): Any = if (cause is IOException) {
        request.headers["retriable"] == "network_error"
    } else {
        false
    }

    // Measures the content and reports its height reduced by the xl radius.
    private fun layoutInsetByRadius(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): Any {
        // The child is measured with the incoming constraints unchanged, so its own height is
        // within maxHeight even though the reported height is smaller.
        val placeable = measurable.measure(constraints)

        // Radius.xl is a Dp value converted with the scope's density. For example, 16dp at density
        // 2.0 gives 32px, so a 200px child is reported as 168px tall.
        val extraPxBottom = with(scope) { Radius.xl.roundToPx() }
        // The child is placed at (0, 0) with its full height. Its bottom extraPxBottom pixels
        // therefore extend past the reported bounds and overlap whatever the parent places next.
        return scope.layout(
            width = placeable.width,
            height = placeable.height - extraPxBottom,
            placementBlock = {
                placeable.place(x = 0, y = 0)
            }
        )
    }

    /**
     * Performs the same measurement, trim and placement as layoutInsetByRadius. Case 25 routes
     * here and case 24 routes to the other, so changing one leaves the other case as it is.
     */
    private fun layoutInsetByRadiusAlt(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): Any {
        val placeable = measurable.measure(constraints)

        val extraPxBottom = with(scope) { Radius.xl.roundToPx() }
        return scope.layout(
            width = placeable.width,
            height = placeable.height - extraPxBottom,
            placementBlock = {
                placeable.place(x = 0, y = 0)
            }
        )
    }

    /**
     * Always returns false, whatever the response status. Any client wired to case 26 never
     * retries because of a response.
     */
    private fun retryNeverOnResponse(
        context: HttpRetryShouldRetryContext,
        request: HttpRequest,
        response: HttpResponse
    ): Any = false

    /**
     * Always returns false for any exception, so case 27 never retries because of a thrown error.
     */
    private fun retryNeverOnException(
        context: HttpRetryShouldRetryContext,
        request: HttpRequestBuilder,
        cause: Throwable
    ): Any = false

    /**
     * Retries only on 5xx statuses. For example, 500 and 503 give true, while 404 and 600 give
     * false.
     */
    private fun shouldRetryOnServerError(
        context: HttpRetryShouldRetryContext,
        request: HttpRequest,
        response: HttpResponse
    ): Any {
        val responseCode = response.status.value
        return responseCode >= 500 && responseCode < 600
    }

    // A composable lambda compiles to a (receiver, Composer, changed) function; run it from this plain Function3.
    @Suppress("UNCHECKED_CAST")
    private fun <T> runComposable(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (T) -> Unit
    ): Any? = (content as Function3<Any?, Any?, Any?, Any?>).invoke(receiver, composer, changed)

    /**
     * The three arguments have no fixed meaning. Composable cases pass them straight to
     * runComposable; other cases cast them in the order shown. A caller passing other types gets a
     * ClassCastException at the first cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 2 each render one showcase section as lazy-list item content. They ignore
            // their LazyItemScope receiver.
            0 -> runComposable<LazyItemScope>(arg1, arg2, arg3) {
                TypographySizesSection()
            }
            1 -> runComposable<LazyItemScope>(arg1, arg2, arg3) {
                IconSizeSection()
            }
            2 -> runComposable<LazyItemScope>(arg1, arg2, arg3) {
                ImageSizeSection()
            }
            // Case 3 receives PaddingValues as its receiver argument. The padding is applied
            // before the extra 16dp, so they add up: a 24dp top inset becomes 40dp of space above
            // the first item. The three items are the same sections that cases 0 to 2 provide,
            // spaced 32dp apart.
            3 -> runComposable<PaddingValues>(arg1, arg2, arg3) { p ->
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(p)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(32.dp)
                ) {
                    item { TypographySizesSection() }
                    item { IconSizeSection() }
                    item { ImageSizeSection() }
                }
            }
            // Case 4 builds the border card: a title, a subtitle, then a Border Width list and a
            // Corner Radius list. Each list is introduced by a subheading with 8dp of extra top
            // padding, added on top of the Column's 12dp spacing.
            4 -> runComposable<ColumnScope>(arg1, arg2, arg3) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = "Border",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Border width and corner radius tokens",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Text(
                        text = "Border Width",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // One BorderWidthTokenRow per BorderWidth constant, in declaration order.
                        BorderWidth.values().forEach { token ->
                            BorderWidthTokenRow(token)
                        }
                    }
                    Text(
                        text = "Corner Radius",
                        style = MaterialTheme.typography.titleSmall,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.padding(top = 8.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Corner radius rows come from the BorderRadius enum. This is a different
                        // enum from Radius, which the measure cases use.
                        BorderRadius.values().forEach { token ->
                            CornerRadiusTokenRow(token)
                        }
                    }
                }
            }
            // Case 5 is per-item content whose receiver argument is the SemanticColors token
            // itself. It draws the same swatch that each cell of case 6 uses.
            5 -> runComposable<SemanticColors>(arg1, arg2, arg3) { token ->
                renderSemanticSwatch(token)
            }
            // Case 6 renders the full semantic color grid with a title and subtitle. Its cells use
            // renderSemanticSwatch, so the grid follows the system dark setting.
            6 -> runComposable<ColumnScope>(arg1, arg2, arg3) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = "Semantic Colors",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Adaptive colors that switch between light and dark values",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    GridLayout(
                        SemanticColors.values().toList(),
                        3,
                        16.dp,
                        16.dp
                    ) { token ->
                        renderSemanticSwatch(token)
                    }
                }
            }
            // Case 7 shows a titled usage card. The Surface body is the shared usageSnippet
            // composable, drawn on the theme surface color with 8dp rounded corners.
            7 -> runComposable<ColumnScope>(arg1, arg2, arg3) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = "Usage",
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Bold
                    )
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        color = MaterialTheme.colorScheme.surface,
                        content = `ComposableSingletons$TokenShowcaseViewKt`.usageSnippet
                    )
                }
            }
            // Case 8 is per-item content for one gradient stop, with the Gradientstops token
            // arriving as the receiver argument.
            8 -> runComposable<Gradientstops>(arg1, arg2, arg3) { token ->
                renderGradientStopSwatch(token)
            }
            // Cases 9, 11 and 13 to 17 pass the incoming ColumnScope receiver on to the matching
            // card extension function.
            9 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderTypographyCard()
            }
            // Case 10 renders the gradient stop grid. It passes 4 to GridLayout where the palette
            // and semantic grids pass 3, matching the smaller 60dp swatch.
            10 -> runComposable<ColumnScope>(arg1, arg2, arg3) {
                Column(
                    modifier = Modifier.padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        text = "Gradient Stops",
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "Gradient stop color tokens (adaptive to light/dark mode)",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    GridLayout(
                        Gradientstops.values().toList(),
                        4,
                        16.dp,
                        16.dp
                    ) { token ->
                        renderGradientStopSwatch(token)
                    }
                }
            }
            11 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderIconSizeCard()
            }
            // Case 12 is per-item content for one palette color; the Palette token arrives as the
            // receiver argument.
            12 -> runComposable<Palette>(arg1, arg2, arg3) { token ->
                renderPaletteSwatch(token)
            }
            13 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderFontFamilyCard()
            }
            14 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderPaletteCard()
            }
            15 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderOrientationCard()
            }
            16 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderSpatialCard()
            }
            17 -> runComposable<ColumnScope>(arg1, arg2, arg3) { scope ->
                scope.renderZoomCard()
            }
            // Case 18 draws a close icon tinted with the primary foreground color.
            // clearAndSetSemantics with an empty block removes the icon's own semantics, so it
            // exposes nothing to accessibility services.
            18 -> runComposable<BoxScope>(arg1, arg2, arg3) {
                Assets.FeelGoodNavigation.IcCloseDefault32.toIcon(
                    modifier = Modifier.clearAndSetSemantics {},
                    tint = Colors.foregroundPrimary()
                )
            }
            // Empty toolbar content
            19 -> runComposable<BoxScope>(arg1, arg2, arg3) {
            }
            // Case 20 fills its Box with the tinted right-arrow icon through renderArrowIcon.
            20 -> runComposable<BoxScope>(arg1, arg2, arg3) { scope ->
                scope.renderArrowIcon()
            }
            // No-op drag callback
            21 -> Unit
            // Case 22 casts the arguments to the retry context, the request builder and the cause,
            // then applies the IOException-and-header rule.
            22 -> shouldRetryOnNetworkError(
                context = arg1 as HttpRetryShouldRetryContext,
                request = arg2 as HttpRequestBuilder,
                cause = arg3 as Throwable
            )
            // Case 23 returns a new DualSurfaceProcessor. arg1 must be a DynamicRange; arg2 and
            // arg3 must both be CompositionSettings and are passed in that order as the second and
            // third constructor arguments.
            23 -> {
                val dualRecorder = arg2 as CompositionSettings
                val compositionSettings = arg3 as CompositionSettings
                DualSurfaceProcessor(
                    arg1 as DynamicRange,
                    dualRecorder,
                    compositionSettings
                )
            }
            // Case 24 runs the Radius.xl height trim on a MeasureScope, a Measurable and
            // Constraints, and returns the resulting layout.
            24 -> layoutInsetByRadius(
                scope = arg1 as MeasureScope,
                measurable = arg2 as Measurable,
                constraints = arg3 as Constraints
            )
            // Case 25 runs the identical trim through layoutInsetByRadiusAlt.
            25 -> layoutInsetByRadiusAlt(
                scope = arg1 as MeasureScope,
                measurable = arg2 as Measurable,
                constraints = arg3 as Constraints
            )
            // Case 26 disables retries based on responses.
            26 -> retryNeverOnResponse(
                context = arg1 as HttpRetryShouldRetryContext,
                request = arg2 as HttpRequest,
                response = arg3 as HttpResponse
            )
            // Case 27 disables retries based on exceptions.
            27 -> retryNeverOnException(
                context = arg1 as HttpRetryShouldRetryContext,
                request = arg2 as HttpRequestBuilder,
                cause = arg3 as Throwable
            )
            // Case 28 allows a retry only for 5xx statuses.
            28 -> shouldRetryOnServerError(
                context = arg1 as HttpRetryShouldRetryContext,
                request = arg2 as HttpRequest,
                response = arg3 as HttpResponse
            )
            else -> {
                // Every caseIndex outside 0 to 28 lands here and expects measure-block arguments.
                // Other argument types fail at these casts.
                val scope = arg1 as MeasureScope
                val measurable = arg2 as Measurable
                val constraints = arg3 as Constraints
                val placeable = measurable.measure(constraints)

                // The trim is the same as in case 24. For example, with Radius.xl at 32px after
                // conversion, a 120px child is reported as 88px tall.
                val extraPxBottom = with(scope) { Radius.xl.roundToPx() }
                // The child is placed at the top-left with its full height, so its bottom part
                // overflows the reported bounds. The MeasureResult from layout is the value
                // returned by invoke.
                scope.layout(
                    width = placeable.width,
                    height = placeable.height - extraPxBottom,
                    placementBlock = {
                        placeable.place(x = 0, y = 0)
                    }
                )
            }
        }
    }
}
