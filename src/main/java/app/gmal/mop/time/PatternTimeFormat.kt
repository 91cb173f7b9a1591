/*
 * Formats a LocalTime from a pattern. The pattern is split once, at construction, into quoted
 * literals and runs of one repeated character. format then turns each known run into a zero-padded
 * hour, minute or second, or an am/pm marker, and copies everything else as text. The extensions
 * below supply the padding and a non-negative modulo that the 12-hour fields use.
 */
package app.gmal.mop.time

import app.gmal.mop.util.MicroStrReader

import kotlin.math.abs

import kotlinx.datetime.LocalTime

data class PatternTimeFormat(
  val format: String
): TimeFormat {
  /**
   * Each run of one character becomes a chunk, so "HH:mm" gives HH, :, mm; a quoted chunk keeps
   * its quotes, and format strips them.
   */
  internal val chunks: List<String> = ArrayList<String>().also { result ->
    val reader = MicroStrReader(format)

    while (reader.hasMore) {
      // Handle quoted text
      if (reader.peekChar() == '\'') {
        val offset = reader.offset
        reader.tryRead('\'')

        // Advance forward until closing quote is found
        while (reader.hasMore && !reader.readChar().let { it == '\'' });

        val quoted = reader.str.substring(offset, reader.offset)
        result.add(quoted)
      } else {
        // Take the next character and try to advance out how long of a chunk of
        // that character exists
        val offset = reader.offset
        val char = reader.readChar()

        // Consume this char while it continues to exist
        while (reader.hasMore && reader.tryRead(char));

        val quoted = reader.str.substring(offset, reader.offset)
        result.add(quoted)
      }
    }
  }.toList()

  override fun format(time: LocalTime): String {
    // Runs longer than two letters fall to the else branch and print as written; for 13:05, "hh:mm
    // a" gives "01:05 pm", and hour 0 prints as 12 for h and 24 for k.
    return chunks.fold("") { str, chunk -> str + when (chunk) {
      "H", "HH" -> time.hour.padded(chunk.length)
      "K", "KK" -> time.hour.umod(12).padded(chunk.length)
      "k", "kk" -> time.hour.let { (if (it == 0) 24 else it).padded(chunk.length) }
      "h", "hh" -> time.hour.umod(12).let {
        (if (it == 0) 12 else it).padded(chunk.length)
      }
      "m", "mm" -> time.minute.padded(chunk.length)
      "s", "ss" -> time.second.padded(chunk.length)
      "a" -> if (time.hour < 12) "am" else if (time.hour < 24) "pm" else ""

      else -> if (chunk.startsWith('\'')) chunk.substring(1, chunk.length - 1) else chunk
    } }
  }

  override fun toString(): String = format
}

inline fun Int.clamp(min: Int, max: Int) = when {
  this < min -> min
  this > max -> max
  else -> this
}

inline fun String.substr(start: Int, length: Int): String {
  val realStart = (if (start < 0) (this.length + start) else start).clamp(0, this.length)
  val realEnd = (if (length >= 0) (realStart + length) else (this.length + length)).clamp(0, this.length)

  if (realEnd < realStart) return String()

  return this.substring(realStart, realEnd)
}

fun Int.padded(length: Int): String {
  val result = abs(this).toString().padStart(length, '0')
  return if (this < 0) "-$result" else result
}

/**
 * A negative remainder is shifted up by the divisor, so -13 umod 12 gives 11.
 */
infix fun Int.umod(that: Int): Int {
  val inBounds = this % that
  return (if (inBounds < 0) (inBounds + that) else inBounds)
}
