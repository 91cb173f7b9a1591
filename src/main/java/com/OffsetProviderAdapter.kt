@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/* Adapts a function to OffsetProvider; equal to any other such adapter wrapping an equal function. */
internal class OffsetProviderAdapter(private val provider: () -> Offset) : OffsetProvider, FunctionAdapter {
  override fun provide(): Offset = provider()

  override fun getFunctionDelegate(): Function<*> = provider

  /**
   * Equality and hashing go by the wrapped function alone, so two adapters around an equal
   * function compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is OffsetProvider && other is FunctionAdapter && provider == other.getFunctionDelegate()

  override fun hashCode(): Int = provider.hashCode()
}
