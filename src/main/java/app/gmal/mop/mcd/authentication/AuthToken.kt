/*
 * Common shape of tokens: a token string plus an expiresAt value, with implementations limited by
 * the sealed interface.
 */
package app.gmal.mop.mcd.authentication

public sealed interface AuthToken {
  public val token: String
  public val expiresAt: Long
}
