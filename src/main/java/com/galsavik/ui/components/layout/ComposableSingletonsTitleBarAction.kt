package com.galsavik.ui.components.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.PreviewLambda5

// Composable lambda created once and shared by every composition.
@Suppress("UNCHECKED_CAST")
internal val `lambda$-1378567730` =
    composableLambdaInstance(-1378567730, false, PreviewLambda5(29)) as (Composer, Int) -> Unit
