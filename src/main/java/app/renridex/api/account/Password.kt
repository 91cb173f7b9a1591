/*
 * Wraps a password string in a serializable inline value class.
 */
package app.renridex.api.account

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class Password(val value: String) {
  /**
   * Any non-empty string passes, including whitespace-only ones.
   */
  fun isValid() = value.isNotEmpty()
}
