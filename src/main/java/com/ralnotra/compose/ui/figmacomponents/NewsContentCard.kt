/*
 * Renders a tappable news card whose image sits above a title and subtitle. NewsContentCard owns
 * two remembered states, the card background colour and an active flag, and hands both to
 * NewsContentCardContent. In dark mode the image writes its reported colour into those states,
 * which recomposes the card with the new background and a different title colour. In light mode
 * the background is reset to the accent colour on every composition, and the image gets no colour
 * callback.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics

import com.ralnotra.compose.ui.components.McCard
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.darkForegroundPrimary
import com.ralnotra.compose.ui.figmaexport.lightForegroundPrimary
import com.ralnotra.compose.ui.lottie.LottieOverlayAnimationVariant
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundAccent
import com.ralnotra.compose.ui.theme.foregroundPrimary

import shared.utils.simplifyMethodName

/**
 * A composable card for displaying News content.
 */
@Composable
fun NewsContentCard(
    idPath: String,
    modifier: Modifier,
    imageUrl: String? = null,
    imageTag: String? = null,
    title: String? = null,
    subtitle: String? = null,
    overlayVariant: LottieOverlayAnimationVariant? = null,
    contentDescription: String? = null,
    //Enable dark theme for card background and text.
    isDark: Boolean = false,
    showDate: Boolean = false, // Show the date badge when true.
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean = false,

) {
    // The composable's own name comes from the enclosing method found by reflection; if none is
    // found it falls back to an empty string.
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // Shadows the idPath parameter, so every child below receives the extended path, e.g.
    // "home/feed" becomes "home/feed/" followed by the simplified name.
    val idPath = "$idPath/$composableName"
    val cardBackgroundColorDefault = Color.White
    // Remembered so that a colour written by the image callback survives recomposition; white is
    // kept only in dark mode until the image reports a colour.
    val cardBackgroundColor = remember { mutableStateOf(cardBackgroundColorDefault) }
    // Becomes true only when a dark-mode image reports its colour, and never resets while the card
    // stays in composition.
    val isActive = remember { mutableStateOf(false) }

    // Light mode always uses foregroundPrimary; dark mode uses lightForegroundPrimary until the
    // image has set a colour, then darkForegroundPrimary.
    val titleColor = when {
        !isDark -> Colors.foregroundPrimary()
        isActive.value -> Colors.darkForegroundPrimary()
        else -> Colors.lightForegroundPrimary()
    }

    // Runs on every light-mode composition, so the accent colour overrides the white default
    // there.
    if (!isDark) cardBackgroundColor.value = Colors.backgroundAccent()


    // The McCard click and the semantics click share the same lambda, so touch and accessibility
    // activation behave alike.
    McCard(
        idPath = idPath,
        modifier = modifier.semantics(mergeDescendants = true) {
            // The description is set only when one is given.
            contentDescription?.let { this.contentDescription = it }
            onClick?.let { action ->
                this.onClick {
                    action()
                    // Returning true reports the accessibility action as handled.
                    true
                }
            }
        },
        backgroundColor = cardBackgroundColor.value,
        onClick = onClick,
    ) {
        // Both MutableState objects go down as-is so the child's writes reach this composable;
        // orEmpty means NewsImage always receives a non-null URL from here.
        NewsContentCardContent(
            onLongClick = onLongClick,
            isDark = isDark,
            cardBackgroundColor = cardBackgroundColor,
            isActive = isActive,
            isSelected = isSelected,
            idPath = idPath,
            imageUrl = imageUrl.orEmpty(),
            overlayVariant = overlayVariant,
            imageTag = imageTag,
            titleColor = titleColor,
            title = title,
            subtitle = subtitle,
            showDate = showDate
        )
    }
}

// The card's content: the image (whose colour, in dark mode, becomes the card's background and
// marks the card active) above the title and subtitle.
@Composable
private fun NewsContentCardContent(
    onLongClick: (() -> Unit)?,
    isDark: Boolean,
    cardBackgroundColor: MutableState<Color>,
    isActive: MutableState<Boolean>,
    isSelected: Boolean,
    idPath: String,
    imageUrl: String?,
    overlayVariant: LottieOverlayAnimationVariant?,
    imageTag: String?,
    titleColor: Color,
    title: String?,
    subtitle: String?,
    showDate: Boolean,
) {
    // The long-press detector is added only when a handler exists, and keying pointerInput on that
    // handler restarts detection when the lambda changes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .then(if (onLongClick != null) Modifier.pointerInput(onLongClick) { detectTapGestures(onLongPress = { onLongClick() }) } else Modifier),
    ) {
        // Aspect ratio 1.5 makes the image two thirds as tall as it is wide, e.g. 300 px wide
        // gives 200 px high.
        NewsImage(
            idPath = idPath,
            imageUrl = imageUrl,
            aspectRatio = 1.5f,
            onColorChange = if (isDark) { color ->
                cardBackgroundColor.value = color
                // Setting this recomposes NewsContentCard, which switches the title to
                // darkForegroundPrimary.
                isActive.value = true
            } else null,
            overlayVariant = overlayVariant,
            imageTag = imageTag,
        )
        // The text colour is computed in NewsContentCard from isDark and the active flag, so it
        // changes once the image colour arrives.
        NewsTextSection(
            idPath = idPath,
            title = title,
            subtitle = subtitle,
            textColor = titleColor,
            showDate = showDate,
        )
    }
}
