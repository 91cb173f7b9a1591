package com

import androidx.compose.foundation.lazy.LazyListState

import kotlin.jvm.internal.Lambda

/** Reads the current layout info of a lazy list. */
public class LazyListLayoutInfoGetter(
  @JvmField public val state: LazyListState,
  @JvmField public val id: Int,
) : Lambda<Any>(0), () -> Any {
  /**
   * Every id gives the same result: the list's layout info as read at this call.
   */
  public override operator fun invoke(): Any = when (id) {
    0 -> state.layoutInfo

    else -> state.layoutInfo
  }
}
