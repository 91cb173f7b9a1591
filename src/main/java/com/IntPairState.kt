package com

import androidx.compose.runtime.MutableIntState

/** Two int states saved together (first, then second) by the saver in [IndexedFunction2]. */
class IntPairState(val first: MutableIntState, val second: MutableIntState)
