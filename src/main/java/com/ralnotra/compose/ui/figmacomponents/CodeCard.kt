package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.CodeImage
import com.ralnotra.compose.ui.components.ShowAndGo
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.Headline4
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale800
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.telnevel.figma.tokens.android.tokens.CornerRadius
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 * A composable for displaying a code card with optional text, image, or "Show & Go" content.
 *
 * The `CodeCard` component is a customizable card that can display various elements like a code image,
 * headline, title, or "Show & Go" content, based on the provided parameters. It supports
 * both QR code and barcode versions, and allows for customizable dimensions and visibility based on input flags.
 *
 * @param idPath The identifier path used to build the test tags.
 * @param modifier Optional modifier for this composable, allowing customization of layout, size, or styling.
 * @param headline Optional headline text. Shown as Headline4 when [codeTextSize] is [CodeTextSize.SMALL], otherwise as Headline2.
 * @param codeImage Optional code image to be displayed. Only shown when [version] is not [CodeVersions.SHOW_AND_GO].
 * @param codeContentDescription Description of the code for accessibility purposes.
 * @param title Optional title displayed on the card.
 * @param showAndGoText Optional text displayed for "Show & Go" mode.
 * @param showAndGoSecondary Optional secondary text displayed for "Show & Go" mode.
 * @param version Type of code to display, such as [CodeVersions.QR], [CodeVersions.BARCODE], or [CodeVersions.SHOW_AND_GO].
 * @param dp Optional size (in Dp) of the code. Only used for [CodeVersions.QR] and [CodeVersions.SHOW_AND_GO]; defaults to 112.dp.
 * @param isVisibilityEnabled Flag to indicate whether the code associated with the card is visible. If `false`, the code is displayed more transparent.
 * @param codeTextSize Size of the headline (either SMALL or LARGE).
 */
@Composable
fun CodeCard(
    idPath: String,
    modifier: Modifier = Modifier,
    headline: String? = null,
    codeImage: String? = null,
    codeContentDescription: String,
    title: String? = null,
    showAndGoText: String? = null,
    showAndGoSecondary: String? = null,
    version: CodeVersions,
    dp: Dp? = null,
    isVisibilityEnabled: Boolean = true,
    codeTextSize: CodeTextSize
)
{
    // Name of the enclosing composable, taken from an anonymous object's enclosing method
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Child composables get this tag as their idPath. If enclosingMethod is null, the name is
    // empty and the tag ends in a bare slash, e.g. "path/".
    val customTestTag =  "$idPath/$composableName"

    // Calculate the opacity based on the visibility flag
    val alpha = if (isVisibilityEnabled) 1f else 0.04f
    // Merging descendants with a single contentDescription makes screen readers announce only
    // codeContentDescription. Every child clears its own semantics, so nothing else is read.
    Column(modifier = modifier.semantics(mergeDescendants = true) {
        contentDescription = codeContentDescription
    }
        .background(color = Colors.uiPaletteGreyscaleWhite(), shape = RoundedCornerShape(CornerRadius.m.value.dp))
        .padding(all = SpatialSystem.medium.value.dp)
        .testTag(customTestTag),
        verticalArrangement = Arrangement.spacedBy(space = SpatialSystem.medium.value.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A val assigned inside the when must be set on every branch. A new CodeVersions value
        // without a branch therefore fails to compile.
        val codeModifier: Modifier
        when (version) {
            CodeVersions.QR, CodeVersions.SHOW_AND_GO -> {
                // Square code, 112.dp per side when dp is null. The same alpha dims it when
                // visibility is off.
                codeModifier = Modifier
                    .clearAndSetSemantics { }
                    .alpha(alpha)
                    .size(dp ?:112.dp)
            }
            // Fills the available width with height kept at 10:3. For example, 300.dp wide gives
            // 90.dp tall. The dp argument is ignored here.
            CodeVersions.BARCODE -> {
                codeModifier = Modifier
                    .clearAndSetSemantics { }
                    .alpha(alpha)
                    .aspectRatio(ratio = 10f / 3f)
                    .fillMaxWidth()
            }
        }
        // SHOW_AND_GO never shows codeImage, and null texts become empty strings. For QR and
        // BARCODE, a null codeImage leaves no code shown at all.
        if (version == CodeVersions.SHOW_AND_GO) {
            ShowAndGo(
                idPath = customTestTag,
                modifier = codeModifier,
                day = showAndGoText ?: "",
                month = showAndGoSecondary ?: ""
            )
        } else if (codeImage != null) {
            CodeImage(
                idPath = customTestTag,
                modifier = codeModifier,
                code = codeImage,
                version = version
            )
        }
        // Title and headline are hidden from accessibility and faded by the same alpha as the
        // code.
        Column(
            modifier = Modifier
                .clearAndSetSemantics { }
                .alpha(alpha = alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is drawn above the headline when both are given.
            if (title != null) {
                TextMediumRegular(
                    idPath = customTestTag,
                    text = title,
                    color = Colors.uiPaletteGreyscale800(),
                    textAlign = TextAlign.Center
                )
            }
            // The headline is always limited to one line. Only SMALL picks Headline4, and any
            // other size gets Headline2.
            if (headline != null) {
                if (codeTextSize == CodeTextSize.SMALL) {
                    Headline4(
                        idPath = customTestTag,
                        text = headline,
                        color = Colors.uiPaletteGreyscale800(),
                        maxLines = 1
                    )
                } else {
                    Headline2(
                        idPath = customTestTag,
                        text = headline,
                        maxLines = 1,
                        color = Colors.uiPaletteGreyscale800()
                    )
                }
            }
        }
    }
}
