/*
 * Rebuilds a lazy grid or list state from a saved list, passing its first two entries and
 * cacheWindow to the constructor. Kind 0 builds a LazyGridState and any other kind builds a
 * LazyListState.
 */
package com;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutCacheWindow;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyStateFactory implements Function1 {

  public final int kind;
  public final LazyLayoutCacheWindow cacheWindow;

  @Override
  public final Object invoke(Object values) {
    List state = (List) values;
    switch (this.kind) {
      case 0:
        // Entries are read as Number and converted with intValue, so a saved [3, 120] builds the
        // state with 3 and 120; a list with fewer than two entries throws
        // IndexOutOfBoundsException.
        int first = ((Number) state.get(0)).intValue();
        int second = ((Number) state.get(1)).intValue();
        return new LazyGridState(this.cacheWindow, first, second);
      default:
        int first2 = ((Number) state.get(0)).intValue();
        int second2 = ((Number) state.get(1)).intValue();
        return new LazyListState(this.cacheWindow, first2, second2);
    }
  }

  public LazyStateFactory(LazyLayoutCacheWindow cacheWindow, int kind) {
    this.kind = kind;
    this.cacheWindow = cacheWindow;
  }
}
