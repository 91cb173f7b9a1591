/*
 * Reports whether times should be shown in 24-hour form.
 */
package app.gmal.mop.time

interface UserTimeFormat {
  fun is24HourFormat(): Boolean
}
