package com

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.telnevel.figma.tokens.android.tokens.CornerRadius

/**
 * Shape of the expanded search container: square at the top, where it meets the screen's bar,
 * rounded at the bottom.
 */
class SearchExpandedShape : Shape by RoundedCornerShape(
    bottomStart = CornerRadius.xl.value.dp,
    bottomEnd = CornerRadius.xl.value.dp,
)
