package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.AppTypography
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

/**
 * A large floating button with optional leading and trailing slots and two stacked labels,
 * drawn over a [FloatingBackgroundBase] with a minimum height of 56.dp.
 *
 * @param idPath The technical path for debugging and identification
 * @param modifier The modifier to be applied to the component root
 * @param version The style version of the component (Primary or Secondary)
 * @param enabled Whether the component is enabled; disabled content is drawn at reduced opacity
 * @param prefix Optional prefix text, joined with a colon and used in the component's semantics
 * @param labelOne The primary text label
 * @param labelTwo The optional secondary label shown below labelOne
 * @param leadingContent Composable content displayed at the start of the button (optional)
 * @param trailingContent Composable content displayed at the end of the button (optional)
 * @param onClick Callback invoked when the button is clicked
 * @param contentDescription The accessibility description for screen readers
 * @param variant The maximum number of lines for each label
 */
@Composable
fun FloatingJustifiedLargeBase(
    idPath: String,
    modifier: Modifier,
    version: ComponentVersion,
    enabled: Boolean = true,
    prefix: String? = "",
    labelOne: String,
    labelTwo: String? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    contentDescription: String? = null,
    variant: Int = 3
) {
    // Name of this composable, appended to the id path
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    // When the enclosing method name can't be found, the path still gets the separator and ends in
    // "/", so tags stay prefixed by idPath.
    val path = "$idPath/${composableName ?: ""}"

    // A null or blank prefix contributes nothing; otherwise a colon is appended, e.g. "Deal"
    // becomes "Deal:".
    val prefixValue = if (prefix.isNullOrBlank()) "" else "$prefix:"
    // This opacity is applied only to the content row; the background gets the enabled flag and
    // handles its own disabled look.
    val alphaValue = if (enabled) 1.0f else 0.60f
    val semanticsTag = path

    val contentColor = when (version) {
        ComponentVersion.PRIMARY -> {
            Colors.foregroundColorOnBrand()
        }
        ComponentVersion.SECONDARY -> {
            Colors.foregroundPrimary()
        }
    }

    Box(modifier = modifier) {
        // The root node describes the whole component; child semantics are cleared below
        ConstraintLayout(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    // The test tag is the full path, so it changes whenever idPath changes.
                    testTag = semanticsTag
                    // A caller-supplied description, even an empty one, replaces the built text,
                    // because only null falls through.
                    this.contentDescription = contentDescription
                        ?: listOfNotNull(prefixValue, labelOne, labelTwo).joinToString(" ").trim()
                    role = Role.Button
                    if (!enabled) disabled()
                    // With no onClick, the node offers no click action to accessibility services.
                    onClick?.let { action ->
                        this.onClick {
                            action()
                            // Returning true reports the accessibility click as handled.
                            true
                        }
                    }
                }
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = 56.dp)
        ) {
            // The background and the row are pinned to the same edges, and the row is declared
            // later, so it draws over the background.
            val (background, row) = createRefs()

            // Background surface positioned to fill parent
            FloatingBackgroundBase(
                path,
                version = version,
                enabled = enabled,
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .constrainAs(background) {
                        // All four links with fillToConstraints make the surface match the root,
                        // including the 56.dp minimum height.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                shape = RoundedCornerShape(Dimensions.cornerRadiusLarge),
                onClick = onClick
            )
            // Content row with slots and labels
            ConstraintLayout(
                modifier = Modifier
                    .clearAndSetSemantics { }
                    .constrainAs(row) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .alpha(alphaValue),

                ) {
                val (leadingSlotRef, contentRef, trailingSlotRef) = createRefs()
                // Leading slot at the start
                Row(
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .wrapContentHeight()
                        .constrainAs(leadingSlotRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // The start margin is medium while the trailing end margin is large,
                            // so the insets are not symmetric.
                            start.linkTo(parent.start, margin = SpatialSystem.medium.value.dp)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                            centerVerticallyTo(parent)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    content = {
                        if (leadingContent != null) {
                            // The spacer comes only with leading content, so an empty slot adds no
                            // gap before the labels.
                            leadingContent()
                            HorizontalSpacer(SpatialSystem.medium.value.dp)
                        }
                    }
                )

                // Trailing slot at the end
                Box(
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .wrapContentSize()
                        .constrainAs(trailingSlotRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // When trailingContent is null this Box stays empty, and the labels
                            // reach up to this margin.
                            end.linkTo(parent.end, margin = SpatialSystem.large.value.dp)
                            width = Dimension.wrapContent
                        }
                ){
                    if (trailingContent != null) {
                        trailingContent()
                    }
                }

                // Labels between the leading and trailing slots
                Column(
                    modifier = Modifier
                        .clearAndSetSemantics { }
                        .constrainAs(contentRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // Linking to both slots with fillToConstraints gives the labels only
                            // the space between them, so long text ellipsizes instead of running
                            // under a slot.
                            start.linkTo(leadingSlotRef.end)
                            end.linkTo(trailingSlotRef.start)
                            width = Dimension.fillToConstraints
                            height = Dimension.fillToConstraints

                            centerVerticallyTo(parent)
                        },
                    verticalArrangement = Arrangement.Top,
                    content ={
                        Text(
                            text = labelOne,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .clearAndSetSemantics { },
                            color = contentColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = variant,
                            style = AppTypography.button
                        )
                        if (labelTwo != null) {
                            // Only a null labelTwo is skipped; an empty string still adds a second
                            // text line.
                            TextMediumRegular(
                                path,
                                labelTwo,
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .clearAndSetSemantics { },
                                variant,
                                color = contentColor,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                )
            }
        }
    }
}
