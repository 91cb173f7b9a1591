/*
 * Wraps a one-time code string in a serializable inline value class.
 */
package app.renridex.api.account

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Otp(val value: String) {
  /**
   * True only for exactly six digit characters: "012345" passes, while "12345" fails.
   */
  fun isValid(): Boolean {
    return value.length == 6 && value.all { it.isDigit() }
  }
}
