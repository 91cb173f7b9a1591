/*
 * Renders one ingredient row: a thumbnail, a block of name and description text, a chevron control
 * at the end, and a full-width divider underneath. The State value picks each branch. Outage
 * removes click handling, dims the image, swaps the text block for a warning alert plus
 * disabled-coloured text, and hides the chevron. Customized can show an alternate description and
 * a label beside the chevron. Active only changes the chevron border colour. The public composable
 * builds the test tag once and passes it to the image and the alert. The private helpers hold no
 * state and only read their parameters.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import com.galsavik.figma.tokens.android.tokens.BorderWidth
import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.GalsaVikDynamicIconObject
import com.galsavik.figma.tokens.android.tokens.GalsaVikTypographyStyles
import com.galsavik.figma.tokens.android.tokens.Radius
import com.galsavik.figma.tokens.android.tokens.dp
import com.galsavik.ui.AppImage
import com.galsavik.ui.AppImageSource
import com.galsavik.ui.components.AlertInline
import com.galsavik.ui.components.Size
import com.galsavik.ui.components.Type
import com.ralnotra.gmao.design_assets.Assets
import shared.utils.simplifyMethodName

/**
 * Shares its name with the composable below, so callers refer to the enum as IngredientTile.State.
 */
object IngredientTile {
    /**
     * Selection/availability state for ingredient tiles.
     */
    enum class State { Default, Active, Customized, Outage }
}

/**
 * onClick fires only when state is not Outage. Each optional string that is null leaves out its
 * text, or its alert for outageMessage.
 */
@Composable
fun IngredientTile(
    idPath: String,
    name: String,
    imageSource: AppImageSource,
    state: IngredientTile.State,
    modifier: Modifier = Modifier,
    description: String? = null,
    customizedDescription: String? = null,
    customizedLabel: String? = null,
    outageMessage: String? = null,
    onClick: () -> Unit = {},
) {
    // The test tag is the id path followed by the name of this composable
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // When composableName is null, the tag still ends with a slash, for example "screen/list/".
    val testTag = "$idPath/${composableName ?: ""}"
    val isOutage = state == IngredientTile.State.Outage
    // In Outage the column has no click handler and no replaced semantics, so onClick is never
    // called and accessibility services reach the alert and texts one by one.
    val clickableModifier = if (isOutage) {
        Modifier
    } else {
        // clearAndSetSemantics drops the children's semantics, so the whole tappable row is
        // announced by name only, without description, label or chevron.
        Modifier
            .clearAndSetSemantics { contentDescription = name }
            .clickable(onClick = onClick)
    }
    // The click modifier comes after fillMaxWidth, so the tappable area spans the full width,
    // including the divider.
    Column(
        modifier = modifier
            .testTag(testTag)
            .fillMaxWidth()
            .then(clickableModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding is vertical only; horizontal spacing comes from spacedBy between the thumbnail
        // and the rest.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    vertical = Dimensions.m,
                ),
            horizontalArrangement = Arrangement.spacedBy(Dimensions.m),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image shares the tile's own test tag and is drawn at half opacity during an
            // outage.
            AppImage(
                idPath = testTag,
                source = imageSource,
                modifier = Modifier
                    .size(Dimensions.thumbnail)
                    .then(if (isOutage) Modifier.alpha(0.5f) else Modifier),
                scale = ContentScale.Crop,
            )
            // weight(1f) gives this row all the width left after the fixed-size thumbnail. The
            // inner column's weight then pushes the chevron to the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(Dimensions.l),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimensions.xxs),
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (isOutage) {
                        OutageContent(
                            testTag = testTag,
                            name = name,
                            description = description,
                            alertMessage = outageMessage,
                        )
                    } else {
                        DefaultContent(
                            name = name,
                            description = description,
                            state = state,
                            customizedDescription = customizedDescription,
                        )
                    }
                }
                // The chevron is omitted in Outage, so the text column takes the full remaining
                // width.
                if (!isOutage) {
                    ChevronSection(
                        state = state,
                        label = customizedLabel,
                    )
                }
            }
        }
        // Drawn in every state, below the padded row.
        HorizontalDivider(
            color = GalsaVikColors.Border.Common.defaultValue,
        )
    }
}

@Composable
private fun ChevronSection(
    state: IngredientTile.State,
    label: String?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(Dimensions.xs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label shows only in Customized. An Active tile with a non-null label shows no text.
        if (state == IngredientTile.State.Customized && label != null) {
            Text(
                text = label,
                style = GalsaVikTypographyStyles.interface18Regular,
            )
        }
        // Active gets the selected border. Default and Customized get the secondary button border.
        // Outage never reaches this code.
        val borderColor = if (state == IngredientTile.State.Active) {
            GalsaVikColors.Border.Common.selected
        } else {
            GalsaVikColors.Border.Button.secondary()
        }
        // The chevron box has no click handler of its own, so a tap on it goes to the parent
        // column's clickable.
        IngredientChevronButton(borderColor)
    }
}

@Composable
private fun DefaultContent(
    name: String,
    description: String?,
    state: IngredientTile.State,
    customizedDescription: String?,
) {
    Text(
        text = name,
        style = GalsaVikTypographyStyles.title18Bold,
    )
    // Customized with a null customizedDescription falls back to the plain description. For
    // example, customizedDescription = null and description = "Sesame" shows "Sesame" without the
    // medium-emphasis colour.
    if (state == IngredientTile.State.Customized && customizedDescription != null) {
        Text(
            text = customizedDescription,
            color = GalsaVikColors.Text.Common.mediumEmphasis,
            style = GalsaVikTypographyStyles.body14Regular,
        )
    } else if (description != null) {
        Text(
            text = description,
            style = GalsaVikTypographyStyles.body14Regular,
        )
    }
}

@Composable
private fun IngredientChevronButton(borderColor: Color) {
    // The same shape is used for clip, background and border, so all three follow the same rounded
    // outline.
    val shape = RoundedCornerShape(Radius.xxl)
    Box(
        modifier = Modifier
            .clip(shape)
            .background(GalsaVikColors.Fill.Button.secondary(), shape)
            .border(
                width = BorderWidth.widthDefaultValue.dp,
                color = borderColor,
                shape = shape,
            )
            .padding(Dimensions.xs),
        contentAlignment = Alignment.Center,
    ) {
        Assets.MonotoneIconsComponents.ChevronDown.toIcon(
            modifier = Modifier.size(GalsaVikDynamicIconObject.icon24),
            tint = GalsaVikColors.Text.Common.highEmphasis(),
        )
    }
}

@Composable
private fun OutageContent(
    testTag: String,
    name: String,
    description: String?,
    alertMessage: String?,
) {
    // The alert sits above the name and reuses the tile's test tag. A null message leaves it out,
    // and only the dimmed texts remain.
    if (alertMessage != null) {
        AlertInline(
            idPath = testTag,
            text = alertMessage,
            type = Type.Warning,
            size = Size.Small,
        )
    }
    // Name and description use the disabled colour but keep the same typography as DefaultContent,
    // so the layout height stays comparable.
    Text(
        text = name,
        color = GalsaVikColors.Text.Common.disabled(),
        style = GalsaVikTypographyStyles.title18Bold,
    )
    if (description != null) {
        Text(
            text = description,
            color = GalsaVikColors.Text.Common.disabled(),
            style = GalsaVikTypographyStyles.body14Regular,
        )
    }
}
