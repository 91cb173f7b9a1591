/*
 * Wraps preview content in the app theme on a padded, colored background. Every public function
 * here funnels into the private PreviewContainer, which applies AppTheme, then the background,
 * then the padding. PreviewColumn and PreviewRow first provide a layout direction and then space
 * their children evenly. PreviewDialog shows a platform Dialog for as long as the preview stays
 * composed.
 */
package com.ralnotra.compose.tooling

import android.app.Dialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.AppTheme
import com.ralnotra.compose.ui.theme.backgroundPrimary

@Composable
fun PreviewBox(
    modifier: Modifier = Modifier,
    color: Color = Colors.backgroundPrimary(),
    values: PaddingValues = PaddingValues(16.dp),
    content: @Composable () -> Unit
) = PreviewContainer(
    modifier = modifier,
    color = color,
    values = values,
    content = content
)

@Composable
fun PreviewColumn(
    modifier: Modifier = Modifier,
    color: Color = Colors.backgroundPrimary(),
    direction: LayoutDirection = LayoutDirection.Ltr,
    values: PaddingValues = PaddingValues(16.dp),
    spacing: Dp = 16.dp,
    horizontal: Alignment.Horizontal = Alignment.Start,
    content: @Composable () -> Unit
) = CompositionLocalProvider(LocalLayoutDirection.provides(direction)) {
    PreviewContainer(
        modifier = modifier,
        color = color,
        values = values
    ) {
        // spacedBy puts the gap only between children, so three children at 16.dp spacing get two
        // 16.dp gaps.
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = horizontal
        ) {
            content()
        }
    }
}

@Composable
fun PreviewDialog(
    modifier: Modifier = Modifier,
    factory: (Context) -> Dialog?
) = PreviewContainer(
    values = PaddingValues(0.dp)
) {
    Box(modifier = modifier) {
        // A null from factory renders an empty box and no effect.
        factory(LocalContext.current)?.also { dialog ->

            DisposableEffect(Unit) {
                dialog.show()

                onDispose {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}

@Composable
fun PreviewRow(
    modifier: Modifier = Modifier,
    color: Color = Colors.backgroundPrimary(),
    direction: LayoutDirection = LayoutDirection.Ltr,
    values: PaddingValues = PaddingValues(16.dp),
    spacing: Dp = 16.dp,
    vertical: Alignment.Vertical = Alignment.CenterVertically,
    content: @Composable () -> Unit
) = CompositionLocalProvider(LocalLayoutDirection.provides(direction)) {
    PreviewContainer(
        modifier = modifier,
        color = color,
        values = values
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = vertical
        ) {
            content()
        }
    }
}

@Composable
private fun PreviewContainer(
    modifier: Modifier = Modifier,
    color: Color = Colors.backgroundPrimary(),
    values: PaddingValues,
    content: @Composable () -> Unit
) = AppTheme {
    Box(
        modifier = modifier
            .background(color)
            .padding(values)
    ) {
        content()
    }
}
