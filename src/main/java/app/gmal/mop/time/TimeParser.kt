package app.gmal.mop.time

import kotlin.math.pow

import kotlinx.datetime.LocalTime

/**
 * Reads "H", "H:m", "H:m:s" or "H:m:s.f". Parts left out stay 0.
 */
class TimeParser(val value: String) {
  companion object {
    internal val digitRange = '0'..'9'
  }
  private var hours: Int = 0
  private var minutes: Int = 0
  private var seconds: Int = 0
  private var nanos: Int = 0

  // Index of the last consumed character, or -1 before anything has been read
  private var position: Int = -1

  private val lastIndex: Int = value.lastIndex

  /**
   * True once the last character has been consumed, and also true for an empty value.
   */
  private val isAtEnd: Boolean get() = position >= lastIndex

  private infix fun fail(reason: String): Nothing =
      throw TimeParserException(value, "Could not parse $value: $reason")

  private fun expect(char: Char) {
    // Try to read the next char and compare it to the expected char
    val c = if (isAtEnd) null
    else value[position + 1]

    val found = if (c == null || c != char) null
    else c.apply { position++ }

    // A mismatch throws a plain IllegalArgumentException, not a TimeParserException.
    require(found != null) { "Expected $char" }
  }

  private fun parseNumber(): Pair<Int, Int>? {
    // Just continue taking characters while it's a digit
    var amount = 0
    // This shadows the property, so the input is read through this.value.
    var value = 0
    while (!isAtEnd && this.value[position + 1] in digitRange) {
      val it = this.value[position + 1]
      position++

      value *= 10
      value += it.minus('0')
      amount++
    }

    return if (amount == 0) null else value to amount
  }

  fun parse(): LocalTime = apply {
    // A parser can be used only once. A second call fails this check.
    check(position == -1)

    // Try and grab the hours
    hours = parseNumber()?.first ?: fail("Expected hours")

    // If no more characters exist, then that's it
    if (isAtEnd) return@apply
    // Grab the next colon
    expect(':')

    // Try and grab the minutes
    minutes = parseNumber()?.first ?: fail("Expected minute")

    if (isAtEnd) return@apply
    expect(':')

    // Try and grab the seconds
    seconds = parseNumber()?.first ?: fail("Expected second")

    if (isAtEnd) return@apply
    expect('.')

    // Try and grab the seconds fraction
    var (fraction, length) = parseNumber() ?: fail("Expected second fraction")

    // If fractional seconds is < 9 places, then scale it to a nanosecond
    if (length < 9) {
      // Scale up the fraction
      fraction *= (10.0).pow(9 - length).toInt()
    } else if (length != 9) {
      // More than 9 fraction digits cannot fit in nanoseconds.
      fail("Illegal second fraction $fraction")
    }

    nanos = fraction
  }.let { try {
    // Out-of-range fields such as hour 25 are rejected here and wrapped.
    LocalTime(hours, minutes, seconds, nanos)
  } catch (ex: Throwable) {
    throw TimeParserException(value, "Could not create Time from $value", ex)
  } }
}
