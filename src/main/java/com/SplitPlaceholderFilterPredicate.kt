@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.content.Intent

import androidx.window.embedding.SplitPlaceholderRule
import androidx.window.reflection.Predicate2

/**
 * Tests an Activity (mode 0) or an Intent (any other mode) against the filters of the placeholder rule.
 */
class SplitPlaceholderFilterPredicate(
    val splitPlaceholderRule: SplitPlaceholderRule,
    val mode: Int,
) : Predicate2<Any> {

    /**
     * Matches when any filter of the rule matches, so a rule with no filters never matches. An
     * argument of the wrong type for the mode throws ClassCastException.
     */
    override fun test(obj: Any): Boolean {
        when (mode) {
            0 -> {
                val activity = obj as Activity
                return splitPlaceholderRule.filters.any { it.matchesActivity(activity) }
            }
            else -> {
                val intent = obj as Intent
                return splitPlaceholderRule.filters.any { it.matchesIntent(intent) }
            }
        }
    }
}
