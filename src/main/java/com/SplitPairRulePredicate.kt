/*
 * Tests whether any filter of a SplitPairRule matches a pair. Mode 0 reads the pair as two
 * activities; other modes read it as an activity and an Intent. The result is true at the first
 * matching filter, and false when none match or the rule has no filters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.SplitPairRule
import androidx.window.reflection.Predicate2

class SplitPairRulePredicate(
    private val rule: SplitPairRule,
    private val mode: Int
) : Predicate2<Any?> {
    override fun test(value: Any?): Boolean {
        // The value must be an android.util.Pair, and its members the types the mode expects, or a
        // ClassCastException is thrown.
        val pair = value as Pair<*, *>
        when (mode) {
            0 -> {
                rule.filters.forEach {
                    it.matchesActivityPair(pair.first as Activity, pair.second as Activity)
                        .takeIf { it }?.let { return true }
                }
                return false
            }
            else -> {
                rule.filters.forEach {
                    it.matchesActivityIntentPair(pair.first as Activity, pair.second as Intent)
                        .takeIf { it }?.let { return true }
                }
                return false
            }
        }
    }
}
