/*
 * Compose modifier helpers that apply a block only in landscape or only in portrait, judged by the
 * current Configuration orientation. landscapeMaxSize builds on doInLandscape to cap size only in
 * landscape.
 */
package com.ralnotra.compose.ui.utils.extensions

import android.content.res.Configuration
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

@Composable
inline fun Modifier.doInLandscape(modifierBlock: (Modifier) -> Modifier): Modifier =
    if (isLandscape())
        /**
         * The block receives this modifier and must return it extended, since its result replaces
         * the whole chain.
         */
        modifierBlock(this)
    else
        this


@Composable
inline fun Modifier.doInPortrait(modifierBlock: (Modifier) -> Modifier): Modifier =
    if (isLandscape())
        this
    else
        modifierBlock(this)

/**
 * Any orientation other than landscape, including undefined, counts as portrait here.
 */
@Composable
@ReadOnlyComposable
fun isLandscape(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Dp.Unspecified leaves that dimension uncapped.
 */
@Composable
fun Modifier.landscapeMaxSize(
    maxWidth: Dp = Dp.Unspecified,
    maxHeight: Dp = Dp.Unspecified
): Modifier =
    doInLandscape { modifier ->
        modifier.sizeIn(maxWidth = maxWidth, maxHeight = maxHeight)
    }
