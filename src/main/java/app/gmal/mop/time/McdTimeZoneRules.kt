/*
 * Describes a zone as two fixed offsets, standard and DST, plus the instants at which DST starts
 * and ends; the local date-time forms of those instants are computed once, on first read.
 */
package app.gmal.mop.time

import kotlin.time.Instant
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

data class McdTimeZoneRules(
  val standardTimeZone: FixedOffsetTimeZone,
  val dstTimeZone: FixedOffsetTimeZone,
  val dstStart: Instant,
  val dstEnd: Instant
) {
  companion object {
    private val utc = McdTimeZoneRules(
      standardOffsetTotalSeconds = 0,
      dstOffsetTotalSeconds = 0,
      dstStart = Instant.DISTANT_FUTURE,
      dstEnd = Instant.DISTANT_PAST
    )

    val UTC: McdTimeZoneRules
      get() = utc
  }

  /**
   * Start is read in standard time and end in DST time, the offset in force just before each
   * switch.
   */
  private val dstStartLocalDateTimeLazy = lazy { dstStart.toLocalDateTime(standardTimeZone) }
  private val dstEndLocalDateTimeLazy = lazy {dstEnd.toLocalDateTime(dstTimeZone) }

  val dstStartLocalDateTime: LocalDateTime
    get() = dstStartLocalDateTimeLazy.value

  val dstEndLocalDateTime: LocalDateTime
    get() = dstEndLocalDateTimeLazy.value
}
