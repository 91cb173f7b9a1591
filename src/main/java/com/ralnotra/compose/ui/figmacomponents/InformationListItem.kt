package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility

import com.PathJoiner
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundSecondary

import shared.utils.simplifyMethodName

/**
 * This composable is designed for displaying an informative key-value pair with a separator below it.
 *
 * @param idPath An identifier for tracking the path of the list.
 * @param modifier An optional modifier for customizing the appearance.
 * @param label The label of the information item.
 * @param bodyText The value or description of the information item.
 */
@Composable
public fun InformationListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    bodyText: String? = null
) {
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    val composableId = PathJoiner.join(idPath, "/", composableName.orEmpty())

    ConstraintLayout(
        modifier
            .semantics(mergeDescendants = true) { contentDescription = composableId }
            .heightIn(min = 50.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        val (labelRef, valueRef, divider) = createRefs()

        TextMediumRegular(
            idPath = composableId,
            text = label,
            modifier = Modifier.constrainAs(labelRef) {
                // Linking to both parent top and divider top with 12dp margins centres the label
                // vertically above the divider.
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(divider.top, 12.dp)
                // A bias of 0 pins the label to the start of the space between the parent start
                // and the value.
                linkTo(start = parent.start, end = valueRef.start, bias = 0f)
            }
        )

        TextMediumRegular(
            idPath = composableId,
            text = bodyText ?: "",
            modifier = Modifier.constrainAs(valueRef) {
                // When the value is Gone, it collapses at the parent end, so the label's span
                // reaches across the row.
                end.linkTo(parent.end)
                top.linkTo(parent.top, 12.dp)
                bottom.linkTo(divider.top, 12.dp)
                // Hidden when there is no value to show
                visibility = if (bodyText == null) Visibility.Gone else Visibility.Visible
            },
            color = Colors.foregroundSecondary()
        )

        // The divider sits at the bottom and spans the full width, under both texts.
        McDivider(
            modifier = Modifier.constrainAs(divider) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
    }
}
