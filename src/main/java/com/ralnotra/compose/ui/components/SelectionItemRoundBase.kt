/*
 * Draws a round selectable item of 80 or 60 dp. It is built from four parts: a base layer from
 * SelectionItemRoundContent, given the size, click callback, interaction source and stroke color;
 * a centered middle showing a Lottie illustration, custom content or a one-character fallback; and
 * a corner status icon when selected or in error. Both the stroke color and the corner icon put
 * the error state before selection. The outer box merges its children into one semantics node,
 * whose description is contentDescription followed by an error, selected or not-selected phrase.
 * The middle and the corner icon clear their own semantics, so only that node is read. PreviewRing
 * composes several variants for previews.
 */
package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.tooling.McdPreview
import com.ralnotra.compose.tooling.PreviewColumn
import com.ralnotra.compose.ui.components.text.Headline2
import com.ralnotra.compose.ui.components.text.TextAmount
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.figmaexport.IcStatusAlertNew16
import com.ralnotra.compose.ui.figmaexport.IcStatusSelected16
import com.ralnotra.compose.ui.lottie.LottieAnimationVariant
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import com.ralnotra.compose.ui.theme.interactiveSecondaryPressed
import com.ralnotra.compose.ui.theme.strokeActive
import com.ralnotra.compose.ui.theme.strokeError
import com.ralnotra.compose.ui.theme.strokePrimary
import com.ralnotra.compose.ui.utils.getCustomRippleConfiguration
import shared.utils.simplifyMethodName

@Composable
fun SelectionItemRoundBase(
    idPath: String,
    modifier: Modifier = Modifier,
    isError: Boolean,
    isSelected: Boolean,
    onSelectionChanged: (Boolean) -> Unit,
    content: (@Composable BoxScope.() -> Unit)? = null,
    variant: LottieAnimationVariant? = null,
    animated: Boolean = true,
    dimension: Dimension,
    contentDescription: String,
) {
    // Name of the enclosing composable, resolved through a local anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName()
    // Test tag of the item, and the idPath given to the illustration and the fallback text.
    val currentTag = "$idPath/${composableName ?: ""}"

    val interactionSource = remember { MutableInteractionSource() }
    // Error wins over selection, so an item that is both selected and in error gets the error
    // stroke.
    val selectionStateColor = when {
        isError -> Colors.strokeError()
        isSelected -> Colors.strokeActive()
        else -> Colors.strokePrimary()
    }

    // Example: Dimension.Large gives an 80 dp box, and the same size is handed to
    // SelectionItemRoundContent as containerSize.
    val buttonSize = when (dimension) {
        Dimension.Large -> 80.dp
        Dimension.Medium -> 60.dp
    }

    // Remembered per description, error and selected flag, and applied with merging rather than
    // clearing despite its name. For contentDescription "R" while selected, it sets "R, " followed
    // by ErrorStrings.contextSelected. It also blanks stateDescription, so no separate state is
    // announced.
    val clearAndSetSemantics: SemanticsPropertyReceiver.() -> Unit =
        remember(contentDescription, isError, isSelected) {
            {
                stateDescription = ""
                contentDescription.let { context ->
                    this.contentDescription =
                        if (isError) {
                            "$context, ${ErrorStrings.contextError}"
                        } else if (isSelected) {
                            "$context, ${ErrorStrings.contextSelected}"
                        } else {
                            "$context, ${ErrorStrings.contextNotSelected}"
                        }

                }
            }
        }

    // The test tag and the merged semantics sit on the sized outer box, so tests and screen
    // readers see one element.
    Box(
        modifier = modifier
            .size(buttonSize)
            .testTag(currentTag)
            .semantics(true, clearAndSetSemantics),
        contentAlignment = Alignment.Center
    ) {
        // The custom ripple configuration applies only inside SelectionItemRoundContent, which
        // receives the interaction source and onSelectionChanged.
        CompositionLocalProvider(
            value = LocalRippleConfiguration provides getCustomRippleConfiguration(Colors.interactiveSecondaryPressed(), 1f)
        ) {
            SelectionItemRoundContent(
                containerSize = buttonSize,
                interactionSource = interactionSource,
                onClickListener = onSelectionChanged,
                isSelected = isSelected,
                strokeColor = selectionStateColor
            )
        }
        // The middle layer is clipped to a circle, so illustrations and text do not draw past the
        // item's round outline.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
                .clearAndSetSemantics {},
            contentAlignment = Alignment.Center


        ) {
            // Precedence: a variant is shown even when content is also set, as in one of the
            // preview items. Content comes next, then the one-character fallback.
            when {
                variant != null -> {
                    // The illustration is held in a 70 dp wide box and plays only when animated is
                    // true.
                    Box(
                        modifier = Modifier.width(70.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        DynamicIllustration(
                            idPath = currentTag,
                            variant = variant,
                            shouldPlayLottie = animated,
                        )
                    }
                }

                // Custom content is drawn in this clipped, centered box, with BoxScope as its
                // receiver.
                content != null -> content()
                else -> when {
                    // With neither variant nor content set, the first character of
                    // contentDescription is shown, or nothing when it is empty. The unselected
                    // state uses TextAmount and the selected state uses Headline2.
                    !isSelected -> TextAmount(
                        currentTag,
                        contentDescription.take(1),
                        Modifier,
                        color = Colors.foregroundTertiary(),
                    )

                    else -> Headline2(
                        currentTag,
                        contentDescription.take(1),
                        Modifier,
                        color = Colors.foregroundTertiary()
                    )
                }
            }
        }
        // The corner icon sits at the top end of a full-size box and is composed only for the
        // selected or error states.
        if (isSelected || isError) {
            Box(
                modifier = Modifier.fillMaxSize().clearAndSetSemantics {},
                contentAlignment = Alignment.TopEnd
            ) {
                when {
                    // Selected without error shows the selected icon; any error, selected or not,
                    // shows the alert icon.
                    isSelected && !isError -> Icons.IcStatusSelected16(
                        contentDescription = contentDescription
                    )

                    else -> Icons.IcStatusAlertNew16(
                        contentDescription = contentDescription
                    )
                }
            }
        }
    }
}

/**
 * Preview of several items sharing one error flag and one selection flag. Only the first item
 * changes that state, and the others mirror it.
 */
@McdPreview
@Composable
fun PreviewRing() {
    // Held in remembered state, so the first item's onSelectionChanged can flip the selection on
    // every item at once.
    val isError = remember { mutableStateOf(false) }
    val isUnselected = remember { mutableStateOf(true) }
    val isSelected = remember { mutableStateOf(false) }
    PreviewColumn {
        // Each item uses this 32 dp padding modifier as its own modifier, through this.
        with(Modifier.padding(32.dp)) {
            // The only interactive item: its callback stores the new value, so tapping it toggles
            // the whole preview between selected and not selected.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {
                    isSelected.value = it
                    isUnselected.value = !it
                },
                content = null,
                variant = null,
                dimension = Dimension.Large,
                contentDescription = "R"
            )
            // Same as the first item at the medium size, with no callback.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                content = null,
                variant = null,
                dimension = Dimension.Medium,
                contentDescription = "R"
            )
            // An empty contentDescription with a variant set: the variant is shown, so the
            // first-character fallback is never reached.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                variant = LottieAnimationVariant.VOD,
                dimension = Dimension.Medium,
                contentDescription = ""
            )
            // Medium item with the information illustration.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                variant = LottieAnimationVariant.INFORMATION,
                dimension = Dimension.Medium,
                contentDescription = ""
            )
            // Large item with the add-offer illustration and an empty description.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                variant = LottieAnimationVariant.ADD_OFFER,
                dimension = Dimension.Large,
                contentDescription = ""
            )
            // Both a variant and content are given here, so the variant is drawn and the content
            // is ignored.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                content = {
                    TextAmount(
                        "",
                        "1",
                        Modifier,
                        textAlign = TextAlign.Center,
                        color = Colors.foregroundPrimary(),
                    )
                },
                variant = LottieAnimationVariant.ADD_OFFER,
                dimension = Dimension.Large,
                contentDescription = ""
            )
            // Content only: the amount text "1" fills the middle.
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                content = {
                    TextAmount(
                        "",
                        "1",
                        Modifier,
                        textAlign = TextAlign.Center,
                        color = Colors.foregroundPrimary(),
                    )
                },
                dimension = Dimension.Large,
                contentDescription = ""
            )
            // Same as the previous item, showing "2".
            SelectionItemRoundBase(
                idPath = this::class.java.enclosingMethod?.name ?: "",
                modifier = this,
                isError = isError.value,
                isSelected = isSelected.value,
                onSelectionChanged = {},
                content = {
                    TextAmount(
                        "",
                        "2",
                        Modifier,
                        textAlign = TextAlign.Center,
                        color = Colors.foregroundPrimary(),
                    )
                },
                dimension = Dimension.Large,
                contentDescription = ""
            )
        }
    }
}
