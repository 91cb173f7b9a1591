/*
 * Enumerates token kinds, each serialized under the snake_case name given by its SerialName.
 */
package app.renridex.api.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TokenIdentifier {
  @SerialName("ds_anonymous_token") DsAnonymousToken,
  @SerialName("ds_access_token") DsAccessToken,
  /**
   * The serialized name lacks the ds_ prefix that the other two Ds entries carry.
   */
  @SerialName("consent_token") DsConsentToken,
  /**
   * The Plexure entries mirror the Ds names with a plexure_ prefix.
   */
  @SerialName("plexure_ds_anonymous_token") PlexureDsAnonymousToken,
  @SerialName("plexure_ds_access_token") PlexureDsAccessToken,
  @SerialName("plexure_access_token") PlexureAccessToken,
  @SerialName("plexure_activity_token") PlexureActivityToken,
  @SerialName("plexure_authorization_token") PlexureAuthorizationToken
}
