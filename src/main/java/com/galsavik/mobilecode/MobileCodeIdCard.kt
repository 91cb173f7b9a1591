/*
 * Draws an identity card on a gold rounded background. The card shows a letter-spaced short code,
 * a QR image, a title, and a tappable info row, in a landscape or a portrait arrangement.
 * MobileCodeIdCard works out one test tag and an orientation flag, then passes every argument on
 * to LandscapeContent or PortraitContent. Both layouts build from the same private pieces in
 * different orders and type sizes. The tag travels down to QrTile, where it becomes the idPath of
 * CodeImage, so the image's identifier is built from the card's. No state is held here; each
 * recomposition rebuilds the card from its parameters.
 */
package com.galsavik.mobilecode

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.ui.dynamicOrientationValue
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * Callers pass idPath as the prefix of the card's test tag. The click handler and content
 * description belong to the info row only, not to the whole card.
 */
@Composable
fun MobileCodeIdCard(
    idPath: String,
    shortCode: String,
    barCodeContent: String,
    title: String,
    subtitle: String,
    infoContentDescription: String,
    onInfoClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag is the id path followed by the simplified name of this composable.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // If enclosingMethod or its name is null, the tag is idPath followed by a bare slash.
    val tag = "$idPath/${composableName ?: ""}"
    // isLandscape is whichever of false and true dynamicOrientationValue picks; the branch below
    // treats true as the landscape layout.
    val isLandscape = dynamicOrientationValue(false, true)

    // The background comes before padding, so the gold fill also covers the Dimensions.m inset
    // around the content.
    Column(
        modifier = modifier
            .testTag(tag)
            .fillMaxWidth()
            .background(
                color = GalsaVikColors.Fill.Constant.brandGold(),
                shape = RoundedCornerShape(Radius.l),
            )
            .padding(Dimensions.m),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isLandscape) {
            LandscapeContent(
                tag = tag,
                shortCode = shortCode,
                barCodeContent = barCodeContent,
                title = title,
                subtitle = subtitle,
                infoContentDescription = infoContentDescription,
                onInfoClick = onInfoClick,
            )
        } else {
            PortraitContent(
                tag = tag,
                shortCode = shortCode,
                barCodeContent = barCodeContent,
                title = title,
                subtitle = subtitle,
                infoContentDescription = infoContentDescription,
                onInfoClick = onInfoClick,
            )
        }
    }
}

/**
 * The weighted flag controls the text width. When true, the text takes all width left after the
 * icon, so the icon sits at the row's end. When false, the text is only as wide as its content and
 * the icon follows right after it.
 */
@Composable
private fun InfoRow(
    text: String,
    description: String,
    onClick: () -> Unit,
    weighted: Boolean,
) {
    // The click and semantics modifiers come before the padding, so the vertical padding is part
    // of the tap area. mergeDescendants makes the text and icon one accessibility node that
    // carries the given description.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { this.contentDescription = description }
            .padding(vertical = Dimensions.xxs),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            modifier = if (weighted) {
                Modifier.weight(1f)
            } else {
                Modifier
            },
            style = GalsaVikTypographyStyles.interface14Bold.copy(
                color = GalsaVikColors.Text.Constant.dark(),
            ),
        )
        // The icon uses the same dark tint as the text, so the pair reads as one control.
        Assets.MonotoneIconsComponents.Information.toIcon(
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon16),
            tint = GalsaVikColors.Text.Constant.dark(),
        )
    }
}

/**
 * Places the QR tile at the start. Beside it is a column holding the code, the title and the info
 * row.
 */
@Composable
private fun LandscapeContent(
    tag: String,
    shortCode: String,
    barCodeContent: String,
    title: String,
    subtitle: String,
    infoContentDescription: String,
    onInfoClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
        verticalAlignment = Alignment.Top,
    ) {
        // QrTile has a fixed size, so the weighted column next to it receives the remaining row
        // width after the Dimensions.m gap.
        QrTile(tag = tag, barCodeContent = barCodeContent)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.Start,
        ) {
            ShortCodeText(
                shortCode = shortCode,
                style = GalsaVikTypographyStyles.title48Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth(),
            )
            TitleText(
                title = title,
                style = GalsaVikTypographyStyles.title24Bold,
            )
            InfoRow(
                text = subtitle,
                description = infoContentDescription,
                onClick = onInfoClick,
                weighted = true,
            )
        }
    }
}

/**
 * Centres the code above the QR tile. The title and info row go underneath, aligned to the start,
 * with a smaller title style than the landscape layout uses.
 */
@Composable
private fun PortraitContent(
    tag: String,
    shortCode: String,
    barCodeContent: String,
    title: String,
    subtitle: String,
    infoContentDescription: String,
    onInfoClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimensions.m),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ShortCodeText(
                shortCode = shortCode,
                style = GalsaVikTypographyStyles.title48Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            QrTile(tag = tag, barCodeContent = barCodeContent)
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(
                title = title,
                style = GalsaVikTypographyStyles.title20Bold,
            )
            InfoRow(
                text = subtitle,
                description = infoContentDescription,
                onClick = onInfoClick,
                weighted = false,
            )
        }
    }
}

@Composable
private fun QrTile(
    tag: String,
    barCodeContent: String,
) {
    // The background is drawn first, then the clip, then the padding. So the 175dp tile keeps its
    // rounded surface, and the code is drawn inside it in 175 - 2 × 11 = 153dp.
    CodeImage(
        idPath = tag,
        modifier = Modifier
            .size(175.dp)
            .background(
                color = GalsaVikColors.Fill.Surface.mainLayer(true),
                shape = RoundedCornerShape(Radius.s),
            )
            .clip(RoundedCornerShape(Radius.s))
            .padding(11.dp),
        code = barCodeContent,
        version = CodeVersions.QR,
    )
}

@Composable
private fun ShortCodeText(
    shortCode: String,
    style: TextStyle,
    textAlign: TextAlign,
    modifier: Modifier,
) {
    // A space is inserted between each character, so "AB12" is shown as "A B 1 2". An empty
    // shortCode gives empty text.
    Text(
        text = shortCode.toCharArray().joinToString(separator = " "),
        modifier = modifier,
        style = style.copy(
            color = GalsaVikColors.Text.Constant.dark(),
            textAlign = textAlign,
        ),
    )
}

@Composable
private fun TitleText(
    title: String,
    style: TextStyle,
) {
    // Filling the width lets a long title wrap across the whole column instead of shrinking to fit
    // its content.
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        style = style.copy(
            color = GalsaVikColors.Text.Constant.dark(),
        ),
    )
}
