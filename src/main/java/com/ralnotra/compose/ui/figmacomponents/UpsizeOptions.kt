package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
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
            // Screen readers skip the headline, though it still shows on screen.
            modifier = Modifier.clearAndSetSemantics {},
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

/**
 * The options as the compiled body lays them out (com/ComposeScreenLambda, UpsizeOptions.kt:65 and
 * com/ComposeContentLambda7 case 1): a flow row with a 7dp gap, each option at least 72dp and at
 * most half the width less the gap, so two fit on a line; a click selects the option and hands its
 * index on.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BoxWithConstraintsScope.AmountSelectionButtons(
    amountGroupOptions: List<AmountGroupOption>,
    selectedIndex: MutableState<Int>,
    path: String,
    onClick: (Int) -> Unit,
) {
    val space = 7.dp
    val maxItemWidth = maxWidth / 2 - space
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(space, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(space, Alignment.Top),
    ) {
        amountGroupOptions.forEachIndexed { index, option ->
            AmountSelectItem(
                modifier = Modifier.widthIn(72.dp, maxItemWidth),
                idPath = path,
                onClick = {
                    selectedIndex.value = index
                    onClick(index)
                },
                selected = selectedIndex.value == index,
                enabled = option.enabled,
                amountLabel = option.amountLabel,
                secondaryLabel = option.detailLabel,
            )
        }
    }
}
