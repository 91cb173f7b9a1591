/*
 * Deferred producer that builds one summary of a map, chosen by kind. Kinds 0 and 1 and any other
 * value outside 0–6 go to push-handler helpers, kinds 2 and 4–6 give a count label, and kind 3
 * gives one line per entry.
 */
package com

import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeHuaweiPushHandler

class MapSummarizer(
   @JvmField val map: Map<*, *>,
   @JvmField val kind: Int,
) : Function0<Any?> {
   override fun invoke(): Any? {
      return when (this.kind) {
         0 -> BrazeFirebaseMessagingService.Companion.a(this.map)
         1 -> BrazeHuaweiPushHandler.c(this.map)
         // The count labels pass only the map's size, with a prefix and suffix, to wrapNumber; an
         // empty map gives a count of 0.
         2 -> StringConcatHelper.wrapNumber(this.map.size, "Loaded ", " strings")
         // Entries are joined with newlines, so three entries give three lines.
         3 -> this.map.entries.joinToString("\n", transform = DispatchLambda5(26))
         4 -> StringConcatHelper.wrapNumber(this.map.size, "Comments (", "):")
         5 -> StringConcatHelper.wrapNumber(this.map.size, "Ingredients (", "):")
         6 -> StringConcatHelper.wrapNumber(this.map.size, "Extras (", "):")
         else -> bo.app.qg.b(this.map)
      }
   }
}
