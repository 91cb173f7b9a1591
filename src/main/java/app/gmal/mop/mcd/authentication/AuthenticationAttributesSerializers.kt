/*
 * Binds attribute keys to serializers: the access token through AccessToken's serializer, the
 * market and config signature as plain strings.
 */
package app.gmal.mop.mcd.authentication

import app.gmal.mop.util.AttributeKeySerializer
import kotlinx.serialization.builtins.serializer

internal object AuthenticationAttributesSerializers {
  val accessToken = AttributeKeySerializer(AuthenticationAttributes.accessToken, AccessToken.serializer())
  val market = AttributeKeySerializer(AuthenticationAttributes.market, String.serializer())
  val configSignature = AttributeKeySerializer(AuthenticationAttributes.configSignature, String.serializer())
  /**
   * Gathers these three serializers; the anonymous token key has no serializer here.
   */
  val all = listOf(accessToken, market, configSignature)
}
