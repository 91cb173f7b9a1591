package com.ralnotra.compose.ui.figmacomponents.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ShowVerticalSpacer
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.ui.components.Dimension
import com.ralnotra.compose.ui.components.SelectionItemRoundBase
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.components.text.TextSmallRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * SelectionItemRound
 *
 * @param idPath Path prefix used to build the ids of the item's parts
 * @param modifier Modifiers to be applied to the selection item
 * @param isSelected Whether this item is selected or not
 * @param isDisabled Whether this item should be disabled or not
 * @param label Text to be used for the label under the item
 * @param subtitle Optional text shown under the label while the item is not selected
 * @param dimension Dimension of the item
 * @param enabled Enable or disable interaction
 * @param showFrame Whether a frame is shown around the item
 * @param animation Optional animation to be used as the selection item
 * @param icon Optional image for the selection item
 * @param onPress A callback to be called when this item is pressed
 */
@Composable
fun SelectionItemRound(
    idPath: String,
    modifier: Modifier = Modifier,
    isSelected: Boolean,
    isDisabled: Boolean = false,
    label: String,
    subtitle: String? = null,
    dimension: Dimension,
    enabled: Boolean = true,
    showFrame: Boolean = true,
    animation: LottieAnimationVariant? = null,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    onPress: (Boolean) -> Unit,
) {
    // The anonymous object's enclosing method is this function, so its name is read at runtime; if
    // none is found, the name is empty and the path ends in a bare slash.
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
            ?: ""
    // Shared prefix for the ids of the image, label and subtitle, e.g. idPath "menu" gives "menu/"
    // plus the simplified function name.
    val indexPath = "$idPath/$composableName"

    // Padding comes after clickable, so taps on the padding also count. The callback gets the
    // inverted state and the caller must feed it back through isSelected.
    Column(
        modifier = modifier
            .clickable(enabled = enabled, onClick = { onPress(!isSelected) })
            .padding(SpatialSystem.small.value.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The subtitle stays in the description even while selected, when it is hidden on screen.
        // An empty subtitle leaves a trailing space.
        val dynamicValue = if (subtitle == null) label else "$label $subtitle"
        // Presses on the image itself are forwarded with whatever value the base passes.
        SelectionItemRoundBase(indexPath
                ,
            animation = animation,
            icon = icon,
            isDisabled = isDisabled,
            isSelected = isSelected,
            dimension = dimension,
            showFrame = showFrame,
            onPress = { onPress(it) },
            contentDescription = dynamicValue
        )

        ShowVerticalSpacer(SpatialSystem.medium)

        // Disabled wins over selected, so a disabled selected item still gets the regular, muted
        // label.
        if (isDisabled)
            TextMediumRegular(indexPath,label, color = Colors.foregroundTertiary())
        else if (isSelected)
            TextMediumBold(indexPath, text = label)
        else
            TextMediumRegular(indexPath,label)
        // The subtitle is shown only while unselected and non-empty.
        if (!isSelected && !subtitle.isNullOrEmpty()) {
            TextSmallRegular(
                indexPath,
                subtitle,
                modifier = Modifier.padding(top = SpatialSystem.xsmall.value.dp),
                color = Colors.foregroundTertiary()
            )
        }
    }
}

@McdPreview
@Composable
fun previewSelectImageItem() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(color = Colors.backgroundSecondary())
            .padding(SpatialSystem.xxlarge.value.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val dimension = Dimension.Large
        // Covers the unselected, selected and disabled looks.
        SelectionItemRound(
            idPath = "",
            isSelected = false,
            label = "Needs work",
            subtitle = "$0.00",
            dimension = dimension,
            icon = { },
        ) {
        }
        SelectionItemRound(
            idPath = "",

            isSelected = true,
            label = "I'm lovin' it!",
            subtitle = "$0.00",
            dimension = dimension,
        ) {
        }
        SelectionItemRound(
            idPath = "",
            isSelected = false,
            isDisabled = true,
            label = "Warning!",
            subtitle = "$0.00",
            dimension = Dimension.Medium,
        ) {
        }
    }
}
