/*
 * Renders a tappable shortcut card with an icon over a centred label. ShortcutCard wraps
 * ShortcutCardContent in an McCard, runs onShow when the card enters composition, and exposes
 * onClick both as the card's touch handler and as an accessibility click action on one merged
 * semantics node. The card's idPath gets this composable's own method name appended, while the
 * content children receive the caller's idPath unchanged.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ralnotra.compose.ui.components.AppImage
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallBold
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscale900
import com.ralnotra.compose.ui.figmaexport.uiPaletteGreyscaleWhite
import com.ralnotra.compose.ui.utils.ResourceMapper

import quavaza.platform_compose.R

import shared.utils.simplifyMethodName
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

@Composable
fun ShortcutCard(
    idPath: String,
    modifier: Modifier,
    text: String,
    icon: String,
    imageContentDescription: String,
    onClick: () -> Unit,
    onShow: () -> Unit
) {
    // The anonymous object's enclosing method yields this composable's name for the card id
    val composableName = object {}.javaClass.enclosingMethod
        ?.name
        ?.simplifyMethodName() ?: ""
    // Keyed on Unit, so onShow runs once each time the card enters composition. Recomposition does
    // not rerun it, even with a new onShow lambda.
    LaunchedEffect(Unit) { onShow() }
    // mergeDescendants makes the whole card one accessibility node. Its click action calls onClick
    // and returns true to report the action as handled.
    McCard(
        idPath = "$idPath/$composableName",
        modifier = modifier.semantics(mergeDescendants = true) { this.onClick { onClick(); true } },
        onClick = onClick
    ) {
        ShortcutCardContent(idPath, text, icon, imageContentDescription)
    }
}

@Composable
fun ShortcutCardContent(
    idPath: String,
    text: String,
    icon: String,
    imageContentDescription: String,
) {
    // This one spacing token sets both the icon's top padding and the padding on every side of the
    // label box.
    val small = SpatialSystem.small

    Column(
        modifier = Modifier.background(Colors.uiPaletteGreyscaleWhite()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // When ResourceMapper finds no drawable for the icon string it returns null, and the
            // elvis falls back to the general square drawable.
            AppImage(
                idPath = idPath,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .size(52.dp)
                    .padding(top = small.value.dp),
                drawableRes = ResourceMapper.fromString(icon, LocalContext.current) ?: R.drawable.im_sq_m_general,
                contentDescription = imageContentDescription,
                contentScale = ContentScale.Inside,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(small.value.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Clearing this label's semantics keeps its text out of the merged card node. The node
            // is then announced through the image's content description.
            TextSmallBold(
                idPath = idPath,
                text = text,
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clearAndSetSemantics { },
                maxLines = 2,
                color = Colors.uiPaletteGreyscale900(),
                textAlign = TextAlign.Center,
            )
            // The empty text with minLines = 2 sits in the same Box as the label. It gives the box
            // at least two lines of height, so one-line and two-line labels produce cards of equal
            // height.
            TextMediumRegular(
                idPath = idPath,
                text = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                maxLines = 2,
                minLines = 2,
                textAlign = TextAlign.Center,
            )
        }
    }
}
