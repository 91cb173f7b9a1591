/*
 * Checks a candidate against a set of activity filters and returns true if any filter matches.
 * Kind 0 treats the candidate as an Intent and any other kind as an Activity.
 */
package com

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter

class ActivityFilterMatcher(private val kind: Int, private val filters: Set<ActivityFilter>) :
  (Any?) -> Any? {
  override fun invoke(candidate: Any?): Any? {
    when (kind) {
      0 -> {
        // A candidate of the other type throws ClassCastException, and an empty filter set always
        // yields false.
        val intent = candidate as Intent
        return filters.any { filter -> filter.matchesIntent(intent) }
      }
      else -> {
        val activity = candidate as Activity
        return filters.any { filter -> filter.matchesActivity(activity) }
      }
    }
  }
}
