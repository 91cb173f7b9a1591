package app.gmal.mop.mcd.authentication

/**
 * Storage for the access token JSON, implementable by client platforms
 */
interface ClientFriendlyStorageInterface {
  /**
   * Null means no access token JSON is available.
   */
  fun readAccessTokenJson(): String?

  fun saveAccessTokenJson(jsonString: String): Unit

  fun clear(): Unit
}
