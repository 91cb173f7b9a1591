package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallPrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingSmallSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonTertiary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.IcCloseDefault32
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.advertisement.models.ActionCard
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A card asking the user for one action (sign in, a permission, a consent, a review): the icon
 * beside the headline and supporting text with the primary button below; a review card shows its
 * two buttons side by side instead of the icon. The close button sits in the top end corner.
 * [onView] runs once when the card is first shown.
 */
@Composable
fun ActionCard(
    idPath: String,
    modifier: Modifier = Modifier,
    type: ActionCard.Type,
    headline: String,
    supportingText: String,
    primaryButton: ActionCard.Button,
    optionalButton: ActionCard.Button? = null,
    isLarge: Boolean = false,
    icon: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit,
    onOptionalClick: (() -> Unit)? = null,
    accessibilityCloseButtonText: String,
    onClose: () -> Unit,
    onView: (() -> Unit)? = null,
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val id = "$idPath/$composableName"
    LaunchedEffect(type) { onView?.invoke() }
    McCard(
        idPath = id,
        modifier = modifier,
        backgroundColor = Colors.backgroundSecondary(),
        cornerRadius = Dimensions.cornerRadiusLarge,
    ) {
        // The card's parts are read together before a screen reader leaves it.
        Box(modifier = Modifier.semantics { isTraversalGroup = true }) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpatialSystem.large.value.dp),
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
            ) {
                if (type == ActionCard.Type.UserReview && optionalButton != null) {
                    Headline3(id, Modifier.padding(end = 40.dp), text = headline)
                    TextMediumRegular(id, supportingText)
                    Row(horizontalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp)) {
                        FloatingSmallPrimary(id, Modifier.weight(1f), label = primaryButton.label, onClick = onClick)
                        FloatingSmallSecondary(
                            id,
                            Modifier.weight(1f),
                            label = optionalButton.label,
                            onClick = { onOptionalClick?.invoke() },
                        )
                    }
                } else {
                    Row(horizontalArrangement = Arrangement.spacedBy(SpatialSystem.large.value.dp)) {
                        Box(
                            modifier = Modifier.size(if (isLarge) 96.dp else 64.dp),
                            contentAlignment = Alignment.Center,
                            content = icon,
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 40.dp),
                            verticalArrangement = Arrangement.spacedBy(SpatialSystem.small.value.dp),
                        ) {
                            Headline3(id, text = headline)
                            TextMediumRegular(id, supportingText)
                        }
                    }
                    FloatingSmallPrimary(id, label = primaryButton.label, onClick = onClick)
                }
            }
            RoundIconButtonTertiary(
                idPath = id,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = SpatialSystem.medium.value.dp, end = SpatialSystem.medium.value.dp)
                    .width(40.dp)
                    .height(40.dp)
                    .semantics { contentDescription = accessibilityCloseButtonText },
                onClick = onClose,
            ) {
                Icons.IcCloseDefault32(
                    modifier = Modifier
                        .width(SpatialSystem.xxlarge.value.dp)
                        .height(SpatialSystem.xxlarge.value.dp)
                        .clearAndSetSemantics {},
                    tint = Colors.foregroundPrimary(),
                )
            }
        }
    }
}
