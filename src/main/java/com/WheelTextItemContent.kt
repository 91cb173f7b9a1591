package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Item content for a wheel picker: shows the entry at the given index on a single line.
 */
fun WheelTextItemContent(
    items: List<String>,
    textColor: Color,
    textStyle: TextStyle,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    Text(
        text = items[index],
        color = textColor,
        maxLines = 1,
        style = textStyle,
    )
}
