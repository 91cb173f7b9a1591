/*
 * Renders one of thirty small composable bodies picked by the kind number given at construction:
 * kinds 0 to 28 each have a branch and any other value falls to a final fallback. They cover icons
 * placed inside boxes, a snackbar, a one-line text, list spacers, a header card, and the headed
 * column sections of a design-token showcase. Each invoke call casts its three arguments to a
 * scope, a Composer and an Int change mask, and asks composer.shouldExecute whether to emit
 * content or skip to the group end. Branches that build layouts open every Column, Row or Box node
 * with startReusableNode and close it with endNode, so these calls must stay balanced and in
 * order. The instance holds no state besides kind, so one object per kind can be reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarKt
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.galsavik.figma.tokens.android.tokens.DimensionsToken
import com.galsavik.figma.tokens.android.tokens.showcase.`ComposableSingletons$TokenShowcaseViewKt`
import com.galsavik.figma.tokens.android.tokens.showcase.DimensionsTokenRow
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IconsKt
import com.ralnotra.compose.ui.figmaexport.Icons as FigmaIcons
import com.ralnotra.compose.ui.theme.ColorKt
import com.ralnotra.compose.ui.theme.ColorModeSelection
import com.ralnotra.storybook.ui.home.`ComposableSingletons$StorybookHomeScreenKt`
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.IconSize
import com.telnevel.figma.tokens.android.tokens.ImageSize
import com.telnevel.figma.tokens.android.tokens.Landscape
import com.telnevel.figma.tokens.android.tokens.Portrait
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import com.telnevel.figma.tokens.android.tokens.TabletLandscape
import com.telnevel.figma.tokens.android.tokens.TabletPortrait
import com.telnevel.figma.tokens.android.tokens.TypographySizes
import com.telnevel.figma.tokens.android.tokens.showcase.CornerRadiusSection
import com.telnevel.figma.tokens.android.tokens.showcase.CornerRadiusTokenRow
import com.telnevel.figma.tokens.android.tokens.showcase.DeviceOrientationSection
import com.telnevel.figma.tokens.android.tokens.showcase.GradientStopsSection
import com.telnevel.figma.tokens.android.tokens.showcase.PaletteSection
import com.telnevel.figma.tokens.android.tokens.showcase.SemanticColorsSection
import com.telnevel.figma.tokens.android.tokens.showcase.SpatialSystemSection
import com.telnevel.figma.tokens.android.tokens.showcase.TypographyTokenRow
import com.telnevel.figma.tokens.android.tokens.showcase.formatDeviceOrientationTokenName
import com.telnevel.figma.tokens.android.tokens.showcase.formatTypographyTokenName

class TokenShowcaseLambda2(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Each branch casts p1 to the scope or data type it expects, p2 to Composer and p3 to Int, so
     * a caller that passes the wrong scope for a kind gets a ClassCastException before anything is
     * drawn. Whichever path runs, the result is Unit, matching a composable lambda that returns
     * nothing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The kind is matched exactly against 0 to 28; a negative kind or one of 29 or more falls
        // to the else branch, which shows the corner radius section. For example, kind 40 and kind
        // -1 both render that section.
        return when (kind) {
            // Draws a left chevron icon that fills the BoxScope it is placed in.
            0 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when the mask masked with 0x11 (17) equals 16:
                // a mask of 16 gives 16 and may allow a skip, while 0 gives 0 and 17 gives 17,
                // both of which force the body to run. The low bit of the mask is passed on as the
                // second argument.
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    // Trace start and end are only emitted while a trace is running, and each
                    // start here is closed by the traceEventEnd at the end of this same executed
                    // path, so tracing costs nothing otherwise.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1966595380, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$SlideShowKt.lambda\$-1966595380.<anonymous> (SlideShow.kt:179)"
                        )
                    }
                    // fillMaxSize with no fraction argument makes the icon take all the space of
                    // its box, and foregroundPrimary is asked for the INVERTED color mode, so this
                    // chevron uses the inverted foreground color instead of the default one.
                    IconsKt.IcChevronLeftDefault32_ww6aTOc(
                        FigmaIcons,
                        null,
                        SizeKt.`fillMaxSize$default`(
                            Modifier.Companion,
                            0.0f,
                            1,
                            null
                        ),
                        ColorKt.foregroundPrimary(
                            Colors,
                            ColorModeSelection.INVERTED,
                            composer,
                            54,
                            0
                        ),
                        composer,
                        390,
                        1
                    )
                    // Closes the trace event opened above; it sits after the icon call so the
                    // traced span covers the whole emitted content.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When shouldExecute says no, the composer jumps past this group and keeps the
                    // content it emitted before, so nothing is redrawn for this call.
                    composer.skipToGroupEnd()
                }
                // The value of the when expression, returned by invoke for this kind.
                Unit
            }

            // Draws a right chevron icon filling its box, with the same inverted foreground color
            // as kind 0; only the icon differs.
            1 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1397792564, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$SlideShowKt.lambda\$1397792564.<anonymous> (SlideShow.kt:203)"
                        )
                    }
                    // Same size and color arguments as the left chevron, so the two arrows match
                    // when placed on opposite sides.
                    IconsKt.IcChevronRightDefault32_ww6aTOc(
                        FigmaIcons,
                        null,
                        SizeKt.`fillMaxSize$default`(
                            Modifier.Companion,
                            0.0f,
                            1,
                            null
                        ),
                        ColorKt.foregroundPrimary(
                            Colors,
                            ColorModeSelection.INVERTED,
                            composer,
                            54,
                            0
                        ),
                        composer,
                        390,
                        1
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws a small external-link icon in the link foreground color with no size modifier,
            // so the icon keeps its own size.
            2 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            641276817, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$SlideShowKt.lambda\$641276817.<anonymous> (SlideShow.kt:272)"
                        )
                    }
                    // Here foregroundLink gets null as its color mode, unlike the chevrons, so the
                    // link color in its default mode is used; kind 12 draws exactly the same icon
                    // and color.
                    IconsKt.IcLinkExternalLink16_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        ColorKt.foregroundLink(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        3
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows a snackbar for the SnackbarData given as p1, handing every style argument over
            // as null, false or zero so Snackbar picks them itself.
            3 -> {
                val snackbarData = p1 as SnackbarData
                val composer = p2 as Composer
                val intValue2 = p3 as Int
                var changed2 = intValue2
                // The mask is only filled in when neither bit 2 nor bit 4 is set yet; if the
                // caller already set one of them, no comparison is made here.
                if (intValue2 and 6 == 0) {
                    // With bit 8 clear the data is compared by equality through composer.changed,
                    // otherwise by identity through changedInstance; a change sets 4, no change
                    // sets 2. Worked: a mask of 16 with unchanged data becomes 18, with changed
                    // data becomes 20.
                    changed2 = intValue2 or if (
                        if (intValue2 and 8 == 0) composer.changed(snackbarData) else composer.changedInstance(snackbarData)
                    ) {
                        4
                    } else {
                        2
                    }
                }
                // Here the test is against 19 and 18: 18 and 19 gives 18, so an unchanged snackbar
                // with mask 18 may be skipped, while 20 and 19 gives 16, so changed data always
                // redraws. A plain mask of 4 gives 4, which also runs.
                if (composer.shouldExecute(changed2 and 19 != 18, changed2 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1890101041, changed2, -1,
                            "androidx.compose.material.ComposableSingletons\$SnackbarHostKt.lambda\$1890101041.<anonymous> (SnackbarHost.kt:154)"
                        )
                    }
                    // Only the bits of changed2 inside 14 are passed on, which carry the data
                    // comparison worked out above; for a changed2 of 20 that is 4, for 18 it is 2.
                    SnackbarKt.Snackbar_sPrSdHI(
                        snackbarData,
                        null,
                        false,
                        null,
                        0L,
                        0L,
                        0L,
                        0.0f,
                        composer,
                        changed2 and 14,
                        254
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws a close icon in the primary foreground color at its default size; kind 5 below
            // draws the same icon with the same arguments.
            4 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            613610469, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$SplashBannerKt.lambda\$613610469.<anonymous> (SplashBanner.kt:99)"
                        )
                    }
                    // foregroundPrimary gets null for its color mode, so unlike kinds 0 and 1 this
                    // close icon uses the normal, not the inverted, foreground color.
                    IconsKt.IcCloseDefault32_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        ColorKt.foregroundPrimary(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        3
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Same close icon and color as kind 4, kept as its own kind so each caller can hold
            // its own instance.
            5 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1334587059, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$SplashBannerKt.lambda\$1334587059.<anonymous> (SplashBanner.kt:171)"
                        )
                    }
                    IconsKt.IcCloseDefault32_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        ColorKt.foregroundPrimary(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        3
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows a single line of text inside a RowScope, as the label of a row-based container
            // such as a button.
            6 -> {
                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val intValue3 = p3 as Int
                if (composer.shouldExecute(intValue3 and 0x11 != 16, intValue3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1750814536,
                            intValue3,
                            -1,
                            "com.ralnotra.storybook.ui.detail.ComposableSingletons\$StorybookDetailScreenKt.lambda\$1750814536.<anonymous> (StorybookDetailScreen.kt:255)"
                        )
                    }
                    // The text is a fixed literal with every style argument left at its zero or
                    // null value, so it takes its color and style from the surrounding content.
                    TextKt.Text_Nvy7gAk(
                        "Open Accessibility Settings",
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        262142
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds a centered box with a colored background holding a short intro text, intended
            // as card content.
            7 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue4 = p3 as Int
                if (composer.shouldExecute(intValue4 and 0x11 != 16, intValue4 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1922408171,
                            intValue4,
                            -1,
                            "com.ralnotra.storybook.ui.home.ComposableSingletons\$StorybookHomeScreenKt.lambda\$-1922408171.<anonymous> (StorybookHomeScreen.kt:89)"
                        )
                    }
                    // fillMaxWidth with no fraction lets the box span the whole width of the
                    // column it is placed in.
                    val modifier = SizeKt.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                    val materialTheme = MaterialTheme
                    val i2 = MaterialTheme.`$stable`
                    // background comes before padding in the chain, so the primaryContainer color
                    // covers the whole box including its 16 dp inset, and only the text is pushed
                    // inward by those 16 dp.
                    val modifierPadding = PaddingKt.padding_3ABfNKs(
                        BackgroundKt.`background_bw27NRU$default`(
                            modifier,
                            materialTheme.getColorScheme(composer, i2).getPrimaryContainer_0d7_KjU(),
                            null,
                            2,
                            null
                        ),
                        Dp.constructor_impl(16f)
                    )
                    // A Box layout policy with center alignment and no propagated minimum size, so
                    // the text sits in the middle of the padded area.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false)
                    // The composite key hash of the current position is read before the node is
                    // created and later handed to the key-hash call, so the node is tied to this
                    // position in the tree.
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, modifierPadding)
                    val companion3 = ComposeUiNode.Companion
                    val constructor = companion3.getConstructor()
                    // A UI node can only be created when the composer has an applier; without one
                    // invalidApplier is called before any node work is tried.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On first composition the composer is inserting and builds a new node from
                    // the constructor; on later passes useNode picks up the node that is already
                    // there, so the box keeps its identity.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater wraps the same composer; the setters below write the measure
                    // policy, composition locals, key hash and modifier onto the node just created
                    // or reused.
                    val composer1 = Updater.constructor_impl(composer)
                    // Gives the node the Box policy and the current composition locals in one call
                    // to ComposeUpdaterHelper.setPolicyAndLocals.
                    ComposeUpdaterHelper.setPolicyAndLocals(companion3, composer1, policy, composer1, currentCompositionLocalMap)
                    // The materialized modifier is set through the setter that
                    // ComposeKeyHashHelper.updateKeyHash returns, which also receives the hash
                    // read earlier; this call must follow node creation and come before the child
                    // text is emitted.
                    Updater.set_impl_2(
                        composer1,
                        modifierMaterializeModifier,
                        ComposeKeyHashHelper.updateKeyHash(companion3, composer1, hashCode, composer1)
                    )
                    // bodyMedium is read from the current MaterialTheme typography, so the text
                    // follows whatever theme wraps this content.
                    val bodyMedium = materialTheme.getTypography(composer, i2).getBodyMedium()
                    // onPrimaryContainer is the color paired with the background chosen above, and
                    // TextAlign center keeps wrapped lines centered as well as the box itself.
                    TextKt.Text_Nvy7gAk(
                        "Explore design system components, tokens, and assets. Tap on any category to browse.",
                        null,
                        materialTheme.getColorScheme(composer, i2).getOnPrimaryContainer_0d7_KjU(),
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk()),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodyMedium,
                        composer,
                        6,
                        0,
                        130042
                    )
                    // Closes the Box opened by startReusableNode; leaving it out would make the
                    // following content become a child of this box.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Places a Card as one item of a lazy list, using a content lambda held in the home
            // screen's shared holder.
            8 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue5 = p3 as Int
                if (composer.shouldExecute(intValue5 and 0x11 != 16, intValue5 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -680082233,
                            intValue5,
                            -1,
                            "com.ralnotra.storybook.ui.home.ComposableSingletons\$StorybookHomeScreenKt.lambda\$-680082233.<anonymous> (StorybookHomeScreen.kt:88)"
                        )
                    }
                    // All optional Card arguments are passed as null and the shared
                    // headerCardContent is the content slot, so the card's shape, colors and
                    // border come from the Card defaults.
                    CardKt.Card(
                        null,
                        null,
                        null,
                        null,
                        null,
                        `ComposableSingletons$StorybookHomeScreenKt`.headerCardContent,
                        composer,
                        196608,
                        31
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Adds a fixed 24 dp vertical gap as its own lazy list item; kind 16 emits the same
            // spacer.
            9 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue6 = p3 as Int
                if (composer.shouldExecute(intValue6 and 0x11 != 16, intValue6 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -913003280,
                            intValue6,
                            -1,
                            "com.ralnotra.storybook.ui.home.ComposableSingletons\$StorybookHomeScreenKt.lambda\$-913003280.<anonymous> (StorybookHomeScreen.kt:116)"
                        )
                    }
                    // Only height is set, so the spacer takes no width of its own and only pushes
                    // the next item down by 24 dp.
                    SpacerKt.Spacer(
                        SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24f)),
                        composer,
                        6
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws the status blocker icon inside a box.
            10 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1328241284, changed, -1,
                            "com.ralnotra.compose.ui.components.ComposableSingletons\$SwitchWithLabelKt.lambda\$-1328241284.<anonymous> (SwitchWithLabel.kt:84)"
                        )
                    }
                    // Both object arguments after the icon set are null and the color argument is
                    // 0L, so unlike the other icon kinds no explicit foreground color is chosen
                    // here.
                    IconsKt.IcStatusBlocker16_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        0L,
                        composer,
                        6,
                        7
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws a close icon sized from the spatial system token, for use as a clear button
            // inside a text field.
            11 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1256058136, changed, -1,
                            "com.ralnotra.compose.ui.components.ComposableSingletons\$TextFieldBaseKt.lambda\$1256058136.<anonymous> (TextFieldBase.kt:85)"
                        )
                    }
                    // The square size is SpatialSystem.xlarge.value read as dp, so changing that
                    // token resizes this icon; if the token were 24, the icon would be 24 by 24
                    // dp.
                    IconsKt.IcCloseDefault32_ww6aTOc(
                        FigmaIcons,
                        null,
                        SizeKt.size_3ABfNKs(
                            Modifier.Companion,
                            Dp.constructor_impl(SpatialSystem.xlarge.value)
                        ),
                        ColorKt.foregroundPrimary(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        1
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws the external-link icon in the link color, the same output as kind 2.
            12 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -880721611, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$TextLinkKt.lambda\$-880721611.<anonymous> (TextLink.kt:161)"
                        )
                    }
                    IconsKt.IcLinkExternalLink16_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        ColorKt.foregroundLink(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        3
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Draws a directions icon in the link color at its default size, the counterpart of
            // kind 12 for in-app links.
            13 -> {
                val it = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 0x11 != 16, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            67768118, changed, -1,
                            "com.ralnotra.compose.ui.figmacomponents.ComposableSingletons\$TextLinkKt.lambda\$67768118.<anonymous> (TextLink.kt:174)"
                        )
                    }
                    // Uses the same null modifier and default-mode foregroundLink color as kind
                    // 12, so the two link icons look alike apart from the glyph.
                    IconsKt.IcLinkDirections16_ww6aTOc(
                        FigmaIcons,
                        null,
                        null,
                        ColorKt.foregroundLink(
                            Colors,
                            null,
                            composer,
                            6,
                            1
                        ),
                        composer,
                        6,
                        3
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the corner radius card body: a title, a subtitle and one row per CornerRadius
            // token, stacked in two nested columns.
            14 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue7 = p3 as Int
                if (composer.shouldExecute(intValue7 and 0x11 != 16, intValue7 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            186688680,
                            intValue7,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$186688680.<anonymous> (TokenShowcaseView.kt:466)"
                        )
                    }
                    val companion4 = Modifier.Companion
                    // 20 dp of padding on every side of the outer column, the same inset every
                    // showcase section here uses.
                    val modifierPadding2 = PaddingKt.padding_3ABfNKs(companion4, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    val vertical = arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f))
                    val alignment = Alignment.Companion
                    // Children of the outer column are spaced 12 dp apart and aligned to the start
                    // edge; the same policy shape is reused for the inner list with 16 dp.
                    val measurePolicy2 = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composer, 6)
                    // Each node reads its own composite key hash right before it is created, so
                    // the outer and inner columns carry different hashes.
                    val hashCode2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composer, modifierPadding2)
                    val companion5 = ComposeUiNode.Companion
                    val constructor2 = companion5.getConstructor()
                    // Without an applier no layout node can be created, so this check runs before
                    // every startReusableNode in the file.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // startReusableNode is paired with one of the two endNode calls at the end of
                    // this branch; the inner column opened later is closed first.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    // Updater wraps the composer to write properties onto the node that is now
                    // current.
                    val composer4 = Updater.constructor_impl(composer)
                    // Gives the node its measure policy and composition locals; the returned
                    // function is kept only to feed the key-hash step below.
                    val function22 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion5, composer4, measurePolicy2, composer4, currentCompositionLocalMap2)
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the new hash, so a recomposition at the same spot does not
                    // rewrite it.
                    if (composer4.getInserting() || composer4.rememberedValue() != hashCode2) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode2, composer4, hashCode2, function22)
                    }
                    // The modifier is set last, after policy and hash, through the setter from
                    // ComposeUiNode.
                    Updater.set_impl_2(composer4, modifierMaterializeModifier2, companion5.getSetModifier())
                    val materialTheme2 = MaterialTheme
                    val i4 = MaterialTheme.`$stable`
                    val titleLarge = materialTheme2.getTypography(composer, i4).getTitleLarge()
                    // Bold weight on top of titleLarge makes the section title heavier than the
                    // theme's default title.
                    TextKt.Text_Nvy7gAk(
                        "Corner Radius", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme2.getTypography(composer, i4).getBodySmall()
                    // The subtitle uses onSurfaceVariant for a muted color beneath the title.
                    TextKt.Text_Nvy7gAk(
                        "Border radius tokens for rounded corners", null,
                        materialTheme2.getColorScheme(composer, i4).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // Rows in the inner column are 16 dp apart, wider than the 12 dp used between
                    // title, subtitle and list.
                    val measurePolicy3 = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                        alignment.getStart(), composer, 6
                    )
                    val hashCode3 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
                    // The inner column gets only the bare Modifier, so it adds no padding beyond
                    // the outer column's 20 dp.
                    val modifierMaterializeModifier3 = ComposedModifierKt.materializeModifier(composer, companion4)
                    val constructor3 = companion5.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer)
                    val function23 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion5, composer5, measurePolicy3, composer5, currentCompositionLocalMap3)
                    if (composer5.getInserting() || composer5.rememberedValue() != hashCode3) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode3, composer5, hashCode3, function23)
                    }
                    Updater.set_impl_2(composer5, modifierMaterializeModifier3, companion5.getSetModifier())
                    // The rows are emitted inside a replace group with a fixed key so the run of
                    // rows forms one group that the composer can match on recomposition.
                    composer.startReplaceGroup(-166023310)
                    // Rows follow the declaration order of CornerRadius entries; with no entries
                    // the inner column stays empty but is still created and closed.
                    val it = CornerRadius.entries.iterator()
                    while (it.hasNext()) {
                        CornerRadiusTokenRow(it.next(), composer, 0)
                    }
                    // Closes the replace group before the nodes, keeping groups and nodes nested
                    // in the reverse order they were opened.
                    composer.endReplaceGroup()
                    // The first endNode closes the inner list column and the second the outer
                    // column; swapping either count would leave a node open or close a parent's
                    // node.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the device orientation section as a single lazy list item.
            15 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue8 = p3 as Int
                if (composer.shouldExecute(intValue8 and 0x11 != 16, intValue8 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1725415814,
                            intValue8,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$1725415814.<anonymous> (TokenShowcaseView.kt:91)"
                        )
                    }
                    // All content comes from DeviceOrientationSection; this body only adds the
                    // skip check and tracing around it.
                    DeviceOrientationSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Adds a fixed 24 dp gap as a lazy list item, the same spacer as kind 9.
            16 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue9 = p3 as Int
                if (composer.shouldExecute(intValue9 and 0x11 != 16, intValue9 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1271096354,
                            intValue9,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$-1271096354.<anonymous> (TokenShowcaseView.kt:174)"
                        )
                    }
                    SpacerKt.Spacer(
                        SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(24f)),
                        composer,
                        6
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the typography card body: a title, a subtitle and one row per typography base
            // name, showing its size and weight.
            17 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue10 = p3 as Int
                if (composer.shouldExecute(intValue10 and 0x11 != 16, intValue10 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1485798284,
                            intValue10,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$1485798284.<anonymous> (TokenShowcaseView.kt:552)"
                        )
                    }
                    val companion6 = Modifier.Companion
                    // Same 20 dp padding and 12 dp start-aligned column layout as the other
                    // showcase sections.
                    val modifierPadding3 = PaddingKt.padding_3ABfNKs(companion6, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    val vertical3 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f))
                    val alignment = Alignment.Companion
                    val measurePolicy4 = ColumnKt.columnMeasurePolicy(vertical3, alignment.getStart(), composer, 6)
                    val hashCode4 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier4 = ComposedModifierKt.materializeModifier(composer, modifierPadding3)
                    val companion7 = ComposeUiNode.Companion
                    val constructor4 = companion7.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    val composer6 = Updater.constructor_impl(composer)
                    val function24 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion7, composer6, measurePolicy4, composer6, currentCompositionLocalMap4)
                    if (composer6.getInserting() || composer6.rememberedValue() != hashCode4) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode4, composer6, hashCode4, function24)
                    }
                    Updater.set_impl_2(composer6, modifierMaterializeModifier4, companion7.getSetModifier())
                    val materialTheme3 = MaterialTheme
                    val i5 = MaterialTheme.`$stable`
                    val titleLarge = materialTheme3.getTypography(composer, i5).getTitleLarge()
                    TextKt.Text_Nvy7gAk(
                        "Typography Sizes", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme3.getTypography(composer, i5).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "Typography size and weight tokens", null,
                        materialTheme3.getColorScheme(composer, i5).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // The inner list column spaces typography rows 16 dp apart.
                    val measurePolicy5 = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                        alignment.getStart(), composer, 6
                    )
                    val hashCode5 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier5 = ComposedModifierKt.materializeModifier(composer, companion6)
                    val constructor5 = companion7.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    val composer7 = Updater.constructor_impl(composer)
                    val function25 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion7, composer7, measurePolicy5, composer7, currentCompositionLocalMap5)
                    if (composer7.getInserting() || composer7.rememberedValue() != hashCode5) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode5, composer7, hashCode5, function25)
                    }
                    Updater.set_impl_2(composer7, modifierMaterializeModifier5, companion7.getSetModifier())
                    // Group the tokens by their base name, with the Font/Size/Weight/... suffix stripped
                    val catEntries = TypographySizes.entries
                    // LinkedHashMap keeps base names in the order they are first met, so the rows
                    // follow the enum order of each base's first token.
                    val linkedHashMap = LinkedHashMap<String, MutableList<TypographySizes>>()
                    for (obj in catEntries) {
                        // The pattern is anchored at the end, so only one trailing suffix is
                        // removed: HeadingSize and HeadingWeight both give Heading, while
                        // HeadingFontSize gives HeadingFont, since only Size is stripped.
                        val strReplace = Regex("(Font|Size|Weight|LineHeight|LetterSpacing)\$").replace(obj.name, "")
                        // When a base is met for the first time a fresh list is stored under it;
                        // later tokens with the same base join that list.
                        var value2 = linkedHashMap[strReplace]
                        if (value2 == null) {
                            value2 = ArrayList()
                            linkedHashMap[strReplace] = value2
                        }
                        value2.add(obj)
                    }
                    // The whole set of base-name rows is wrapped in one replace group, since the
                    // number of rows depends on the grouped data.
                    composer.startReplaceGroup(-111980679)
                    // Each group of tokens sharing a base yields at most one row; the map's order
                    // decides the row order.
                    for ((base, items) in linkedHashMap) {
                        // The first token whose name ends with Size supplies the font size; a
                        // group without one draws no row.
                        val typographySizes = items.firstOrNull { it.name.endsWith("Size") }
                        // The first token ending with Weight supplies the weight, and may be
                        // missing, which the code handles below.
                        val typographySizes2 = items.firstOrNull { it.name.endsWith("Weight") }
                        // A row is drawn only when a size token exists, so a base with only weight
                        // or line height tokens is skipped.
                        if (typographySizes != null) {
                            // The drawing branch and the empty branch use different group keys, so
                            // when a base gains or loses its size token the composer sees a
                            // different group instead of mismatched content.
                            composer.startReplaceGroup(1196319678)
                            val sizeValue = typographySizes.value
                            // The token value is converted to Float by its runtime type; Double
                            // 14.0 and Int 14 both become 14.0f, and any other type falls back to
                            // 16.0f.
                            val fontSize = when (sizeValue) {
                                is Float -> sizeValue
                                is Double -> sizeValue.toFloat()
                                is Int -> sizeValue.toFloat()
                                else -> 16.0f
                            }
                            // With no weight token, weightValue is null and falls to the default
                            // weight below.
                            val weightValue = typographySizes2?.value
                            // Float and Double weights are cut to Int, so 600.9 becomes 600; a
                            // null or other value gives 400.
                            val fontWeight = when (weightValue) {
                                is Float -> weightValue.toInt()
                                is Double -> weightValue.toInt()
                                is Int -> weightValue
                                else -> 400
                            }
                            // formatTypographyTokenName turns the base name into the label shown
                            // in the row with the derived size and weight.
                            TypographyTokenRow(formatTypographyTokenName(base), fontSize, fontWeight, composer, 0)
                        } else {
                            // Opens an empty replace group so the endReplaceGroup below is always
                            // balanced, whichever branch ran.
                            composer.startReplaceGroup(1175499055)
                        }
                        // Closes the group opened in either branch of the check above.
                        composer.endReplaceGroup()
                    }
                    // Closes the group around all rows before closing the layout nodes.
                    composer.endReplaceGroup()
                    // First endNode closes the inner list column, the second the outer padded
                    // column.
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the icon size card body: a title, a subtitle and a horizontal row with one
            // star preview, value and label for each IconSize token.
            18 -> {
                val columnScope2 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue11 = p3 as Int
                if (composer.shouldExecute(intValue11 and 0x11 != 16, intValue11 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1981682245,
                            intValue11,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$-1981682245.<anonymous> (TokenShowcaseView.kt:664)"
                        )
                    }
                    val companion8 = Modifier.Companion
                    val modifierPadding4 = PaddingKt.padding_3ABfNKs(companion8, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    val vertical5 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f))
                    val alignment = Alignment.Companion
                    val measurePolicy6 = ColumnKt.columnMeasurePolicy(vertical5, alignment.getStart(), composer, 6)
                    val hashCode6 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier6 = ComposedModifierKt.materializeModifier(composer, modifierPadding4)
                    val companion9 = ComposeUiNode.Companion
                    val constructor6 = companion9.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor6)
                    } else {
                        composer.useNode()
                    }
                    val composer8 = Updater.constructor_impl(composer)
                    val function26 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion9, composer8, measurePolicy6, composer8, currentCompositionLocalMap6)
                    if (composer8.getInserting() || composer8.rememberedValue() != hashCode6) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode6, composer8, hashCode6, function26)
                    }
                    Updater.set_impl_2(composer8, modifierMaterializeModifier6, companion9.getSetModifier())
                    val materialTheme4 = MaterialTheme
                    val i6 = MaterialTheme.`$stable`
                    val titleLarge = materialTheme4.getTypography(composer, i6).getTitleLarge()
                    TextKt.Text_Nvy7gAk(
                        "Icon Size", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme4.getTypography(composer, i6).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "Icon size tokens", null,
                        materialTheme4.getColorScheme(composer, i6).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // The row of previews spans the full width of the padded column.
                    val modifierFillMaxWidth2 = SizeKt.`fillMaxWidth$default`(companion8, 0.0f, 1, null)
                    // Previews are spaced 16 dp apart and top-aligned; with 4 icon sizes that is
                    // three gaps adding up to 48 dp.
                    val measurePolicyRow2 = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                        alignment.getTop(),
                        composer,
                        6
                    )
                    val hashCode7 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier7 = ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth2)
                    val constructor7 = companion9.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor7)
                    } else {
                        composer.useNode()
                    }
                    val composer9 = Updater.constructor_impl(composer)
                    val function27 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion9, composer9, measurePolicyRow2, composer9, currentCompositionLocalMap7)
                    if (composer9.getInserting() || composer9.rememberedValue() != hashCode7) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode7, composer9, hashCode7, function27)
                    }
                    Updater.set_impl_2(composer9, modifierMaterializeModifier7, companion9.getSetModifier())
                    // The previews are emitted inside one replace group since their count follows
                    // the IconSize entries.
                    composer.startReplaceGroup(-206874895)
                    // Each token gets its own small column; no per-item key is given, so previews
                    // are matched by position.
                    for (iconSize in IconSize.entries) {
                        val centerHorizontally = Alignment.Companion.getCenterHorizontally()
                        val vertical6 = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(8f))
                        val companion10 = Modifier.Companion
                        // Items in each preview column are centered horizontally and spaced 8 dp
                        // apart, so the star, number and label line up under one another.
                        val measurePolicy7 = ColumnKt.columnMeasurePolicy(vertical6, centerHorizontally, composer, 54)
                        val hashCode8 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap()
                        val modifierMaterializeModifier8 = ComposedModifierKt.materializeModifier(composer, companion10)
                        val companion11 = ComposeUiNode.Companion
                        val constructor8 = companion11.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor8)
                        } else {
                            composer.useNode()
                        }
                        val composer10 = Updater.constructor_impl(composer)
                        val function28 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion11, composer10, measurePolicy7, composer10, currentCompositionLocalMap8)
                        if (composer10.getInserting() || composer10.rememberedValue() != hashCode8) {
                            ComposeNodeHelper.applyCompositeKeyHash(hashCode8, composer10, hashCode8, function28)
                        }
                        Updater.set_impl_2(composer10, modifierMaterializeModifier8, companion11.getSetModifier())
                        // The filled star from the Material icon set stands in as the same glyph
                        // for every size, so only its size differs between previews.
                        val star = StarKt.getStar(Icons.Filled)
                        // The star is a square whose side is the token value in dp; a value of 24
                        // gives a 24 by 24 dp star.
                        val modifierSize = SizeKt.size_3ABfNKs(companion10, Dp.constructor_impl(iconSize.value))
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        IconKt.Icon_ww6aTOc(
                            star, null, modifierSize, theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU(),
                            composer, 48, 0
                        )
                        // %.0f prints the value with no decimals, rounding half up: 24.0 shows as
                        // 24 and 20.5 as 21.
                        TextKt.Text_Nvy7gAk(
                            String.format("%.0f", iconSize.value),
                            null, 0L,
                            null, 0L,
                            null, null,
                            null, 0L,
                            null, null, 0L,
                            0, false, 0, 0,
                            null, theme1.getTypography(composer, i1).getBodySmall(),
                            composer, 0, 0, 131070
                        )
                        // The label shows how the token is referenced in code, built from the enum
                        // entry name.
                        val label = "IconSize.${iconSize.name}.value"
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        // The label is drawn at 10 sp in the primary color to set it apart from
                        // the number above it.
                        TextKt.Text_Nvy7gAk(
                            label,
                            null, theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU(),
                            null, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, bodySmall1,
                            composer, 24576, 0, 131050
                        )
                        // Closes this token's preview column before the loop moves on to the next
                        // token.
                        composer.endNode()
                    }
                    // After the replace group ends, the two endNode calls close the row and then
                    // the outer column.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the image size card body: a title, a subtitle and a row with one rounded
            // preview box, value and label per ImageSize token.
            19 -> {
                val columnScope3 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue12 = p3 as Int
                if (composer.shouldExecute(intValue12 and 0x11 != 16, intValue12 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2069335899,
                            intValue12,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$-2069335899.<anonymous> (TokenShowcaseView.kt:720)"
                        )
                    }
                    val companion12 = Modifier.Companion
                    val modifierPadding5 = PaddingKt.padding_3ABfNKs(companion12, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    // The same 12 dp value spaces both the outer column and the row of previews
                    // below.
                    val f = 12f
                    val vertical7 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(f))
                    val alignment = Alignment.Companion
                    val measurePolicy8 = ColumnKt.columnMeasurePolicy(vertical7, alignment.getStart(), composer, 6)
                    val hashCode9 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap9 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier9 = ComposedModifierKt.materializeModifier(composer, modifierPadding5)
                    val companion13 = ComposeUiNode.Companion
                    val constructor9 = companion13.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor9)
                    } else {
                        composer.useNode()
                    }
                    val composer11 = Updater.constructor_impl(composer)
                    val function29 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion13, composer11, measurePolicy8, composer11, currentCompositionLocalMap9)
                    if (composer11.getInserting() || composer11.rememberedValue() != hashCode9) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode9, composer11, hashCode9, function29)
                    }
                    Updater.set_impl_2(composer11, modifierMaterializeModifier9, companion13.getSetModifier())
                    val materialTheme5 = MaterialTheme
                    val i7 = MaterialTheme.`$stable`
                    val titleLarge = materialTheme5.getTypography(composer, i7).getTitleLarge()
                    TextKt.Text_Nvy7gAk(
                        "Image Size", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme5.getTypography(composer, i7).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "Image size tokens", null,
                        materialTheme5.getColorScheme(composer, i7).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    val modifierFillMaxWidth3 = SizeKt.`fillMaxWidth$default`(companion12, 0.0f, 1, null)
                    // Image previews are spaced 12 dp apart in a full-width row, tighter than the
                    // 16 dp used for icon previews.
                    val measurePolicyRow3 = RowKt.rowMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(f)),
                        alignment.getTop(),
                        composer,
                        6
                    )
                    val hashCode10 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap10 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier10 = ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth3)
                    val constructor10 = companion13.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor10)
                    } else {
                        composer.useNode()
                    }
                    val composer12 = Updater.constructor_impl(composer)
                    val function210 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion13, composer12, measurePolicyRow3, composer12, currentCompositionLocalMap10)
                    if (composer12.getInserting() || composer12.rememberedValue() != hashCode10) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode10, composer12, hashCode10, function210)
                    }
                    Updater.set_impl_2(composer12, modifierMaterializeModifier10, companion13.getSetModifier())
                    composer.startReplaceGroup(-209883468)
                    // Each token gets a centered column of preview box, value and label, created
                    // in the order of ImageSize entries.
                    for (imageSize in ImageSize.entries) {
                        val alignment1 = Alignment.Companion
                        val centerHorizontally2 = alignment1.getCenterHorizontally()
                        val arrangement1 = Arrangement
                        // 8 dp serves both as the column spacing and as the corner radius of the
                        // preview box.
                        val f1 = 8f
                        val vertical8 = arrangement1.spacedBy_0680j_4(Dp.constructor_impl(f1))
                        val companion14 = Modifier.Companion
                        // Items are centered horizontally so the box, number and label share one
                        // center line.
                        val measurePolicy9 = ColumnKt.columnMeasurePolicy(vertical8, centerHorizontally2, composer, 54)
                        val hashCode11 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val currentCompositionLocalMap11 = composer.getCurrentCompositionLocalMap()
                        val modifierMaterializeModifier11 = ComposedModifierKt.materializeModifier(composer, companion14)
                        val companion15 = ComposeUiNode.Companion
                        val constructor11 = companion15.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor11)
                        } else {
                            composer.useNode()
                        }
                        val composer13 = Updater.constructor_impl(composer)
                        val function211 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion15, composer13, measurePolicy9, composer13, currentCompositionLocalMap11)
                        if (composer13.getInserting() || composer13.rememberedValue() != hashCode11) {
                            ComposeNodeHelper.applyCompositeKeyHash(hashCode11, composer13, hashCode11, function211)
                        }
                        Updater.set_impl_2(composer13, modifierMaterializeModifier11, companion15.getSetModifier())
                        // Preview box drawn at a third of the token's size
                        val modifierClip = ClipKt.clip(
                            SizeKt.size_3ABfNKs(companion14, Dp.constructor_impl(imageSize.value / 3)),
                            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(f1))
                        )
                        // The theme is read once per token and used for the box color and all
                        // three texts of the preview.
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        // The surfaceVariant color is copied with alpha 0.2, giving a faint fill
                        // inside the clipped rounded shape; clip comes first so the fill takes the
                        // rounded corners.
                        val modifierBackground = BackgroundKt.`background_bw27NRU$default`(
                            modifierClip,
                            Color.`copy_wmQWz5c$default`(
                                theme1.getColorScheme(composer, i1).getSurfaceVariant_0d7_KjU(),
                                0.2f, 0.0f, 0.0f, 0.0f, 14, null
                            ),
                            null, 2, null
                        )
                        // The box centers its content and does not pass minimum size on to it, so
                        // the value text sits in the middle of the preview square.
                        val measurePolicyBox = BoxKt.maybeCachedBoxMeasurePolicy(alignment1.getCenter(), false)
                        val hashCode12 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val currentCompositionLocalMap12 = composer.getCurrentCompositionLocalMap()
                        val modifierMaterializeModifier12 = ComposedModifierKt.materializeModifier(composer, modifierBackground)
                        val constructor12 = companion15.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor12)
                        } else {
                            composer.useNode()
                        }
                        val composer14 = Updater.constructor_impl(composer)
                        val function212 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion15, composer14, measurePolicyBox, composer14, currentCompositionLocalMap12)
                        if (composer14.getInserting() || composer14.rememberedValue() != hashCode12) {
                            ComposeNodeHelper.applyCompositeKeyHash(hashCode12, composer14, hashCode12, function212)
                        }
                        Updater.set_impl_2(composer14, modifierMaterializeModifier12, companion15.getSetModifier())
                        // The numeric value is drawn inside the preview box with no decimals, so
                        // 96.0 shows as 96.
                        TextKt.Text_Nvy7gAk(
                            String.format("%.0f", imageSize.value),
                            null, 0L,
                            null, 0L,
                            null, null,
                            null, 0L,
                            null, null, 0L,
                            0, false,
                            0, 0, null,
                            theme1.getTypography(composer, i1).getBodySmall(),
                            composer, 0, 0,
                            131070
                        )
                        // Closes the preview box so the following texts become siblings in the
                        // token column, not children of the box.
                        composer.endNode()
                        // The value is also printed below the box in the token column, so it shows
                        // even when the box is too small for its text.
                        TextKt.Text_Nvy7gAk(
                            String.format("%.0f", imageSize.value),
                            null, 0L,
                            null, 0L,
                            null, null,
                            null, 0L,
                            null, null, 0L,
                            0, false,
                            0, 0, null,
                            theme1.getTypography(composer, i1).getBodySmall(),
                            composer, 0, 0,
                            131070
                        )
                        // The code reference label is built from the entry name, matching the icon
                        // size labels.
                        val label = "ImageSize.${imageSize.name}.value"
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            label,
                            null, theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU(),
                            null, TextUnitKt.getSp(10), null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, bodySmall1,
                            composer, 24576, 0, 131050
                        )
                        // Closes this token's column; the outer replace group and two nodes are
                        // closed after the loop.
                        composer.endNode()
                    }
                    // The replace group around all previews ends here, before the row and the
                    // outer column are closed.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds a usage panel: a bold Usage heading followed by a rounded surface holding a
            // shared code sample.
            20 -> {
                val columnScope4 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue13 = p3 as Int
                if (composer.shouldExecute(intValue13 and 0x11 != 16, intValue13 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            94829483,
                            intValue13,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$94829483.<anonymous> (TokenShowcaseView.kt:396)"
                        )
                    }
                    val companion16 = Modifier.Companion
                    val modifierPadding6 = PaddingKt.padding_3ABfNKs(companion16, Dp.constructor_impl(20f))
                    val measurePolicy10 = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f)),
                        Alignment.Companion.getStart(), composer, 6
                    )
                    val hashCode12 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap12 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier12 = ComposedModifierKt.materializeModifier(composer, modifierPadding6)
                    val companion17 = ComposeUiNode.Companion
                    val constructor12 = companion17.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor12)
                    } else {
                        composer.useNode()
                    }
                    val composer14 = Updater.constructor_impl(composer)
                    val function212 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion17, composer14, measurePolicy10, composer14, currentCompositionLocalMap12)
                    if (composer14.getInserting() || composer14.rememberedValue() != hashCode12) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode12, composer14, hashCode12, function212)
                    }
                    Updater.set_impl_2(composer14, modifierMaterializeModifier12, companion17.getSetModifier())
                    val materialTheme6 = MaterialTheme
                    val i8 = MaterialTheme.`$stable`
                    val titleMedium = materialTheme6.getTypography(composer, i8).getTitleMedium()
                    TextKt.Text_Nvy7gAk(
                        "Usage", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572870, 0, 131006
                    )
                    // The full-width surface has 8 dp rounded corners and the theme's surface
                    // color; its body is the usageCodeContent lambda from the showcase's shared
                    // holder.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.`fillMaxWidth$default`(companion16, 0.0f, 1, null),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8f)),
                        materialTheme6.getColorScheme(composer, i8).getSurface_0d7_KjU(), 0L, 0.0f, 0.0f, null,
                        `ComposableSingletons$TokenShowcaseViewKt`.usageCodeContent, composer, 12582918, 120
                    )
                    // Only one node was opened in this branch, so a single endNode closes it.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the device and orientation card body: a title, a subtitle, then four blocks,
            // one each for Portrait, Landscape, TabletPortrait and TabletLandscape tokens, each
            // with a header and a list of name, value and code reference.
            21 -> {
                val columnScope5 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue14 = p3 as Int
                if (composer.shouldExecute(intValue14 and 0x11 != 16, intValue14 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1630779197,
                            intValue14,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$-1630779197.<anonymous> (TokenShowcaseView.kt:782)"
                        )
                    }
                    val companion = Modifier.Companion
                    val modifier = PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    // The outer column spaces its children 24 dp apart, so each orientation block
                    // is further from the next than rows are within a block.
                    val vertical = arrangement.spacedBy_0680j_4(Dp.constructor_impl(24f))
                    val alignment = Alignment.Companion
                    val policy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composer, 6)
                    val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val modifier1 = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val function = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, composer1, policy, composer1, currentCompositionLocalMap)
                    if (composer1.getInserting() || composer1.rememberedValue() != hashCode) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode, composer1, hashCode, function)
                    }
                    Updater.set_impl_2(composer1, modifier1, nodeCompanion.getSetModifier())
                    val theme = MaterialTheme
                    val i = MaterialTheme.`$stable`
                    val titleLarge = theme.getTypography(composer, i).getTitleLarge()
                    val fontWeights = FontWeight.Companion
                    TextKt.Text_Nvy7gAk(
                        "Device & Orientation", null, 0L, null, 0L, null, fontWeights.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = theme.getTypography(composer, i).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "Responsive layout tokens for different device orientations", null,
                        theme.getColorScheme(composer, i).getOnSurfaceVariant_0d7_KjU(), null, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // 12 dp separates each block's header from its list, and is reused for every
                    // orientation block.
                    val f = 12f
                    val policy1 = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(f)),
                        alignment.getStart(), composer, 6
                    )
                    val hashCode1 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap1 = composer.getCurrentCompositionLocalMap()
                    val modifier2 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor1 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor1)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    val function1 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, composer2, policy1, composer2, currentCompositionLocalMap1)
                    if (composer2.getInserting() || composer2.rememberedValue() != hashCode1) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode1, composer2, hashCode1, function1)
                    }
                    Updater.set_impl_2(composer2, modifier2, nodeCompanion.getSetModifier())
                    val titleMedium = theme.getTypography(composer, i).getTitleMedium()
                    val semiBold = fontWeights.getSemiBold()
                    // 8 dp serves as header top padding, spacing between list entries and start
                    // padding of each code label.
                    val f1 = 8f
                    // padding with only the top value set puts 8 dp above the block header,
                    // leaving the other sides at zero.
                    TextKt.Text_Nvy7gAk(
                        "Portrait",
                        PaddingKt.`padding_qDBjuR0$default`(companion, 0.0f, Dp.constructor_impl(f1), 0.0f, 0.0f, 13, null),
                        0L, null, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium,
                        composer, 1572918, 0, 131004
                    )
                    // The list column spaces its children 8 dp apart; each token adds two
                    // children, a row and its label, so 3 tokens give 6 children and 5 gaps
                    // totalling 40 dp.
                    val policy2 = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(f1)),
                        alignment.getStart(), composer, 6
                    )
                    val hashCode2 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap2 = composer.getCurrentCompositionLocalMap()
                    val modifier3 = ComposedModifierKt.materializeModifier(composer, companion)
                    val constructor2 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer3 = Updater.constructor_impl(composer)
                    val function2 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, composer3, policy2, composer3, currentCompositionLocalMap2)
                    if (composer3.getInserting() || composer3.rememberedValue() != hashCode2) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode2, composer3, hashCode2, function2)
                    }
                    Updater.set_impl_2(composer3, modifier3, nodeCompanion.getSetModifier())
                    // The rows of this block are wrapped in one replace group; each block uses its
                    // own key.
                    composer.startReplaceGroup(958323468)
                    // One row and one code label are emitted for every Portrait entry in
                    // declaration order.
                    for (portrait in Portrait.entries) {
                        val rowModifierBase = Modifier.Companion
                        val rowModifier = SizeKt.`fillMaxWidth$default`(rowModifierBase, 0.0f, 1, null)
                        // SpaceBetween pushes the name and the value to opposite ends of the
                        // full-width row, with both centered vertically.
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.getSpaceBetween(),
                            Alignment.Companion.getCenterVertically(), composer, 54
                        )
                        val rowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                        val rowNodeCompanion = ComposeUiNode.Companion
                        val rowConstructor = rowNodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowComposer = Updater.constructor_impl(composer)
                        val rowFunction = ComposeNodeHelper.setMeasurePolicyAndLocals(rowNodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                        if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowHash) {
                            ComposeNodeHelper.applyCompositeKeyHash(rowHash, rowComposer, rowHash, rowFunction)
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, rowNodeCompanion.getSetModifier())
                        val instance = RowScopeInstance
                        // The raw enum name is passed through formatDeviceOrientationTokenName to
                        // get the display name.
                        val tokenName = formatDeviceOrientationTokenName(portrait.name)
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        // weight 1f lets the name take all width left over after the value is
                        // measured, so long names wrap instead of pushing the value off the row.
                        TextKt.Text_Nvy7gAk(
                            tokenName, RowScope.`weight$default`(instance, rowModifierBase, 1.0f, false, 2, null), 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall1, composer, 0, 0,
                            131068
                        )
                        // %.1f keeps one decimal, so 375.0 shows as 375.0 and 12.25 as 12.3;
                        // String.format uses the default locale, so the decimal separator can be a
                        // comma.
                        val formatted = String.format("%.1f", portrait.value)
                        val bodySmall2 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            formatted, null, theme1.getColorScheme(composer, i1).getOnSurfaceVariant_0d7_KjU(), null,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2,
                            composer, 24576, 0, 131050
                        )
                        // Closes the row so the code label below becomes a separate child of the
                        // list column, under the row.
                        composer.endNode()
                        val bodySmall3 = theme1.getTypography(composer, i1).getBodySmall()
                        val primary = theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU()
                        val sp = TextUnitKt.getSp(10)
                        // The code reference is inset 8 dp from the start edge and drawn at 10 sp
                        // in the primary color.
                        TextKt.Text_Nvy7gAk(
                            "Portrait.${portrait.name}.value",
                            PaddingKt.`padding_qDBjuR0$default`(rowModifierBase, Dp.constructor_impl(f1), 0.0f, 0.0f, 0.0f, 14, null),
                            primary, null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodySmall3, composer, 24630, 0, 131048
                        )
                    }
                    // Ends the group around the Portrait rows before closing the list and block
                    // columns.
                    composer.endReplaceGroup()
                    // The first endNode closes the Portrait list, the next closes the Portrait
                    // block column.
                    composer.endNode()
                    composer.endNode()
                    // Landscape repeats the Portrait structure exactly: a 12 dp block column, a
                    // header with 8 dp top padding, and an 8 dp list.
                    val arrangement1 = Arrangement
                    val vertical1 = arrangement1.spacedBy_0680j_4(Dp.constructor_impl(f))
                    val companion4 = Modifier.Companion
                    val alignment1 = Alignment.Companion
                    val policy3 = ColumnKt.columnMeasurePolicy(vertical1, alignment1.getStart(), composer, 6)
                    val hashCode3 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap()
                    val modifier4 = ComposedModifierKt.materializeModifier(composer, companion4)
                    val nodeCompanion1 = ComposeUiNode.Companion
                    val constructor3 = nodeCompanion1.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = Updater.constructor_impl(composer)
                    val function3 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion1, composer4, policy3, composer4, currentCompositionLocalMap3)
                    if (composer4.getInserting() || composer4.rememberedValue() != hashCode3) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode3, composer4, hashCode3, function3)
                    }
                    Updater.set_impl_2(composer4, modifier4, nodeCompanion1.getSetModifier())
                    val titleMedium1 = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                    val semiBold1 = FontWeight.Companion.getSemiBold()
                    // The Landscape header uses titleMedium with semibold weight, the same styling
                    // as the other block headers.
                    TextKt.Text_Nvy7gAk(
                        "Landscape",
                        PaddingKt.`padding_qDBjuR0$default`(companion4, 0.0f, Dp.constructor_impl(f1), 0.0f, 0.0f, 13, null),
                        0L, null, 0L, null, semiBold1, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium1,
                        composer, 1572918, 0, 131004
                    )
                    val policy4 = ColumnKt.columnMeasurePolicy(
                        arrangement1.spacedBy_0680j_4(Dp.constructor_impl(f1)),
                        alignment1.getStart(), composer, 6
                    )
                    val hashCode4 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap4 = composer.getCurrentCompositionLocalMap()
                    val modifier5 = ComposedModifierKt.materializeModifier(composer, companion4)
                    val constructor4 = nodeCompanion1.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor4)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer)
                    val function4 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion1, composer5, policy4, composer5, currentCompositionLocalMap4)
                    if (composer5.getInserting() || composer5.rememberedValue() != hashCode4) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode4, composer5, hashCode4, function4)
                    }
                    Updater.set_impl_2(composer5, modifier5, nodeCompanion1.getSetModifier())
                    composer.startReplaceGroup(1948234404)
                    // One row and one label per Landscape entry, formatted like the Portrait rows.
                    for (landscape in Landscape.entries) {
                        val rowModifierBase = Modifier.Companion
                        val rowModifier = SizeKt.`fillMaxWidth$default`(rowModifierBase, 0.0f, 1, null)
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.getSpaceBetween(),
                            Alignment.Companion.getCenterVertically(), composer, 54
                        )
                        val rowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                        val rowNodeCompanion = ComposeUiNode.Companion
                        val rowConstructor = rowNodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowComposer = Updater.constructor_impl(composer)
                        val rowFunction = ComposeNodeHelper.setMeasurePolicyAndLocals(rowNodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                        if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowHash) {
                            ComposeNodeHelper.applyCompositeKeyHash(rowHash, rowComposer, rowHash, rowFunction)
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, rowNodeCompanion.getSetModifier())
                        val instance = RowScopeInstance
                        val tokenName = formatDeviceOrientationTokenName(landscape.name)
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            tokenName, RowScope.`weight$default`(instance, rowModifierBase, 1.0f, false, 2, null), 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall1, composer, 0, 0,
                            131068
                        )
                        // Landscape values also use one decimal in the default locale.
                        val formatted = String.format("%.1f", landscape.value)
                        val bodySmall2 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            formatted, null, theme1.getColorScheme(composer, i1).getOnSurfaceVariant_0d7_KjU(), null,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2,
                            composer, 24576, 0, 131050
                        )
                        composer.endNode()
                        val bodySmall3 = theme1.getTypography(composer, i1).getBodySmall()
                        val primary = theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU()
                        val sp = TextUnitKt.getSp(10)
                        TextKt.Text_Nvy7gAk(
                            "Landscape.${landscape.name}.value",
                            PaddingKt.`padding_qDBjuR0$default`(rowModifierBase, Dp.constructor_impl(f1), 0.0f, 0.0f, 0.0f, 14, null),
                            primary, null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodySmall3, composer, 24630, 0, 131048
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    // The TabletPortrait block is built the same way as the two blocks before it,
                    // inside the same outer column.
                    val arrangement2 = Arrangement
                    val vertical2 = arrangement2.spacedBy_0680j_4(Dp.constructor_impl(f))
                    val companion7 = Modifier.Companion
                    val alignment2 = Alignment.Companion
                    val policy5 = ColumnKt.columnMeasurePolicy(vertical2, alignment2.getStart(), composer, 6)
                    val hashCode5 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap5 = composer.getCurrentCompositionLocalMap()
                    val modifier6 = ComposedModifierKt.materializeModifier(composer, companion7)
                    val nodeCompanion2 = ComposeUiNode.Companion
                    val constructor5 = nodeCompanion2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor5)
                    } else {
                        composer.useNode()
                    }
                    val composer6 = Updater.constructor_impl(composer)
                    val function5 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion2, composer6, policy5, composer6, currentCompositionLocalMap5)
                    if (composer6.getInserting() || composer6.rememberedValue() != hashCode5) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode5, composer6, hashCode5, function5)
                    }
                    Updater.set_impl_2(composer6, modifier6, nodeCompanion2.getSetModifier())
                    val titleMedium2 = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                    val semiBold2 = FontWeight.Companion.getSemiBold()
                    TextKt.Text_Nvy7gAk(
                        "TabletPortrait",
                        PaddingKt.`padding_qDBjuR0$default`(companion7, 0.0f, Dp.constructor_impl(f1), 0.0f, 0.0f, 13, null),
                        0L, null, 0L, null, semiBold2, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium2,
                        composer, 1572918, 0, 131004
                    )
                    val policy6 = ColumnKt.columnMeasurePolicy(
                        arrangement2.spacedBy_0680j_4(Dp.constructor_impl(f1)),
                        alignment2.getStart(), composer, 6
                    )
                    val hashCode6 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap6 = composer.getCurrentCompositionLocalMap()
                    val modifier7 = ComposedModifierKt.materializeModifier(composer, companion7)
                    val constructor6 = nodeCompanion2.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor6)
                    } else {
                        composer.useNode()
                    }
                    val composer7 = Updater.constructor_impl(composer)
                    val function6 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion2, composer7, policy6, composer7, currentCompositionLocalMap6)
                    if (composer7.getInserting() || composer7.rememberedValue() != hashCode6) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode6, composer7, hashCode6, function6)
                    }
                    Updater.set_impl_2(composer7, modifier7, nodeCompanion2.getSetModifier())
                    composer.startReplaceGroup(-1080661942)
                    // TabletPortrait rows and labels follow the enum's declaration order.
                    for (tabletPortrait in TabletPortrait.entries) {
                        val rowModifierBase = Modifier.Companion
                        val rowModifier = SizeKt.`fillMaxWidth$default`(rowModifierBase, 0.0f, 1, null)
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.getSpaceBetween(),
                            Alignment.Companion.getCenterVertically(), composer, 54
                        )
                        val rowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                        val rowNodeCompanion = ComposeUiNode.Companion
                        val rowConstructor = rowNodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowComposer = Updater.constructor_impl(composer)
                        val rowFunction = ComposeNodeHelper.setMeasurePolicyAndLocals(rowNodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                        if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowHash) {
                            ComposeNodeHelper.applyCompositeKeyHash(rowHash, rowComposer, rowHash, rowFunction)
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, rowNodeCompanion.getSetModifier())
                        val instance = RowScopeInstance
                        val tokenName = formatDeviceOrientationTokenName(tabletPortrait.name)
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            tokenName, RowScope.`weight$default`(instance, rowModifierBase, 1.0f, false, 2, null), 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall1, composer, 0, 0,
                            131068
                        )
                        // One decimal, as in the other blocks, so all values line up in the same
                        // format.
                        val formatted = String.format("%.1f", tabletPortrait.value)
                        val bodySmall2 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            formatted, null, theme1.getColorScheme(composer, i1).getOnSurfaceVariant_0d7_KjU(), null,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2,
                            composer, 24576, 0, 131050
                        )
                        composer.endNode()
                        val bodySmall3 = theme1.getTypography(composer, i1).getBodySmall()
                        val primary = theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU()
                        val sp = TextUnitKt.getSp(10)
                        TextKt.Text_Nvy7gAk(
                            "TabletPortrait.${tabletPortrait.name}.value",
                            PaddingKt.`padding_qDBjuR0$default`(rowModifierBase, Dp.constructor_impl(f1), 0.0f, 0.0f, 0.0f, 14, null),
                            primary, null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodySmall3, composer, 24630, 0, 131048
                        )
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    // The last block, TabletLandscape, again opens a block column and a list
                    // column.
                    val arrangement3 = Arrangement
                    val vertical3 = arrangement3.spacedBy_0680j_4(Dp.constructor_impl(f))
                    val companion10 = Modifier.Companion
                    val alignment3 = Alignment.Companion
                    val policy7 = ColumnKt.columnMeasurePolicy(vertical3, alignment3.getStart(), composer, 6)
                    val hashCode7 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap7 = composer.getCurrentCompositionLocalMap()
                    val modifier8 = ComposedModifierKt.materializeModifier(composer, companion10)
                    val nodeCompanion3 = ComposeUiNode.Companion
                    val constructor7 = nodeCompanion3.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor7)
                    } else {
                        composer.useNode()
                    }
                    val composer8 = Updater.constructor_impl(composer)
                    val function7 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion3, composer8, policy7, composer8, currentCompositionLocalMap7)
                    if (composer8.getInserting() || composer8.rememberedValue() != hashCode7) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode7, composer8, hashCode7, function7)
                    }
                    Updater.set_impl_2(composer8, modifier8, nodeCompanion3.getSetModifier())
                    val titleMedium3 = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                    val semiBold3 = FontWeight.Companion.getSemiBold()
                    TextKt.Text_Nvy7gAk(
                        "TabletLandscape",
                        PaddingKt.`padding_qDBjuR0$default`(companion10, 0.0f, Dp.constructor_impl(f1), 0.0f, 0.0f, 13, null),
                        0L, null, 0L, null, semiBold3, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleMedium3,
                        composer, 1572918, 0, 131004
                    )
                    val policy8 = ColumnKt.columnMeasurePolicy(
                        arrangement3.spacedBy_0680j_4(Dp.constructor_impl(f1)),
                        alignment3.getStart(), composer, 6
                    )
                    val hashCode8 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap8 = composer.getCurrentCompositionLocalMap()
                    val modifier9 = ComposedModifierKt.materializeModifier(composer, companion10)
                    val constructor8 = nodeCompanion3.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor8)
                    } else {
                        composer.useNode()
                    }
                    val composer9 = Updater.constructor_impl(composer)
                    val function8 = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion3, composer9, policy8, composer9, currentCompositionLocalMap8)
                    if (composer9.getInserting() || composer9.rememberedValue() != hashCode8) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode8, composer9, hashCode8, function8)
                    }
                    Updater.set_impl_2(composer9, modifier9, nodeCompanion3.getSetModifier())
                    composer.startReplaceGroup(185408876)
                    // TabletLandscape rows follow the same row, value and label pattern as the
                    // other three blocks.
                    for (tabletLandscape in TabletLandscape.entries) {
                        val rowModifierBase = Modifier.Companion
                        val rowModifier = SizeKt.`fillMaxWidth$default`(rowModifierBase, 0.0f, 1, null)
                        val rowPolicy = RowKt.rowMeasurePolicy(
                            Arrangement.getSpaceBetween(),
                            Alignment.Companion.getCenterVertically(), composer, 54
                        )
                        val rowHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                        val rowLocalMap = composer.getCurrentCompositionLocalMap()
                        val rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier)
                        val rowNodeCompanion = ComposeUiNode.Companion
                        val rowConstructor = rowNodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(rowConstructor)
                        } else {
                            composer.useNode()
                        }
                        val rowComposer = Updater.constructor_impl(composer)
                        val rowFunction = ComposeNodeHelper.setMeasurePolicyAndLocals(rowNodeCompanion, rowComposer, rowPolicy, rowComposer, rowLocalMap)
                        if (rowComposer.getInserting() || rowComposer.rememberedValue() != rowHash) {
                            ComposeNodeHelper.applyCompositeKeyHash(rowHash, rowComposer, rowHash, rowFunction)
                        }
                        Updater.set_impl_2(rowComposer, rowMaterialized, rowNodeCompanion.getSetModifier())
                        val instance = RowScopeInstance
                        val tokenName = formatDeviceOrientationTokenName(tabletLandscape.name)
                        val theme1 = MaterialTheme
                        val i1 = MaterialTheme.`$stable`
                        val bodySmall1 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            tokenName, RowScope.`weight$default`(instance, rowModifierBase, 1.0f, false, 2, null), 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall1, composer, 0, 0,
                            131068
                        )
                        // Values are shown with one decimal, as in the other blocks.
                        val formatted = String.format("%.1f", tabletLandscape.value)
                        val bodySmall2 = theme1.getTypography(composer, i1).getBodySmall()
                        TextKt.Text_Nvy7gAk(
                            formatted, null, theme1.getColorScheme(composer, i1).getOnSurfaceVariant_0d7_KjU(), null,
                            TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall2,
                            composer, 24576, 0, 131050
                        )
                        composer.endNode()
                        val bodySmall3 = theme1.getTypography(composer, i1).getBodySmall()
                        val primary = theme1.getColorScheme(composer, i1).getPrimary_0d7_KjU()
                        val sp = TextUnitKt.getSp(10)
                        TextKt.Text_Nvy7gAk(
                            "TabletLandscape.${tabletLandscape.name}.value",
                            PaddingKt.`padding_qDBjuR0$default`(rowModifierBase, Dp.constructor_impl(f1), 0.0f, 0.0f, 0.0f, 14, null),
                            primary, null, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            bodySmall3, composer, 24630, 0, 131048
                        )
                    }
                    // Ends the group around the TabletLandscape rows.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    // Three closes are needed here: the TabletLandscape list, its block column,
                    // and finally the outer padded column opened at the start of this branch.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the semantic colors section as a lazy list item.
            22 -> {
                val lazyItemScope2 = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue15 = p3 as Int
                if (composer.shouldExecute(intValue15 and 0x11 != 16, intValue15 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            255255496,
                            intValue15,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$255255496.<anonymous> (TokenShowcaseView.kt:59)"
                        )
                    }
                    // The whole section comes from SemanticColorsSection; this body only adds the
                    // skip check and tracing.
                    SemanticColorsSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the dimensions usage panel: a bold Usage heading, a muted subtitle and a
            // surface with the dimension code sample.
            23 -> {
                val columnScope6 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue16 = p3 as Int
                if (composer.shouldExecute(intValue16 and 0x11 != 16, intValue16 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            761748847,
                            intValue16,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$761748847.<anonymous> (TokenShowcaseView.kt:633)"
                        )
                    }
                    val companion20 = Modifier.Companion
                    val modifierPadding8 = PaddingKt.padding_3ABfNKs(companion20, Dp.constructor_impl(20f))
                    val measurePolicy13 = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f)),
                        Alignment.Companion.getStart(), composer, 6
                    )
                    val hashCode15 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap15 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier15 = ComposedModifierKt.materializeModifier(composer, modifierPadding8)
                    val companion21 = ComposeUiNode.Companion
                    val constructor15 = companion21.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor15)
                    } else {
                        composer.useNode()
                    }
                    val composer17 = Updater.constructor_impl(composer)
                    val function215 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion21, composer17, measurePolicy13, composer17, currentCompositionLocalMap15)
                    if (composer17.getInserting() || composer17.rememberedValue() != hashCode15) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode15, composer17, hashCode15, function215)
                    }
                    Updater.set_impl_2(composer17, modifierMaterializeModifier15, companion21.getSetModifier())
                    val materialTheme8 = MaterialTheme
                    val i10 = MaterialTheme.`$stable`
                    val titleMedium = materialTheme8.getTypography(composer, i10).getTitleMedium()
                    TextKt.Text_Nvy7gAk(
                        "Usage", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme8.getTypography(composer, i10).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "How to use Dimension tokens in your code:", null,
                        materialTheme8.getColorScheme(composer, i10).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // Same full-width 8 dp rounded surface as the other usage panels, filled with
                    // the dimensionsUsageCodeContent lambda.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.`fillMaxWidth$default`(companion20, 0.0f, 1, null),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8f)),
                        materialTheme8.getColorScheme(composer, i10).getSurface_0d7_KjU(), 0L, 0.0f, 0.0f, null,
                        `ComposableSingletons$TokenShowcaseViewKt`.dimensionsUsageCodeContent, composer, 12582918, 120
                    )
                    // Closes the single padded column opened in this branch.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the gradient stops section as a lazy list item.
            24 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue17 = p3 as Int
                if (composer.shouldExecute(intValue17 and 0x11 != 16, intValue17 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1336336959,
                            intValue17,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$1336336959.<anonymous> (TokenShowcaseView.kt:63)"
                        )
                    }
                    // All content comes from GradientStopsSection.
                    GradientStopsSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the dimensions card body: a title, a subtitle and one row per DimensionsToken
            // entry.
            25 -> {
                val columnScope7 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue18 = p3 as Int
                if (composer.shouldExecute(intValue18 and 0x11 != 16, intValue18 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1999416870,
                            intValue18,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$1999416870.<anonymous> (TokenShowcaseView.kt:670)"
                        )
                    }
                    val companion22 = Modifier.Companion
                    val modifierPadding9 = PaddingKt.padding_3ABfNKs(companion22, Dp.constructor_impl(20f))
                    val arrangement = Arrangement
                    val vertical10 = arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f))
                    val alignment = Alignment.Companion
                    val measurePolicy14 = ColumnKt.columnMeasurePolicy(vertical10, alignment.getStart(), composer, 6)
                    val hashCode16 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap16 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier16 = ComposedModifierKt.materializeModifier(composer, modifierPadding9)
                    val companion23 = ComposeUiNode.Companion
                    val constructor16 = companion23.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor16)
                    } else {
                        composer.useNode()
                    }
                    val composer18 = Updater.constructor_impl(composer)
                    val function216 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion23, composer18, measurePolicy14, composer18, currentCompositionLocalMap16)
                    if (composer18.getInserting() || composer18.rememberedValue() != hashCode16) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode16, composer18, hashCode16, function216)
                    }
                    Updater.set_impl_2(composer18, modifierMaterializeModifier16, companion23.getSetModifier())
                    val materialTheme9 = MaterialTheme
                    val i11 = MaterialTheme.`$stable`
                    val titleLarge = materialTheme9.getTypography(composer, i11).getTitleLarge()
                    TextKt.Text_Nvy7gAk(
                        "Dimensions", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleLarge, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme9.getTypography(composer, i11).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "Spacing and dimension tokens for layout and padding", null,
                        materialTheme9.getColorScheme(composer, i11).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // Dimension rows are spaced 16 dp apart in the inner column, the same as
                    // corner radius rows.
                    val measurePolicy15 = ColumnKt.columnMeasurePolicy(
                        arrangement.spacedBy_0680j_4(Dp.constructor_impl(16f)),
                        alignment.getStart(), composer, 6
                    )
                    val hashCode17 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap17 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier17 = ComposedModifierKt.materializeModifier(composer, companion22)
                    val constructor17 = companion23.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor17)
                    } else {
                        composer.useNode()
                    }
                    val composer19 = Updater.constructor_impl(composer)
                    val function217 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion23, composer19, measurePolicy15, composer19, currentCompositionLocalMap17)
                    if (composer19.getInserting() || composer19.rememberedValue() != hashCode17) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode17, composer19, hashCode17, function217)
                    }
                    Updater.set_impl_2(composer19, modifierMaterializeModifier17, companion23.getSetModifier())
                    // The rows sit in one replace group since their number follows the
                    // DimensionsToken entries.
                    composer.startReplaceGroup(-607533478)
                    // Rows follow enum declaration order; with no entries the list column is still
                    // created and closed.
                    val it7 = DimensionsToken.entries.iterator()
                    while (it7.hasNext()) {
                        DimensionsTokenRow(it7.next(), composer, 0)
                    }
                    // Ends the group, then the two endNode calls close the inner list and the
                    // outer column in that order.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the palette section as a lazy list item.
            26 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue19 = p3 as Int
                if (composer.shouldExecute(intValue19 and 0x11 != 16, intValue19 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            778352896,
                            intValue19,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$778352896.<anonymous> (TokenShowcaseView.kt:67)"
                        )
                    }
                    // All content comes from PaletteSection.
                    PaletteSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Shows the spatial system section as a lazy list item.
            27 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue20 = p3 as Int
                if (composer.shouldExecute(intValue20 and 0x11 != 16, intValue20 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            220368833,
                            intValue20,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$220368833.<anonymous> (TokenShowcaseView.kt:71)"
                        )
                    }
                    // All content comes from SpatialSystemSection.
                    SpatialSystemSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Builds the border width and corner radius usage panel: a bold Usage heading, a muted
            // subtitle and a surface with that code sample.
            28 -> {
                val columnScope8 = p1 as ColumnScope
                val composer = p2 as Composer
                val intValue21 = p3 as Int
                if (composer.shouldExecute(intValue21 and 0x11 != 16, intValue21 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1125771952,
                            intValue21,
                            -1,
                            "com.galsavik.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$1125771952.<anonymous> (TokenShowcaseView.kt:752)"
                        )
                    }
                    val companion24 = Modifier.Companion
                    val modifierPadding10 = PaddingKt.padding_3ABfNKs(companion24, Dp.constructor_impl(20f))
                    val measurePolicy16 = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12f)),
                        Alignment.Companion.getStart(), composer, 6
                    )
                    val hashCode18 = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val currentCompositionLocalMap18 = composer.getCurrentCompositionLocalMap()
                    val modifierMaterializeModifier18 = ComposedModifierKt.materializeModifier(composer, modifierPadding10)
                    val companion25 = ComposeUiNode.Companion
                    val constructor18 = companion25.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor18)
                    } else {
                        composer.useNode()
                    }
                    val composer20 = Updater.constructor_impl(composer)
                    val function218 = ComposeNodeHelper.setMeasurePolicyAndLocals(companion25, composer20, measurePolicy16, composer20, currentCompositionLocalMap18)
                    if (composer20.getInserting() || composer20.rememberedValue() != hashCode18) {
                        ComposeNodeHelper.applyCompositeKeyHash(hashCode18, composer20, hashCode18, function218)
                    }
                    Updater.set_impl_2(composer20, modifierMaterializeModifier18, companion25.getSetModifier())
                    val materialTheme10 = MaterialTheme
                    val i12 = MaterialTheme.`$stable`
                    val titleMedium = materialTheme10.getTypography(composer, i12).getTitleMedium()
                    TextKt.Text_Nvy7gAk(
                        "Usage", null, 0L, null, 0L, null, FontWeight.Companion.getBold(), null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleMedium, composer, 1572870, 0, 131006
                    )
                    val bodySmall = materialTheme10.getTypography(composer, i12).getBodySmall()
                    TextKt.Text_Nvy7gAk(
                        "How to use Border Width and Corner Radius tokens:", null,
                        materialTheme10.getColorScheme(composer, i12).getOnSurfaceVariant_0d7_KjU(), null, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 6, 0, 131066
                    )
                    // The surface matches the other usage panels and is filled with the
                    // borderUsageCodeContent lambda.
                    SurfaceKt.Surface_T9BRK9s(
                        SizeKt.`fillMaxWidth$default`(companion24, 0.0f, 1, null),
                        RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8f)),
                        materialTheme10.getColorScheme(composer, i12).getSurface_0d7_KjU(), 0L, 0.0f, 0.0f, null,
                        `ComposableSingletons$TokenShowcaseViewKt`.borderUsageCodeContent, composer, 12582918, 120
                    )
                    // Only the padded column was opened here, so one endNode balances it.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Fallback for every kind outside 0 to 28; it expects a LazyItemScope and shows
                // the corner radius section.
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val intValue22 = p3 as Int
                // Uses the same skip rule as the other lazy item kinds, so an unchanged item can
                // keep its earlier content.
                if (composer.shouldExecute(intValue22 and 0x11 != 16, intValue22 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -337615230,
                            intValue22,
                            -1,
                            "com.telnevel.figma.tokens.android.tokens.showcase.ComposableSingletons\$TokenShowcaseViewKt.lambda\$-337615230.<anonymous> (TokenShowcaseView.kt:75)"
                        )
                    }
                    // All content comes from CornerRadiusSection.
                    CornerRadiusSection(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // The fallback returns Unit like every other branch, so invoke never returns
                // anything else.
                Unit
            }
        }
    }
}
