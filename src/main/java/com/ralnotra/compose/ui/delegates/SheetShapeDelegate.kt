package com.ralnotra.compose.ui.delegates

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnevel.figma.tokens.android.tokens.CornerRadius

/**
 * Both values are Compose state, so sheets reading them recompose when they change.
 */
class SheetShapeDelegate(
    var sheetShape: MutableState<RoundedCornerShape> = mutableStateOf(
        value = RoundedCornerShape(
            topStart = CornerRadius.l.value.dp,
            topEnd = CornerRadius.l.value.dp,
        )
    ),
    var scrimColor: MutableState<Color> = mutableStateOf(
        Color.Black.copy(alpha = .32f)
    ),
) {
    fun setDefaults(){
        sheetShape.value = RoundedCornerShape(
            topStart = CornerRadius.l.value.dp,
            topEnd = CornerRadius.l.value.dp,
        )
        // This scrim alpha of 0.32 matches the constructor's default.
        scrimColor.value = Color.Black.copy(alpha = .32f)
    }

    fun setScrimColor(color: Color) { scrimColor.value = color }
    /**
     * Only the top corners are rounded; the bottom corners stay square.
     */
    fun setTopCorner(cornerValue: Dp){ sheetShape.value = RoundedCornerShape(topStart = cornerValue, topEnd = cornerValue) }
}

/**
 * The content of a bottom-sheet destination. The sheet's shape and scrim come from this delegate
 * through the sheet host, so the content only fills the sheet's width; index and
 * showModalAnimation are the destination's modal position and animation flag, which the host's
 * own sheet animation covers.
 */
@Composable
fun SheetShapeDelegate.Bottomsheet(
    index: Int,
    showModalAnimation: Boolean,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxWidth()) { content() }
}
