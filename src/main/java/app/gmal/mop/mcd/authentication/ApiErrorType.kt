/*
 * Matches an authentication error by comparing its type string with the given ApiErrorType's type.
 */
package app.gmal.mop.mcd.authentication

internal fun AuthenticationErrorResponse.Status.Error.isOfType(type: ApiErrorType): Boolean {
  return this.type == type.type
}
