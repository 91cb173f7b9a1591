package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda7

// Composable lambda created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1869847208` =
    composableLambdaInstance(-1869847208, false, PreviewLambda7(1)) as (Composer, Int) -> Unit
