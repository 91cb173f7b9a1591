/*
 * Lays out one filter row at least 50dp tall, with a label at the start, an optional subtitle in
 * the secondary colour at the end, and a divider along the bottom. ConstraintLayout references tie
 * the two texts to the space above the divider. The row merges its children's semantics under one
 * test tag, which is the caller's path plus this function's name. The same path is given to both
 * texts.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Visibility
import com.ralnotra.compose.ui.components.McDivider
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundSecondary
import shared.utils.simplifyMethodName

@Composable
fun RestaurantFilterListItem(
    idPath: String,
    modifier: Modifier = Modifier,
    label: String,
    subtitle: String? = null
) {
    // The id path of this composable is the caller's path plus this function's name
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    val fullPath = "$idPath/$composableName"

    // Merging descendants makes the row a single semantics node, so tests find it by fullPath
    // rather than by its separate texts.
    ConstraintLayout(
        modifier
            .semantics(mergeDescendants = true) { testTag = fullPath }
            .heightIn(min = 50.dp)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        // All three references are created up front so that a constraint can point at a composable
        // declared later, such as the title's end pointing at secondaryRef.
        val (titleRef, secondaryRef, dividerRef) = createRefs()

        TextMediumRegular(fullPath,
                          modifier = Modifier.constrainAs(titleRef) {
                              // A bias of 0 pushes the title to the start. The 16dp end margin
                              // keeps it clear of the subtitle's start.
                              linkTo(start = parent.start, end = secondaryRef.start, bias = 0.0F, endMargin = 16.dp)
                              top.linkTo(parent.top)
                              bottom.linkTo(dividerRef.top)
                          },
                          text = label)

        TextMediumRegular(
            idPath = fullPath, modifier = Modifier.constrainAs(secondaryRef) {
                // The divider spans the parent, so aligning to its end puts the subtitle at the
                // row's right edge.
                end.linkTo(dividerRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(dividerRef.top)
                // A null subtitle makes the text Gone rather than leaving empty space. The
                // empty-string fallback exists only because text cannot be null.
                visibility = if (subtitle != null) Visibility.Visible else Visibility.Gone
            }, text = subtitle ?: "", color = Colors.foregroundSecondary()
        )

        // The divider sits at the bottom of the parent. Both texts sit between the parent top
        // and the divider top.
        McDivider(modifier = Modifier.constrainAs(dividerRef) {
            // The divider stretches from the parent's start to its end and is pinned to the
            // bottom, which sets the lower bound for both texts.
            linkTo(start = parent.start, end = parent.end)
            bottom.linkTo(parent.bottom)
        })
    }
}
