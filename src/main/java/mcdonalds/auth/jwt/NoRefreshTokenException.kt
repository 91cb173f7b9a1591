/*
 * An exception with no message, cause or fields, so callers can tell it apart only by its type.
 */
package mcdonalds.auth.jwt

class NoRefreshTokenException : Exception()
