/*
 * Wraps an ActivityRule as a Predicate2 that is true when any of the rule's filters matches the
 * tested object. The object is read as an Activity or an Intent depending on the kind fixed at
 * construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityRule
import androidx.window.reflection.Predicate2

class ActivityRuleMatcher(private val rule: ActivityRule, private val kind: Int) : Predicate2<Any> {
    // Kind 0 matches activities, any other kind matches intents
    override fun test(t: Any): Boolean {
        return when (kind) {
            // If the object's type does not fit the kind, the cast throws ClassCastException
            // instead of returning false.
            0 -> matchActivity(t as Activity)
            else -> matchIntent(t as Intent)
        }
    }

    fun matchActivity(activity: Activity): Boolean {
        return rule.filters.any { it.matchesActivity(activity) }
    }

    fun matchIntent(intent: Intent): Boolean {
        return rule.filters.any { it.matchesIntent(intent) }
    }
}
