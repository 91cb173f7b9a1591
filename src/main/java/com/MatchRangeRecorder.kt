package com

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Records where the first match starts and where the last match ends; replaces each match with nothing.
 */
class MatchRangeRecorder(
    private val firstIndex: Ref.IntRef,
    private val endIndex: Ref.IntRef,
    private val mode: Int
) : Function1<MatchResult, CharSequence> {
    override fun invoke(result: MatchResult): CharSequence {
        // -1 means no match seen yet, so only the first match sets the start.
        if (firstIndex.element == -1) {
            firstIndex.element = result.range.first
        }
        // The end is exclusive: a match over 3..5 stores 6.
        endIndex.element = result.range.last + 1
        return ""
    }
}
