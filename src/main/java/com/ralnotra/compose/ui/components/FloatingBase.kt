/*
 * Draws a floating button from a shared background and a label, with an optional leading icon and
 * a loading spinner. The size picks the minimum height, paddings, loader size and default line
 * count. version and onBrand pick the label color, and onBrand false dims it to 60% and adds
 * "Disabled" to the spoken description. The outer layout carries a single merged button node, and
 * every inner part clears its own semantics, so only that node is announced. While loading, clicks
 * are withheld from both the background and the accessibility action, and the label and icon are
 * hidden but keep their space.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.lottie.LottieSpinningLoaderView
import com.ralnotra.compose.ui.theme.foregroundColorOnBrand
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.telnevel.figma.tokens.android.tokens.AppTypography
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import shared.utils.simplifyMethodName

@Composable
fun FloatingBase(
    idPath: String,
    modifier: Modifier,
    version: ComponentVersion,
    size: FloatingSize,
    onBrand: Boolean = true,
    loading: Boolean = false,
    fullWidth: Boolean = true,
    label: String,
    icon: @Composable (BoxScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    maxLines: Int = if (size == FloatingSize.LARGE) 2 else 1,
) {
    // Name of the enclosing composable, resolved through an anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Test tag for the whole button, and the idPath handed to the background and the loader.
    val testTag = "$idPath/${composableName ?: ""}"
    // Example: SECONDARY with onBrand false gives foregroundPrimary at alpha 0.6.
    val color = when (version) {
        ComponentVersion.PRIMARY -> {
            when (onBrand) {
                true -> Colors.foregroundColorOnBrand()
                false -> Colors.foregroundColorOnBrand().copy(alpha = 0.6f)
            }
        }

        ComponentVersion.SECONDARY -> {
            when (onBrand) {
                true -> Colors.foregroundPrimary()
                false -> Colors.foregroundPrimary().copy(alpha = 0.6f)
            }
        }
    }
    // Loader size: xxlarge for LARGE, large for every other size.
    val floatingLargeSize = if (size == FloatingSize.LARGE) {
        SpatialSystem.xxlarge
    } else {
        SpatialSystem.large
    }.value.dp

    // Minimum content height: 36 dp for EXTRA_SMALL, 40 dp for SMALL and 56 dp for any other size.
    val height = when (size) {
        FloatingSize.EXTRA_SMALL -> 36.dp

        FloatingSize.SMALL -> 40.dp

        else -> 56.dp
    }

    val floatingGap = SpatialSystem.small.value.dp

    // Used below as the content's end padding; the top and bottom insets come from floatingGap.
    val verticalPadding = when (size) {
        FloatingSize.EXTRA_SMALL -> SpatialSystem.xlarge.value.dp

        FloatingSize.SMALL -> SpatialSystem.xxlarge.value.dp

        else -> SpatialSystem.large.value.dp
    }

    val hasIcon = icon != null

    // Start padding, which is smaller when an icon leads. An EXTRA_SMALL button with an icon
    // starts 10 dp in; without one it starts xlarge in.
    val horizontalPadding = when (size) {
        FloatingSize.EXTRA_SMALL -> if (hasIcon) {
            10.dp
        } else {
            SpatialSystem.xlarge.value.dp
        }

        FloatingSize.SMALL -> if (hasIcon) {
            SpatialSystem.medium
        } else {
            SpatialSystem.xxlarge
        }.value.dp

        else -> if (hasIcon) {
            SpatialSystem.small
        } else {
            SpatialSystem.large
        }.value.dp
    }

    // Only EXTRA_SMALL and SMALL honour fullWidth; every other size always fills the width. All
    // variants add 12 dp of vertical padding outside the button.
    val buttonMod = when (size) {
        FloatingSize.EXTRA_SMALL,
        FloatingSize.SMALL -> {
            if (fullWidth) {
                Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
            } else {
                Modifier
                    .padding(vertical = 12.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
            }
        }

        else -> {
            Modifier
                .padding(vertical = 12.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        }
    }

    // The caller's modifier goes on this outer box, outside the 12 dp padding and the button's
    // semantics.
    Box(
        modifier = modifier
    ) {
        ConstraintLayout(
            modifier = buttonMod
                .testTag(testTag)
                .semantics(true) {
                    role = Role.Button
                    onClick(label = label) {
                        if (!loading) {
                            onClick?.invoke()
                            true
                        } else {
                            false
                        }
                    }
                    // Example: label "Pay" reads "Pay, Loading" while loading, "Pay, Disabled"
                    // when not on brand, and "Pay" otherwise. Loading wins when both apply.
                    this.contentDescription = if (loading) {
                        "$label, Loading"
                    } else if (!onBrand) {
                        "$label, Disabled"
                    } else {
                        label
                    }
                }
        ) {
            val (background, content) = createRefs()

            // The background fills the whole button and receives null instead of onClick while
            // loading.
            FloatingBackgroundBase(
                idPath = testTag,
                version = version,
                modifier = Modifier
                    .clearAndSetSemantics {}
                    .constrainAs(background) {
                        linkTo(parent.start, parent.end)
                        linkTo(parent.top, parent.bottom)
                        this.width = Dimension.fillToConstraints
                        this.height = Dimension.fillToConstraints
                    },
                onClick = if (loading) null else onClick,
            )

            // The content is centered on the background and is at least height tall. Its start
            // inset depends on the icon and the size.
            ConstraintLayout(
                modifier = Modifier
                    .clearAndSetSemantics {}
                    .heightIn(min = height)
                    .padding(
                        start = horizontalPadding,
                        top = floatingGap,
                        end = verticalPadding,
                        bottom = floatingGap,
                    )
                    .constrainAs(content) {
                        centerTo(parent)
                    }
            ) {
                val (loaderRef, textRef, iconRef) = createRefs()

                if (loading) {
                    // Drawn centered over the hidden label, so the button keeps its width while
                    // loading.
                    LottieSpinningLoaderView(
                        testTag,
                        Modifier
                            .clearAndSetSemantics {}
                            .size(floatingLargeSize)
                            .constrainAs(loaderRef) {
                                centerTo(parent)
                            },
                    )
                }

                if (icon != null) {
                    Box(
                        modifier = Modifier
                            .clearAndSetSemantics {}
                            .width(SpatialSystem.xxxlarge.value.dp)
                            .height(SpatialSystem.xxlarge.value.dp)
                            .padding(
                                start = 0.dp,
                                top = 0.dp,
                                end = SpatialSystem.small.value.dp,
                                bottom = 0.dp,
                            )
                            .constrainAs(iconRef) {
                                start.linkTo(parent.start)
                                centerVerticallyTo(parent)
                                // hasIcon is always true inside this branch, so only loading
                                // decides. Invisible keeps the icon's space, so the label does not
                                // shift.
                                visibility = if (!loading && hasIcon) {
                                    Visibility.Visible
                                } else {
                                    Visibility.Invisible
                                }
                            }
                    ) {
                        icon()
                    }
                }

                // The text is centered and limited to maxLines, which defaults to 2 for LARGE and
                // 1 otherwise.
                Text(
                    text = label,
                    modifier = Modifier
                        .clearAndSetSemantics {}
                        .wrapContentWidth()
                        .wrapContentHeight(Alignment.CenterVertically)
                        .constrainAs(textRef) {
                            // With an icon the label starts after it. Either way, its end is tied
                            // to the parent's end and it is centered vertically.
                            if (hasIcon) {
                                start.linkTo(iconRef.end)
                            } else {
                                start.linkTo(parent.start)
                            }
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                            // Invisible rather than Gone, so the label still sizes the button
                            // while the loader shows.
                            visibility = if (loading) Visibility.Invisible else Visibility.Visible
                        },
                    color = color,
                    textAlign = TextAlign.Center,
                    maxLines = maxLines,
                    style = AppTypography.button,
                )
            }
        }
    }
}
