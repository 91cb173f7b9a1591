/*
 * Renders a Compose search bar: a search icon, a single-line text field tied to a caller-owned
 * MutableState<TextFieldValue>, a hint shown while that value is empty, an optional trailing text
 * link, and a clear button shown once text exists. SearchView lays these parts out in a
 * ConstraintLayout and passes that layout to getContainer. getContainer wraps it in one of three
 * containers chosen by SearchVersion: a floating pill, an expanded shadowed shape, or a full-width
 * bar with a divider. Typing and the clear button both write into the caller's state, and each
 * recomposition reads that state to choose between the hint and the clear button.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.SearchExpandedShape
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonTertiary
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundSecondary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem
import quavaza.platform_compose.R
import shared.utils.simplifyMethodName

/**
 * Lays out the search bar's parts in a ConstraintLayout and hands it to getContainer. isEnabled
 * only hides the search icon and moves the field's start anchor. Focus is requested once if a
 * FocusRequester is given.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun SearchView(
    idPath: String,
    modifier: Modifier = Modifier,
    searchVersion: SearchVersion,
    isEnabled: Boolean = true,
    state: MutableState<TextFieldValue>,
    clearButtonContentDescription: String,
    linkLabel: String? = null,
    searchFieldHintText: String,
    onLinkClick: (() -> Unit)? = null,
    focusRequester: FocusRequester? = null,
    searchFieldAccessibility: String,
) {
    // Name of this composable, resolved at runtime and used to build the test id
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The id is passed to the link, hint and clear button and used as the text field's test tag,
    // so their ids nest under this one.
    val id = "$idPath/$composableName"

    // Remembered so the text field keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    // The constant key makes this run once, when SearchView enters composition, and not on later
    // recompositions. With no requester it does nothing.
    LaunchedEffect(true) {
        focusRequester?.requestFocus()
    }

    getContainer(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        searchVersion = searchVersion,
    ) {
        ConstraintLayout {
            // All five references are created on every composition, even when the link or clear
            // button is not composed.
            val (icon, textField, placeholder, clearIcon, link) = createRefs()

            Icon(
                painter = painterResource(R.drawable.ic_search_default_32),
                contentDescription = null,
                modifier = Modifier
                    .size(SpatialSystem.xxxlarge.value.dp)
                    .constrainAs(icon) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                        // When disabled, the icon is Gone and the text field's start moves to the
                        // parent edge (see the start constraint below), so no blank gap is left.
                        visibility = if (isEnabled) Visibility.Visible else Visibility.Gone
                    },
                tint = Colors.foregroundPrimary(),
            )
            // The link needs both the callback and the label. The clear button's end anchor checks
            // the same condition, so the two checks must stay in step.
            if (onLinkClick != null && linkLabel != null) {
                TextLink(
                    idPath = id,
                    label = linkLabel,
                    modifier = Modifier.constrainAs(link) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                    onClick = { onLinkClick() },
                )
            }
            // Compares the whole TextFieldValue, not just the text, against a fresh empty value.
            // The clear-button check further down is its exact negation, so each composition shows
            // either the hint or the clear button, never both.
            if (state.value == TextFieldValue("")) {
                TextMediumRegular(
                    idPath = id,
                    text = searchFieldHintText,
                    modifier = Modifier
                        // The hint is announced through the text field itself
                        .semantics { invisibleToUser() }
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .constrainAs(placeholder) {
                            // Anchored to the text field's start, top and bottom rather than the
                            // parent's, so the hint lines up with where typed text begins.
                            start.linkTo(textField.start)
                            top.linkTo(textField.top)
                            bottom.linkTo(textField.bottom)
                        },
                    maxLines = 1,
                    color = Colors.foregroundSecondary(),
                )
            }
            // A bare Modifier adds nothing through then(), so the field gets a focusRequester only
            // when the caller supplies one.
            val focusModifier = if (focusRequester != null) {
                Modifier.focusRequester(focusRequester)
            } else {
                Modifier
            }
            // The field has no built-in placeholder; the separate hint composable above overlays
            // it while the state is empty.
            BasicTextField(
                value = state.value,
                onValueChange = { state.value = it },
                modifier = Modifier
                    .testTag(id)
                    .semantics {
                        contentDescription = searchFieldAccessibility
                        // The hint is described only while the text is empty, standing in for the
                        // placeholder that is hidden from accessibility services.
                        if (state.value.text.isEmpty()) {
                            stateDescription = searchFieldHintText
                        }
                    }
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(textField) {
                        // Example: with isEnabled false the icon is Gone, so the field starts at
                        // the parent's start edge instead of after the icon.
                        start.linkTo(if (isEnabled) icon.end else parent.start)
                        end.linkTo(clearIcon.start)
                        centerVerticallyTo(parent)
                        // fillToConstraints sizes the width to the space between the start anchor
                        // and the clear button, overriding fillMaxWidth for layout.
                        width = Dimension.fillToConstraints
                    }
                    .then(focusModifier),
                textStyle = TextStyle(color = Colors.foregroundPrimary(), fontSize = 14.sp),
                singleLine = true,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(Colors.foregroundPrimary()),
            )
            if (state.value != TextFieldValue("")) {
                // Clicking replaces the state with a fresh empty value. This brings the hint back
                // and removes this button on the next recomposition.
                RoundIconButtonTertiary(
                    idPath = id,
                    modifier = Modifier
                        .size(SpatialSystem.xxlarge.value.dp)
                        .constrainAs(clearIcon) {
                            // When the link is shown the clear button sits just before the link;
                            // otherwise it takes the parent's end edge.
                            end.linkTo(if (onLinkClick != null && linkLabel != null) link.start else parent.end)
                            centerVerticallyTo(parent)
                        },
                    size = RoundIconButtonSize.SMALL,
                    onClick = { state.value = TextFieldValue("") },
                ) {
                    // The icon's contentDescription is null.
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

/**
 * Full-width style: a padded content box on a secondary background with a divider drawn
 * underneath. The bottom padding uses medium where the other sides use small.
 */
@Composable
fun SearchViewFullWidthContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier
            .background(Colors.backgroundSecondary())
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = SpatialSystem.touchAreaMinimum.value.dp)
                .padding(
                    start = SpatialSystem.small.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.small.value.dp,
                    bottom = SpatialSystem.medium.value.dp,
                ),
            content = content
        )
        // The divider sits outside the padded Box, so it spans the full width beneath the content.
        com.ralnotra.compose.ui.components.McDivider()
    }
}

/**
 * Floating style: the same padded content box as the full-width container, on a tertiary
 * background, with no divider.
 */
@Composable
fun SearchViewFloatingContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .background(Colors.backgroundTertiary(), RoundedCornerShape(50))
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .heightIn(min = SpatialSystem.touchAreaMinimum.value.dp)
                .padding(
                    start = SpatialSystem.small.value.dp,
                    top = SpatialSystem.small.value.dp,
                    end = SpatialSystem.small.value.dp,
                    bottom = SpatialSystem.medium.value.dp,
                ),
            content = content
        )
    }
}

/**
 * Expanded style: a box with a shadow and a secondary background, both drawn in
 * SearchExpandedShape, inside a ConstraintLayout.
 */
@Composable
fun SearchViewExpandedContainer(
    modifier: Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    ConstraintLayout(modifier = modifier) {
        val (container, bottomAnchor) = createRefs()
        // The shadow and the background below use the same shape instance, so the shadow outline
        // matches the filled area.
        val shape = SearchExpandedShape()
        Box(
            modifier = Modifier
                .shadow(SpatialSystem.small.value.dp, shape)
                .background(Colors.backgroundSecondary(), shape)
                .constrainAs(container) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The container's bottom is linked to bottomAnchor's top; bottomAnchor is not
                    // given to any composable here.
                    bottom.linkTo(bottomAnchor.top)
                }
                .fillMaxWidth()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(SpatialSystem.touchAreaMinimum.value.dp)
                    .padding(
                        start = SpatialSystem.small.value.dp,
                        top = SpatialSystem.small.value.dp,
                        end = SpatialSystem.large.value.dp,
                        bottom = SpatialSystem.xxlarge.value.dp,
                    ),
                content = content
            )
        }
    }
}

/**
 * Chooses the container for a SearchVersion. FLOATING and EXPANDED have their own styles; every
 * other value falls through to the full-width container. The same modifier and content are passed
 * unchanged to whichever container is chosen.
 */
@Composable
fun getContainer(
    modifier: Modifier,
    searchVersion: SearchVersion,
    content: @Composable BoxScope.() -> Unit
) {
    when (searchVersion) {
        SearchVersion.FLOATING -> SearchViewFloatingContainer(
            modifier = modifier,
            content = content
        )
        SearchVersion.EXPANDED -> SearchViewExpandedContainer(
            modifier = modifier,
            content = content
        )
        else -> SearchViewFullWidthContainer(
            modifier = modifier,
            content = content
        )
    }
}
