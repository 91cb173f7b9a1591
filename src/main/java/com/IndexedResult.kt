package com

import kotlin.ranges.IntRange

/**
 * Holds the indices of a result together with the range of the result.
 *
 * @param resultIndices the indices of the result
 * @param resultRange the range of the result
 */
class IndexedResult(val resultIndices: MutableList<IntRange>, val resultRange: IntRange)
