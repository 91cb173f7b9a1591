/*
 * Lays out a bottom-sheet-style panel: an optional close bar, a caller-supplied content box, then
 * action buttons arranged according to the QuickActionSheetVersion. One Column stacks these parts
 * in order, and the version both picks the button layout and sets the content box's bottom
 * padding. Button ids are built from idPath plus this function's own name, while the close bar
 * receives idPath unchanged.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.ralnotra.compose.ui.components.ButtonContainer
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargePrimary
import com.ralnotra.compose.ui.figmacomponents.buttons.FloatingLargeSecondary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.extensions.isLandscape
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

/**
 *  A non-full-screen UI component for quick user interactions, overlaying on the current screen.
 *
 *  @param modifier An optional [Modifier] for adding external modifiers.
 *  @param controller The [NavController] for handling navigation.
 *  @param version The [QuickActionSheetVersion] of the Bottom Sheet
 *  @param primaryText The label for the primary action button.
 *  @param primaryAction The action to perform when the primary text is tapped.
 *  @param secondaryText The label for the secondary action button.
 *  @param secondaryAction The action to perform when the secondary text is tapped.
 *  @param content The composable content to display inside the QuickActionSheet.
 *  @param hidePadding When true, the content box uses [modifier] instead of the default padding.
 */

@Composable
fun QuickActionSheet(
    idPath: String,
    modifier: Modifier = Modifier,
    version: QuickActionSheetVersion,
    controller: NavController? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    content: @Composable BoxScope.() -> Unit,
    hidePadding: Boolean = false,
    primaryAction: () -> Unit = {},
    secondaryAction: () -> Unit = {}
) {
    // Reflection on an anonymous object's enclosing method yields this function's name, which is
    // then passed through simplifyMethodName; if no enclosing method is found, an empty string is
    // used.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // With an empty name, the path ends in a trailing slash, for example "home/".
    val path = "$idPath/$composableName"

    // The background is applied before the inset padding, so the secondary background colour also
    // fills the inset area.
    val columnModifier = modifier
        .fillMaxWidth()
        .background(Colors.backgroundSecondary())
        .padding(
            if (isLandscape()) {
                // In landscape, only the top status-bar inset is added, so the sides and bottom
                // get no system padding.
                WindowInsets.statusBars
                    .only(WindowInsetsSides.Top)
                    .asPaddingValues()
            } else {
                // In portrait, every system-bar inset is added, which includes the navigation bar
                // at the bottom.
                WindowInsets.systemBars
                    .asPaddingValues()
            }
        )
        .wrapContentHeight()

    // Children are stacked top to bottom: the close bar, then the content, then the buttons.
    Column(
        modifier = columnModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close bar appears only when a controller is given, so passing null removes the only
        // built-in way to dismiss the sheet.
        controller?.let {
            // Tapping close calls navigateUp on the same controller that was checked above.
            NavigationBar(
                idPath = idPath,
                modifier = Modifier,
                navigationButtonType = NavigationButton.CLOSE,
                onClick = { controller.navigateUp() }
            )
        }
        // The content box always spans the full width and takes its height from the content.
        Box(
            modifier = Modifier
                .background(Colors.backgroundSecondary())
                .fillMaxWidth()
                .wrapContentHeight()
                .then(
                    if (!hidePadding) {
                        // Start and end padding match the buttons' horizontal padding, so content
                        // and buttons line up.
                        Modifier
                            .padding(
                                start = SpatialSystem.xxlarge.value.dp,
                                top = SpatialSystem.small.value.dp,
                                end = SpatialSystem.xxlarge.value.dp,
                                bottom = when (version) {
                                    // VERTICAL gets a smaller bottom gap because the button column
                                    // that follows adds its own large bottom padding.
                                    QuickActionSheetVersion.VERTICAL -> SpatialSystem.medium.value.dp
                                    // HORIZONTAL and NONE share the larger gap, so NONE ends with
                                    // xxlarge space below the content.
                                    QuickActionSheetVersion.HORIZONTAL, QuickActionSheetVersion.NONE -> SpatialSystem.xxlarge.value.dp
                                }
                            )
                    } else {
                        // With hidePadding, the caller's modifier is applied to this box as well
                        // as to the outer column, in place of the padding above.
                        modifier
                    }
                ),
            contentAlignment = Alignment.TopStart,
            content = content

        )
        // NONE matches neither branch, so no buttons are drawn even if button texts are given.
        if (version == QuickActionSheetVersion.VERTICAL) {
            // Display buttons in vertical orientation
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = SpatialSystem.large.value.dp),
                verticalArrangement = Arrangement.spacedBy(SpatialSystem.medium.value.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Primary button click in vertical orientation
                if (primaryText != null) {
                    // Each button is drawn only when its text is non-null, so either button can
                    // appear alone; its action runs on tap.
                    FloatingLargePrimary(
                        idPath = path,
                        modifier = Modifier
                            .padding(
                                horizontal = SpatialSystem.xxlarge.value.dp
                            ),
                        label = primaryText,
                        onClick = primaryAction
                    )
                }

                // Secondary button click in vertical orientation
                if (secondaryText != null) {
                    // Both buttons receive the same idPath, built from idPath plus this function's
                    // name.
                    FloatingLargeSecondary(
                        idPath = path,
                        modifier = Modifier
                            .padding(horizontal = SpatialSystem.xxlarge.value.dp),
                        label = secondaryText,
                        onClick = secondaryAction
                    )
                }
            }
        } else if (version == QuickActionSheetVersion.HORIZONTAL) {
            // Texts and click handlers are passed through unchanged, including nulls, and
            // ButtonContainer decides how they are laid out.
            ButtonContainer(
                idPath = path,
                primaryText = primaryText,
                secondaryText = secondaryText,
                onPrimaryClick = primaryAction,
                onSecondaryClick = secondaryAction
            )
            // Only the horizontal layout ends with a spacer sized to the navigation-bar inset.
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
