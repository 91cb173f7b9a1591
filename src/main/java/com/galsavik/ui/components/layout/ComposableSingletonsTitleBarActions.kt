package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda7

// Composable lambda created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$969144718` =
    composableLambdaInstance(969144718, false, PreviewLambda7(0)) as (Composer, Int) -> Unit
