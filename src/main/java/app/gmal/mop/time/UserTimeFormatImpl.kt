/*
 * Answers the 24-hour question from Android's system time setting for the given Context.
 */
package app.gmal.mop.time

import android.content.Context
import android.text.format.DateFormat

class UserTimeFormatImpl(private val context: Context): UserTimeFormat {
  override fun is24HourFormat() = DateFormat.is24HourFormat(context)
}
