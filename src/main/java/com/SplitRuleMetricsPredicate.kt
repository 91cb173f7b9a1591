@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.content.Context
import android.view.WindowMetrics
import androidx.window.embedding.SplitPairRule
import androidx.window.embedding.SplitPinRule
import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.embedding.SplitRule
import androidx.window.reflection.Predicate2

/**
 * Tests whether the parent window metrics satisfy [rule]; [variant] selects the rule type
 * (0 pin rule, 1 placeholder rule, otherwise pair rule).
 */
class SplitRuleMetricsPredicate(
    val rule: SplitRule,
    val context: Context,
    val variant: Int,
) : Predicate2<WindowMetrics> {

    /**
     * The rule must have the type that variant names, or the cast throws ClassCastException. Every
     * branch ends in the same parent metrics check.
     */
    override fun test(windowMetrics: WindowMetrics): Boolean {
        when (variant) {
            0 -> {
                val pinRule: SplitRule = rule as SplitPinRule
                return pinRule.`checkParentMetrics$window_release`(context, windowMetrics)
            }

            1 -> {
                val placeholderRule: SplitRule = rule as SplitPlaceholderRule
                return placeholderRule.`checkParentMetrics$window_release`(context, windowMetrics)
            }

            else -> {
                val pairRule: SplitRule = rule as SplitPairRule
                return pairRule.`checkParentMetrics$window_release`(context, windowMetrics)
            }
        }
    }
}
