/*
 * Shows an illustration slot with an optional bold title and regular subtitle under it, inside a
 * constraint layout that forms one merged semantics node. The caller's idPath and this function's
 * simplified method name are joined into the path given to both text composables.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.constraintlayout.compose.ConstraintLayout

import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.tooling.PreviewColumn
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular

import shared.utils.simplifyMethodName

/**
 * Illustration with an optional title and subtitle stacked directly below it.
 */
@Composable
fun IllustrationWithText(
    idPath: String,
    modifier: Modifier,
    title: String? = null,
    subtitle: String? = null,
    testTag: String? = null,
    illustration: @Composable () -> Unit = {}
) {
    // Name of this composable, used as the last segment of the test path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the enclosing method name cannot be found, composableName is empty and the path ends in a
    // slash, e.g. "preview/".
    val testablePath = "$idPath/$composableName"
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { testTag?.let { this.testTag = it } }
    ) {
        val (illustrationRef, textRef) = createRefs()

        // clearAndSetSemantics hides the illustration and its contents from the semantics tree, so
        // they add nothing to the merged parent node.
        Box(
            modifier = Modifier
                .clearAndSetSemantics {}
                .constrainAs(illustrationRef) {
                    // Linking both start and end to the parent centers the illustration
                    // horizontally.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
            illustration()
        }

        Column(
            modifier = Modifier
                .clearAndSetSemantics {}
                .constrainAs(textRef) {
                    // The text column sits directly below the illustration and is pinned only at
                    // start, so it stays left-aligned.
                    top.linkTo(illustrationRef.bottom)
                    start.linkTo(parent.start)
                }
        ) {
            // Each text appears only when non-null, so with both null the column is empty.
            title?.let {
                TextMediumBold(
                    testablePath,
                    text = it
                )
            }
            subtitle?.let {
                TextMediumRegular(
                    testablePath,
                    it
                )
            }
        }
    }
}

@McdPreview
@Composable
fun previewIllustrationWithText() {
    PreviewColumn {
        // No illustration is passed, so the empty default slot is used and only the text shows.
        IllustrationWithText(
            idPath = "preview",
            modifier = Modifier,
            title = "No orders",
            subtitle = "You haven't placed any orders yet."
        )
    }
}
