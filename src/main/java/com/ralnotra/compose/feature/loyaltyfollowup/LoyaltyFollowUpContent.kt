/*
 * Renders the loyalty follow-up screen as a full-size ConstraintLayout with a navigation bar
 * pinned to the top, a button container pinned to the bottom and a scrollable column filling the
 * gap between them. The column shows a headline with an illustration resolved from the state's
 * image string, then the consent description, as plain text or as a labelled switch depending on
 * showUpdatedUi. Clicks and toggles are handed straight to the caller's callbacks, so the screen
 * holds no state of its own beyond the scroll position. Every child receives the same id, built
 * from idPath and the composable's name.
 */
package com.ralnotra.compose.feature.loyaltyfollowup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.components.SwitchWithLabel
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.presentation.loyaltyfollowup.LoyaltyFollowUpState
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun LoyaltyFollowUpContent(
    idPath: String,
    state: LoyaltyFollowUpState.LoyaltyFollowUp,
    navigationButton: NavigationButton,
    onClickAction: () -> Unit,
    onSecondaryClickAction: () -> Unit,
    onToggleSwitch: (Boolean) -> Unit,
    onBackAction: () -> Unit,
) {
    // The anonymous object's enclosing method yields this composable's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // If the enclosing method can't be resolved, composableName is empty and the id ends in a bare
    // slash, e.g. "root/".
    val id = "$idPath/$composableName"
    val context = LocalContext.current
    val colors = Colors
    // Shared by both description branches, so the text and the switch sit at the same insets; only
    // one of them is composed at a time.
    val paddings = Modifier.padding(
        start = SpatialSystem.xxlarge.value.dp,
        end = SpatialSystem.xxlarge.value.dp,
        top = SpatialSystem.large.value.dp,
        bottom = SpatialSystem.xxxlarge.value.dp,
    )

    ConstraintLayout(
        modifier = Modifier
            .background(colors.backgroundSecondary())
            .fillMaxSize(),
    ) {
        // All three refs are created up front, which lets the scroll content link to buttons
        // before the buttons' constraints are declared further down.
        val (navBar, scrollableContent, buttons) = createRefs()

        NavigationBar(
            idPath = id,
            modifier = Modifier.constrainAs(navBar) {
                centerHorizontallyTo(parent)
                top.linkTo(parent.top)
            },
            navigationButtonType = navigationButton,
        )
        // constrainAs comes before verticalScroll, so the constraints size the scroll container,
        // which runs from below the nav bar to the top of the buttons.
        val sectionsModifier = Modifier.constrainAs(scrollableContent) {
            bottom.linkTo(buttons.top)
            top.linkTo(navBar.bottom)
            // The column is centred on the nav bar, which is itself centred on the parent, so it
            // ends up centred on the parent too.
            centerHorizontallyTo(navBar)
            // Fixes the column's height to the space between the nav bar and the buttons instead
            // of its content height, so long content scrolls rather than pushing the buttons off
            // screen.
            height = Dimension.fillToConstraints
        }.verticalScroll(rememberScrollState())
        Column(
            sectionsModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeadlineWithWideIllustration(
                idPath = id,
                headline = state.consent.loyaltyFollowUp.title,
                illustration = {
                    DynamicIllustration(
                        idPath = id,
                        imageResId = ResourceMapper.fromString(state.consent.loyaltyFollowUp.image, context),
                    )
                },
            )
            // True shows read-only text and a secondary button label. False shows a switch and
            // passes no secondary label.
            if (state.showUpdatedUi) {
                TextMediumRegular(
                    idPath = id,
                    text = state.consent.loyaltyFollowUp.description,
                    modifier = paddings,
                    color = colors.foregroundPrimary(),
                )
            } else {
                SwitchWithLabel(
                    idPath = id,
                    modifier = paddings,
                    labelText = state.consent.loyaltyFollowUp.description,
                    checked = state.consent.accepted,
                    onSwitchToggled = { checked -> onToggleSwitch(checked) },
                )
            }
        }
        val buttonsModifier = Modifier.constrainAs(buttons) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom)
        }
        ButtonContainer(
            idPath = id,
            modifier = buttonsModifier,
            primaryText = state.primaryButtonLabel,
            secondaryText = state.secondaryButtonLabel.takeIf { state.showUpdatedUi },
            onPrimaryClick = onClickAction,
            onSecondaryClick = onSecondaryClickAction,
        )
    }
}
