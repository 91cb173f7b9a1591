package app.gmal.mop.mcd.authentication

/**
 * The type of authentication used for a request
 */
enum class AuthenticationType {
  /**
   * Anonymous access is not tied to a specific user
   */
  ANONYMOUS,

  /**
   * Access tied to a specific user.
   */
  USER,
}
