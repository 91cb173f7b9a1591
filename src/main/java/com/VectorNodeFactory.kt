/*
 * Provides zero-argument factories for vector graphics nodes. The companion holds one shared
 * instance for each kind, while kinds 2 and above build a new component on every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent

/**
 * Parameterless factories: kinds 0 and 1 return Unit, kind 2 creates a GroupComponent
 * and any other kind a PathComponent.
 */
public class VectorNodeFactory(
  public val kind: Int,
) : () -> Any {
  override operator fun invoke(): Any =
    when (kind) {
      0 -> Unit
      1 -> Unit
      // Every invoke returns a fresh node; no component is cached or reused between calls.
      2 -> GroupComponent()
      else -> PathComponent()
    }

  public companion object {
    @JvmField
    public val unitOne: VectorNodeFactory = VectorNodeFactory(0)

    @JvmField
    public val unitTwo: VectorNodeFactory = VectorNodeFactory(1)

    @JvmField
    public val groupComponentFactory: VectorNodeFactory = VectorNodeFactory(2)

    @JvmField
    public val pathComponentFactory: VectorNodeFactory = VectorNodeFactory(3)
  }
}
