/*
 * Tests an activity and a second object against a set of split pair filters, and returns true if
 * any filter matches.
 */
package com

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.SplitPairFilter

class ActivityFilterPredicate(
    private val mode: Int,
    private val filters: Set<SplitPairFilter>
) : (Activity, Any) -> Boolean {
    override fun invoke(first: Activity, second: Any): Boolean {
        return when (mode) {
            // Mode 0 casts the second argument to Intent, and other modes cast it to Activity.
            0 -> filters.any { it.matchesActivityIntentPair(first, second as Intent) }
            else -> filters.any { it.matchesActivityPair(first, second as Activity) }
        }
    }
}
