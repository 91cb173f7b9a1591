package com

import androidx.compose.runtime.saveable.SaverScope
import androidx.lifecycle.SavedStateHandle

/** A [SaverScope] that accepts exactly the values a [SavedStateHandle] can hold. */
fun SavedStateValidator(scope: SavedStateHandle.Companion): SaverScope = SaverScope(scope::validateValue)
