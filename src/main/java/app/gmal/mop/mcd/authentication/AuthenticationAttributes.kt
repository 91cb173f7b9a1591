/*
 * Declares named, typed attribute keys for the anonymous and access tokens, the market string and
 * the config signature string.
 */
package app.gmal.mop.mcd.authentication

import app.gmal.mop.util.AttributeKey

internal object AuthenticationAttributes {
  val anonymousToken = AttributeKey<AnonymousToken>("AnonymousToken")
  val accessToken = AttributeKey<AccessToken>("AccessToken")
  val market = AttributeKey<String>("Market")
  val configSignature = AttributeKey<String>("ConfigSignature")
}
