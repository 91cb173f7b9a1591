/*
 * Converts a window-extensions SplitInfo into the androidx.window SplitInfo. Each activity stack
 * goes through a_2.e, and the split attributes go through the adapter's translate. The three
 * results then build the new object in primary, secondary, attributes order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitInfo
import androidx.window.embedding.a_2

internal class SplitInfoTranslator(val adapter: EmbeddingAdapter) {

    fun translateSplitInfo(splitInfo: androidx.window.extensions.embedding.SplitInfo): SplitInfo {
        val primaryActivityStack = splitInfo.primaryActivityStack
        val stack = a_2.e(primaryActivityStack)
        val secondaryActivityStack = splitInfo.secondaryActivityStack
        val stack2 = a_2.e(secondaryActivityStack)
        val splitAttributes = splitInfo.splitAttributes
        val attributes = adapter.translate(splitAttributes)
        return SplitInfo(stack, stack2, attributes)
    }
}
