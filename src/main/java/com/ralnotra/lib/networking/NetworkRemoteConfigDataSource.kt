/*
 * Networking settings; DS clients read the client id, secret and language code on every request.
 */
package com.ralnotra.lib.networking

public interface NetworkRemoteConfigDataSource {
  public val isHeaderLocationHidden: Boolean

  public val dsClientId: String

  public val dsClientSecret: String

  public val dsLanguageCountryCode: String
}
