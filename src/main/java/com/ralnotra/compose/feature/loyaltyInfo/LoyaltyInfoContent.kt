/*
 * Lays out the loyalty info page as a full-screen ConstraintLayout: a navigation bar pinned to the
 * top, a continue button pinned to the bottom, and a scrolling column between them that holds an
 * illustrated headline. All content comes from the LoyaltyInfo state. The follow-up image name is
 * turned into a drawable id through ResourceMapper, and the title, description and button labels
 * are read from the state. Clicks on the button and on the back control go straight to the
 * caller's lambdas. Every child gets composableName as its id path, which is the caller's idPath
 * and this function's simplified name joined by a slash.
 */
package com.ralnotra.compose.feature.loyaltyInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.components.DynamicIllustration
import com.ralnotra.compose.ui.figmacomponents.HeadlineWithWideIllustration
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.ResourceMapper
import com.ralnotra.presentation.loyaltyinfo.LoyaltyInfoState

import shared.utils.simplifyMethodName

@Composable
internal fun LoyaltyInfoContent(
    idPath: String,
    state: LoyaltyInfoState.LoyaltyInfo,
    navigationButton: NavigationButton,
    onClickAction: () -> Unit,
    onBackAction: () -> Unit
) {
    // The anonymous object's enclosing method gives the name of this composable.
    val composableName =
        "$idPath/${object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""}"

    // Read here so the illustration lambda can capture it, because ResourceMapper.fromString needs
    // a Context to resolve the image name.
    val context = LocalContext.current

    ConstraintLayout(
        modifier = Modifier
            .background(Colors.backgroundSecondary())
            .fillMaxSize()
    ) {
        // The column links to both the navigation bar and the button, so it needs all three
        // references.
        val (navigationBar, content, continueButton) = createRefs()

        NavigationBar(
            composableName,
            Modifier.constrainAs(navigationBar) {
                top.linkTo(parent.top)
            },
            navigationButton,
            onBackAction,
            state.translations.navigationButtonContentDescription
        )

        Column(
            modifier = Modifier
                .constrainAs(content) {
                    // Bounded between the navigation bar and the continue button, so the column
                    // fills that space and scrolls on its own.
                    top.linkTo(navigationBar.bottom)
                    bottom.linkTo(continueButton.top)
                    // Without this, the column would take its full content height and could
                    // overlap the button instead of scrolling.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineWithWideIllustration(
                idPath = composableName,
                illustration = {
                    DynamicIllustration(
                        idPath = composableName,
                        imageResId = ResourceMapper.fromString(state.loyaltyConsentFollowUp.image, context),
                    )
                },
                headline = state.loyaltyConsentFollowUp.title,
                topLine = state.loyaltyConsentFollowUp.description
            )
        }

        ButtonContainer(
            idPath = composableName,
            modifier = Modifier.constrainAs(continueButton) {
                // The button is pinned only at the bottom, so its height sets where the column
                // ends.
                bottom.linkTo(parent.bottom)
            },
            primaryText = state.translations.loyaltyInfoButton,
            onPrimaryClick = onClickAction
        )
    }
}
