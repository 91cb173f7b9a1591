/*
 * Serializable note data in which only message must be present; every other field defaults to
 * null.
 */
package app.gmal.mop.mcd.order.internalmodels

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmAndPayNoteConfig(
  val showIn: String? = null,
  val title: String? = null,
  val message: String,
  val image: String? = null,
  val link: Link? = null
) {
  @Serializable
  data class Link(val title: String? = null, val url: String? = null)
}
