/*
 * Wraps an email string in a serializable inline value class.
 */
package app.renridex.api.account

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Email(val value: String) {
  /**
   * Accepts any non-blank text, with no format check.
   */
  fun isValid() = value.isNotBlank()
}
