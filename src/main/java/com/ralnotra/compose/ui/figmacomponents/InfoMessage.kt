/*
 * Draws a full-width row on a rounded tertiary background, with an illustration beside a title and
 * body text, and adds a close icon button only when a click handler is supplied. A tracking id is
 * built from the caller's idPath plus this function's simplified name and passed to both children,
 * so their ids nest under this one.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.PathJoiner
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButton
import com.ralnotra.compose.ui.figmacomponents.buttons.RoundIconButtonSize
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.Dimensions
import com.ralnotra.compose.ui.theme.backgroundTertiary
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

import shared.utils.simplifyMethodName

@Composable
public fun InfoMessage(
    idPath: String,
    modifier: Modifier = Modifier,
    title: String? = null,
    bodyText: String,
    buttonContentDescription: String? = null,
    illustration: (@Composable () -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    // The anonymous object's enclosing method is this function, so its JVM name is read at runtime
    // and simplified; the result is null when no enclosing method is reported.
    val composableName = object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) }
    val id = PathJoiner.join(idPath, "/", composableName.orEmpty())

    // Corner radius comes from the large spatial token, converted to dp.
    val containerShape = RoundedCornerShape(SpatialSystem.large.value.dp)
    val contentDescription = PathJoiner.join(
        title,
        " ",
        bodyText
    )

    // Background comes before padding, so the colored shape covers the whole row and the padding
    // only insets the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Colors.backgroundTertiary(),
                containerShape
            )
            .padding(Dimensions.paddingMedium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f gives the text all width the button leaves, keeping the button at the end; a
        // null illustration becomes an empty lambda.
        IllustrationWithText(
            idPath = id,
            modifier = Modifier.weight(1f),
            title = title,
            subtitle = bodyText,
            illustration = illustration ?: {}
        )

        // The button exists only when onButtonClick is non-null; its label is set only when
        // buttonContentDescription is given.
        onButtonClick?.let {
            RoundIconButton(
                idPath = id,
                modifier = Modifier.semantics { buttonContentDescription?.let { this.contentDescription = it } },
                size = RoundIconButtonSize.MEDIUM,
                iconSize = RoundIconButtonSize.SMALL,
                onClick = onButtonClick
            ) {
                // The button carries buttonContentDescription as its accessible label; the icon's
                // own semantics are cleared by the button.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
