/*
 * Wraps the throwable behind a failure as the error case of Result.
 */
package app.gmal.mop.mcd.authentication

data class Error(val cause: Throwable) : Result()
