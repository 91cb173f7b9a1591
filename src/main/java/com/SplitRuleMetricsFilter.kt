@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.view.WindowMetrics
import androidx.window.embedding.SplitRule

/**
 * Predicate that tests whether a window's metrics satisfy the split rule's parent-metrics check.
 */
class SplitRuleMetricsFilter(
    private val splitRule: SplitRule,
    private val context: Context,
) : Function1<WindowMetrics, Boolean> {
    /**
     * The result is exactly the rule's own parent-metrics check; this filter adds no condition.
     */
    override fun invoke(windowMetrics: WindowMetrics): Boolean {
        return splitRule.checkParentMetrics(context, windowMetrics)
    }
}
