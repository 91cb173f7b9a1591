/*
 * Shows a debug title, description and value either as an illustrated empty state or as one line
 * of text. The isDebugWideDeals flag picks the form, and both branches pass title as the first
 * argument to each component.
 */
package com

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.components.text.TextMediumBold
import com.ralnotra.compose.ui.components.text.TextMediumRegular
import com.ralnotra.compose.ui.figmacomponents.EmptyState
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.backgroundSecondary
import com.ralnotra.compose.ui.theme.foregroundTertiary
import quavaza.platform_compose.R

@Composable
internal fun DebugEntryContent(
    title: String,
    description: String,
    value: String,
    isDebugWideDeals: Boolean,
) {
    if (isDebugWideDeals) {
        // Spaced 52dp above and below, full width, as tall as its content, on the secondary
        // background.
        EmptyState(
            title,
            Modifier
                .padding(vertical = 52.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Colors.backgroundSecondary()),
            description,
            value,
            R.drawable.im_wide_deals_empty
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bold part ends with " : " and the regular part starts with a space, so
            // description "Env" and value "prod" read "Env :  prod" with two spaces.
            TextMediumBold(
                title,
                text = "$description : ",
                color = Colors.foregroundTertiary()
            )
            TextMediumRegular(
                title,
                " $value",
                color = Colors.foregroundTertiary()
            )
        }
    }
}
