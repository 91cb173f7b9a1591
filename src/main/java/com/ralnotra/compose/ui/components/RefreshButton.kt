package com.ralnotra.compose.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSecondary
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize

/**
 * A component that displays the a refresh button
 *
 * @param isDisabled boolean to specify if button should be disabled and thus refresh should not be done
 * @param contentDescription The content description associated to the icon.
 * @param onRefresh callback for when refresh button is clicked
 * @param idPath automation id of refresh button
 * @param modifier modifier passed from parent component
 */
@Composable
fun RefreshButton(
    isDisabled: Boolean,
    contentDescription: String,
    onRefresh: () -> Unit,
    idPath: String,
    modifier: Modifier = Modifier,
) {
    RoundIconButtonSecondary(
        idPath = idPath,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        true,
        onClick = if (isDisabled) {
            null
        } else {
            onRefresh
        },
        size = RoundIconButtonSize.LARGE,
        iconSize = RoundIconButtonSize.MEDIUM,
    ) {
        // The body uses the medium refresh type to match the MEDIUM icon size inside the LARGE
        // button.
        RefreshBody(type = RefreshType.Medium)
    }
}
