/*
 * Supplies a function that takes a snapped date, ignores it and always returns null.
 */
package com

import com.ralderex.wheel_picker_compose.core.SnappedDate

object IgnoreSnappedDateLambda : (SnappedDate) -> Any? {
    override fun invoke(snappedDate: SnappedDate): Any? = null
}
