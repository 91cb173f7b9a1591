/*
 * Turns one integer, fixed at construction, into one piece of preview UI drawn with Compose. A
 * caller calls invoke with three untyped arguments: a receiver scope or list item, the current
 * Composer, and an Int of change flags. invoke casts the first argument to the type its kind
 * branch expects and hands all three to render. render runs the branch's composable lambda on that
 * composer, and the result is always Unit. Each kind from 0 to 28 has its own branch, any other
 * value takes the final branch, and some branches pass their work on to the private draw helpers
 * at the end of the class.
 */
package com

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.ui.components.PreviewProductCell
import com.galsavik.ui.components.`ListTappableKt$ListTappableHorizontalPreview$Card`
import com.galsavik.ui.components.`ListTappableKt$ListTappableVerticalPreview$Restaurant`
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcAccessibilityDefault32
import com.ralnotra.compose.ui.figmaexport.IcChevronRightDefault32
import com.ralnotra.compose.ui.figmaexport.IcQuestionDefault32
import com.ralnotra.compose.ui.figmaexport.IcSearchDefault32
import com.ralnotra.compose.ui.figmaexport.IcTick20
import com.ralnotra.compose.ui.figmaexport.MymLogoLightArJo
import com.ralnotra.compose.ui.figmaexport.MymLogoLightDefault
import com.ralnotra.compose.ui.figmaexport.MymLogoLightEt
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.gmal.design_assets.Assets
import com.telnevel.figma.tokens.android.tokens.IconSize
import kotlin.jvm.functions.Function3
import shared.ui.components.previewSheetContent

/**
 * kind is read only inside invoke and never changes, so each instance always draws the same
 * content. Implementing Function3 lets the object be passed wherever a plain three-argument
 * function is accepted.
 */
class PreviewLambdaDispatcher(
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The argument types are fixed by position: p2 must be a Composer and p3 an Int, and p1 must
     * match whatever the current kind casts it to. Any other type, or null, makes the cast throw
     * before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The composer is not stored. It is passed straight through render into the content
        // lambda, so drawing happens inside whatever composition the caller is running.
        val composer = p2 as Composer
        val changed = p3 as Int
        // Only the values 0 to 28 have their own branch. Negative numbers and anything above 28
        // fall to else, which needs an AnimatedVisibilityScope as p1. For example, kind 29 with a
        // BoxScope argument throws a ClassCastException.
        when (kind) {
            0 -> {
                // Kinds 0, 1 and 2 have the same body: each casts p1 to Product2 and shows it in a
                // PreviewProductCell.
                render(p1 as Product2, composer, changed) { product ->
                    PreviewProductCell(product = product)
                }
            }
            1 -> {
                render(p1 as Product2, composer, changed) { product ->
                    PreviewProductCell(product = product)
                }
            }
            2 -> {
                render(p1 as Product2, composer, changed) { product ->
                    PreviewProductCell(product = product)
                }
            }
            3 -> {
                // Kinds 3 through 10 all draw the same accessibility icon, tinted with
                // foregroundPrimary. The BoxScope cast only checks the argument's type, because
                // the lambda never reads it.
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            4 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            5 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            6 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            7 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            8 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            9 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            10 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcAccessibilityDefault32(tint = Colors.foregroundPrimary())
                }
            }
            11 -> {
                render(p1 as `ListTappableKt$ListTappableVerticalPreview$Restaurant`, composer, changed) { restaurant ->
                    val styles = GalsaVikTypographyStyles
                    // Inside the Row, the Column takes weight 1f, so the texts fill the space the
                    // chevron does not use and the chevron stays at its own width on the trailing
                    // edge.
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Content
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(text = restaurant.name, style = styles.body18Bold)
                            // The address and distance are joined with a bullet between them. For
                            // example, address "Main St" and distance "1 km" give "Main St • 1
                            // km".
                            Text(text = "${restaurant.address} • ${restaurant.distance}", style = styles.body14Regular)
                        }

                        // Chevron icon
                        Icon(
                            imageVector = MaterialIcons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null
                        )
                    }
                }
            }
            12 -> {
                render(p1 as `ListTappableKt$ListTappableHorizontalPreview$Card`, composer, changed) { card ->
                    val styles = GalsaVikTypographyStyles
                    // Kind 12 fills the available width and stacks the card title above its
                    // description, with a gap of Dimensions.xs between the two lines.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(Dimensions.xs),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = card.title, style = styles.body18Bold)
                        Text(text = card.description, style = styles.body14Regular)
                    }
                }
            }
            13 -> {
                render(p1 as BoxScope, composer, changed) {
                    // The icon's side comes from IconSize.l.value turned into dp, so a value of 32
                    // gives a 32.dp square.
                    Assets.FeelGoodOutlined.IcFindMeIosDefault32.toIcon(modifier = Modifier.size(IconSize.l.value.dp))
                }
            }
            14 -> {
                render(p1 as BoxScope, composer, changed) {
                    // The height is fixed at 40.dp. wrapContentWidth lets the logo measure its own
                    // width instead of taking the incoming width constraint. Kinds 15, 17 and 20
                    // use this same call.
                    Icons.MymLogoLightDefault(modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" })
                }
            }
            15 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.MymLogoLightDefault(modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" })
                }
            }
            16 -> {
                render(p1 as BoxScope, composer, changed) {
                    // Kinds 16, 19 and 23 draw this same chevron. Kind 25 draws an equivalent one
                    // through drawChevronButton.
                    Icons.IcChevronRightDefault32(modifier = Modifier.semantics { contentDescription = "" }, tint = Colors.foregroundPrimary())
                }
            }
            17 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.MymLogoLightDefault(modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" })
                }
            }
            18 -> {
                render(p1 as BoxScope, composer, changed) {
                    // Kinds 18 and 21 both draw the question icon with the primary foreground
                    // tint.
                    Icons.IcQuestionDefault32(tint = Colors.foregroundPrimary())
                }
            }
            19 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcChevronRightDefault32(modifier = Modifier.semantics { contentDescription = "" }, tint = Colors.foregroundPrimary())
                }
            }
            20 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.MymLogoLightDefault(modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" })
                }
            }
            21 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcQuestionDefault32(tint = Colors.foregroundPrimary())
                }
            }
            22 -> {
                render(p1 as BoxScope, composer, changed) {
                    // This differs from kind 14 only in which logo variant it draws. The size and
                    // semantics chain is the same.
                    Icons.MymLogoLightEt(modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" })
                }
            }
            23 -> {
                render(p1 as BoxScope, composer, changed) {
                    Icons.IcChevronRightDefault32(modifier = Modifier.semantics { contentDescription = "" }, tint = Colors.foregroundPrimary())
                }
            }
            24 -> {
                // In kinds 24 to 26, the lambda's it is the BoxScope that was cast from p1, and it
                // is forwarded to the matching helper.
                render(p1 as BoxScope, composer, changed) { drawLoyaltyLogo(it) }
            }
            25 -> {
                render(p1 as BoxScope, composer, changed) { drawChevronButton(it) }
            }
            26 -> {
                render(p1 as BoxScope, composer, changed) { drawSearchIcon(it) }
            }
            27 -> {
                render(p1 as ColumnScope, composer, changed) {
                    // Kind 27 fills the ColumnScope receiver with sample sheet content of 20 lines
                    // and fixed title and subtitle strings.
                    previewSheetContent(
                        title = "Bottom Sheet Content",
                        subtitle = "Tap the handle to cycle through states",
                        numberOfLines = 20
                    )
                }
            }
            28 -> {
                // Kind 28 passes its ColumnScope to drawSheetSample, which draws a longer, 30-line
                // variant.
                render(p1 as ColumnScope, composer, changed) { drawSheetSample(it) }
            }
            else -> {
                // This is the only branch that casts to AnimatedVisibilityScope. It draws the
                // 20-size tick icon in the on-brand foreground colour, with no content
                // description.
                render(p1 as AnimatedVisibilityScope, composer, changed) {
                    Icons.IcTick20(contentDescription = null, tint = Colors.foregroundColorOnBrand())
                }
            }
        }
        // The return value is the same for every kind. Callers learn nothing from it, and all of
        // the work is the UI emitted through the composer.
        return Unit
    }

    /**
     * Runs [content] on the given [composer]: a `@Composable (T) -> Unit` is compiled to a
     * `(T, Composer, Int) -> Unit`, so it can be invoked with the composer passed to [invoke].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> render(arg: T, composer: Composer, changed: Int, content: @Composable (T) -> Unit) {
        (content as (T, Composer, Int) -> Unit).invoke(arg, composer, changed)
    }

    /**
     * This uses the same height, width and semantics chain as the logo branches above, but draws
     * the MymLogoLightArJo variant. The scope argument is only there to fit the BoxScope lambda
     * passed in kind 24.
     */
    @Composable
    private fun drawLoyaltyLogo(scope: BoxScope) {
        val modifier = Modifier.height(40.dp).wrapContentWidth().semantics { contentDescription = "" }
        Icons.MymLogoLightArJo(modifier = modifier)
    }

    /**
     * This is called only from kind 25. It produces the same chevron as kinds 16, 19 and 23.
     */
    @Composable
    private fun drawChevronButton(scope: BoxScope) {
        Icons.IcChevronRightDefault32(modifier = Modifier.semantics { contentDescription = "" }, tint = Colors.foregroundPrimary())
    }

    /**
     * This is called only from kind 26. It draws the search icon with the primary foreground tint
     * and sets no modifier.
     */
    @Composable
    private fun drawSearchIcon(scope: BoxScope) {
        Icons.IcSearchDefault32(tint = Colors.foregroundPrimary())
    }

    /**
     * This is called only from kind 28. Compared with kind 27, it changes the title and subtitle
     * and raises the line count from 20 to 30.
     */
    @Composable
    private fun drawSheetSample(scope: ColumnScope) {
        previewSheetContent(
            title = "Landscape Sheet (50% width)",
            subtitle = "Left-aligned with padding",
            numberOfLines = 30
        )
    }
}
