package com.ralnotra.compose.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telnevel.figma.tokens.android.tokens.SpatialSystem

/**
 * A vertical space of the given height, the counterpart of [HorizontalSpacer].
 */
@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

/** A vertical space of the given spatial token. */
@Composable
fun showVerticalSpacer(spacing: SpatialSystem) = VerticalSpacer(spacing.value.dp)

/** A vertical space of this spatial token. */
@JvmName("showVerticalSpacerOf")
@Composable
fun SpatialSystem.showVerticalSpacer() = VerticalSpacer(value.dp)
