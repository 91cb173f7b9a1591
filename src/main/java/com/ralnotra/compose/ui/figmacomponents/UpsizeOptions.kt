package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibilityTree
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.VerticalSpacer
import com.ralnotra.compose.ui.components.text.Headline3
import com.ralnotra.compose.ui.components.showVerticalSpacer
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * Displays a component that allows the user to select from several amount group options.
 *
 * @param headline The value for the custom to display a dynamic Headline text.
 * @param idPath The value for the custom to display a path key.
 * @param amountGroupOptions The data set needed to display the button items
 * @param onClick The callback invoked with the index of the clicked button when a button is pressed.
 */
@Composable
fun UpsizeOptions(
    idPath: String,
    amountGroupOptions: List<AmountGroupOption>,
    onClick: (Int) -> Unit,
    headline: String,
    modifier: Modifier = Modifier,
) {
    // The anonymous object's enclosing method gives this composable's name
    val methodName: String = object {}.javaClass.enclosingMethod?.name?.let {
        simplifyMethodName(
            it
        )
    }
        ?: ""
    // If enclosingMethod is null the name is empty, so path ends in a bare slash, as "screen/".
    val path = "$idPath/$methodName"
    // Gives -1 when the list is empty or no option is marked, so nothing starts selected; if
    // several are marked, the first wins.
    val initiallySelectedIndex = amountGroupOptions.indexOfFirst { it.initiallySelected }
    // Remembered without keys, so a new amountGroupOptions list keeps the old selection instead of
    // resetting it.
    val selectedIndex = remember {
        mutableStateOf(initiallySelectedIndex)
    }
    Column(
        modifier = modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        McDivider()
        SpatialSystem.medium.showVerticalSpacer()
        Headline3(
            idPath = path,
            modifier = Modifier.semantics {
                // Screen readers skip the headline, though it still shows on screen.
                hideFromAccessibilityTree()
            },
            text = headline
        )
        VerticalSpacer(SpatialSystem.medium.value.dp)
        BoxWithConstraints {
            // Passes the state holder, not its value, so the buttons can change the selection
            // remembered here.
            AmountSelectionButtons(
                amountGroupOptions = amountGroupOptions,
                selectedIndex = selectedIndex,
                path = path,
                onClick = onClick
            )
        }
        SpatialSystem.xxlarge.showVerticalSpacer()
        McDivider()
    }
}
