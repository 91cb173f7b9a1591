/*
 * Renders a full-width headline block on the secondary background, with an optional square
 * illustration pinned to its top-right corner. A ConstraintLayout places a StackedHeadline on the
 * left and the illustration slot on the right. The headline is constrained to end where the
 * illustration starts. The caller's idPath is extended with this composable's own name before it
 * is handed to the headline.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.utils.HeadlineVersions
import shared.utils.simplifyMethodName

@Composable
public fun HeadlineWithSquareIllustrationRight(
    idPath: String, modifier: Modifier = Modifier,
    // Content slots
    illustration: @Composable() (BoxScope.() -> Unit)? = null,
    headline: String, eyebrow: String? = null, subtitle: String? = null,
    cta: String? = null, onClick: (() -> Unit)? = null
) {
    // The composable's own name, taken from the method enclosing a local object
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // If the enclosing method cannot be found, composableName is empty and path ends with a bare
    // "/".
    val path = "$idPath/$composableName"

    Box(modifier.background(Colors.backgroundSecondary())) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The headline and the illustration refer to each other's edges, so both refs are
            // created before either child is placed.
            val (headlineStackedConstraintLayoutRef, illustrationRef) = createRefs()
            StackedHeadline(
                path, HeadlineVersions.H1, Modifier.constrainAs(headlineStackedConstraintLayoutRef) {
                    start.linkTo(parent.start)
                    end.linkTo(illustrationRef.start)
                    top.linkTo(parent.top)
                    // fillToConstraints stretches the headline across the span from the parent
                    // start to the illustration start, so its text wraps instead of running under
                    // the 136dp square.
                    width = Dimension.fillToConstraints
                },
                headline, eyebrow, subtitle, cta, onClick
            )
            // The illustration box is composed only when a slot lambda is supplied.
            if (illustration != null) {
                // The empty clearAndSetSemantics block hides the illustration from accessibility
                // services. The content is centered inside a fixed 136dp square.
                Box(
                    Modifier
                        .clearAndSetSemantics { }
                        .size(136.dp)
                        .constrainAs(illustrationRef) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    contentAlignment = Alignment.Center,
                    content = illustration
                )
            }
        }
    }
}
