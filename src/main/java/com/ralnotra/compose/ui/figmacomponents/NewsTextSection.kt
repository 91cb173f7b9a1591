/*
 * Shows the card's title and subtitle as a full-width CARD-type TextsAndButton, with the subtitle
 * passed as its body and the colour chosen by the caller. It draws nothing when neither text has
 * content.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ralnotra.compose.ui.components.TextsAndButton
import com.ralnotra.compose.ui.components.TextsAndButtonType
import com.ralnotra.core.utils.isNotNullOrEmpty

/**
 * News text section composable
 */
@Composable
internal fun NewsTextSection(
    idPath: String,
    title: String?,
    subtitle: String?,
    textColor: Color,
    showDate: Boolean
) {
    // Both texts are tested with isNotNullOrEmpty, so one non-empty text is enough to render the
    // block; otherwise it takes up no space.
    if (title.isNotNullOrEmpty() || subtitle.isNotNullOrEmpty()) {
        TextsAndButton(
            idPath = idPath,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            type = TextsAndButtonType.CARD,
            title = title,
            body = subtitle,
            textColor = textColor
        )
    }
}
